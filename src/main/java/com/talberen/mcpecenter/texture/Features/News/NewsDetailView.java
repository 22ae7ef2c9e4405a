/*
 * Wraps the news detail layout: ButterKnife binds the web view and comment button, and the view
 * keeps the activity and news item it needs. A click on the button opens the comment screen for
 * that item on top of the current content. changeBtnCommentName lets the fragment write the
 * comment count onto the button.
 */
package com.talberen.mcpecenter.texture.Features.News;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.texture.Features.News.Comment.NewsCommentFragment;
import com.talberen.mcpecenter.texture.Network.Models.NewsItem;
import com.talberen.mcpecenter.texture.R;

public class NewsDetailView extends ViewPattern {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btnComment)
    Button btnComment;

    FragmentActivity activity;
    NewsItem newsItem;
    NewsCommentFragment fragment;
    public NewsDetailView(View v, FragmentActivity activity, NewsItem newPost) {
        super(v);
        this.activity = activity;
        newsItem = newPost;
    }

    /**
     * Adds the comment fragment over R.id.content and records it on the back stack, so pressing
     * back returns to this detail screen. Each click builds a new fragment.
     */
    @OnClick(R.id.btnComment)
    void onClick() {
        fragment = new NewsCommentFragment();
        fragment.setData(newsItem);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content, fragment, "TAG_NEWS_COMMENT_FRAGMENT");
        ft.addToBackStack("TAG_NEWS_COMMENT_FRAGMENT");
        ft.commit();
    }

    /**
     * The label is the tab_comment string followed by the count in parentheses. For example, a
     * count of 3 appends " (3)".
     */
    public void changeBtnCommentName (int count){
        btnComment.setText(activity.getResources().getString(R.string.tab_comment) + " (" + count + ")");
    }
}
