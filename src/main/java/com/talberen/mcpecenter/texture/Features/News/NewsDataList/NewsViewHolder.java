/*
 * Holds one news row's thumbnail and title, which NewsViewHolder_ViewBinding fills and
 * SingleNewsAdapter sets.
 */
package com.talberen.mcpecenter.texture.Features.News.NewsDataList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.talberen.mcpecenter.texture.R;

/**
 * Row holder for SingleNewsAdapter, inflated from single_news_item.
 */
public class NewsViewHolder extends ViewHolderPattern {
    /**
     * Glide loads the item's thumbnail URL into this view as a bitmap.
     */
    @BindView(R.id.thumbnail)
    public ImageView thumbnail;
    @BindView(R.id.newsTitle)
    public TextView newsTitle;

    public NewsViewHolder(View itemView) {
        super(itemView);
    }
}
