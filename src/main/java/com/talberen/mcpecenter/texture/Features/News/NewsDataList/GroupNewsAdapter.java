/*
 * Shows the news list grouped by day: each outer row inflates group_news_items, sets the day's
 * header, and puts a fresh SingleNewsAdapter over that day's items into the row's nested vertical
 * list. A tap in an inner list is passed up to groupOnItemClickListener with both the day index
 * and the item index.
 */
package com.talberen.mcpecenter.texture.Features.News.NewsDataList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.View.GroupRecycler.GroupAdapter;
import co.pamobile.pacore.View.GroupRecycler.GroupItem;

import com.talberen.mcpecenter.texture.R;

import java.util.ArrayList;

/**
 * News list by day. Each row is a GroupItem: its title is the day's header and its items are that
 * day's NewsItems, listed below it.
 */
public class GroupNewsAdapter extends GroupAdapter {
    public GroupNewsAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.group_news_items, parent, false);
        return new GroupNewsHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupNewsHolder vh = (GroupNewsHolder) holder;
        // Every element of the data source must be a GroupItem, or this cast throws.
        GroupItem groupItem = (GroupItem) getDataSource().get(position);
        // Item taps report the day row and the item's position within that day.
        SingleNewsAdapter singleNewsAdapter = new SingleNewsAdapter(getContext(), groupItem.getListSingleItem());
        singleNewsAdapter.setItemClickListener((view, singlePosition) -> {
            // The listener is read at tap time, not at bind time, so a listener set after binding
            // still gets taps. For example, tapping the third item under the second day calls
            // OnGroupItemClick(1, 2).
            if (groupOnItemClickListener != null) {
                groupOnItemClickListener.OnGroupItemClick(position, singlePosition);
            }
        });
        vh.title.setText(groupItem.getHeaderTitle());
        vh.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Turning off nested scrolling keeps the inner list from scrolling by itself, so the whole
        // page scrolls as one list.
        vh.recyclerView.setNestedScrollingEnabled(false);
        vh.recyclerView.setAdapter(singleNewsAdapter);
    }
}
