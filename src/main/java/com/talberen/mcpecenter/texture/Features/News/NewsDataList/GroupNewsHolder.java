/*
 * Holds the views of one day row, which GroupNewsHolder_ViewBinding fills from groupTitle and
 * groupRecyclerView.
 */
package com.talberen.mcpecenter.texture.Features.News.NewsDataList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.talberen.mcpecenter.texture.R;

/**
 * Row holder for GroupNewsAdapter, inflated from group_news_items: the day header and its list.
 */
public class GroupNewsHolder extends ViewHolderPattern {
    /**
     * Takes the header text that GroupNewsAdapter sets from GroupItem.getHeaderTitle.
     */
    @BindView(R.id.groupTitle)
    public TextView title;
    @BindView(R.id.groupRecyclerView)
    public RecyclerView recyclerView;

    public GroupNewsHolder(View itemView) {
        super(itemView);
    }
}
