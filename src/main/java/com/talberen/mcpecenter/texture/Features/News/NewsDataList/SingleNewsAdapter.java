/*
 * Shows the news items of one day, each as a title and a thumbnail loaded by Glide.
 * GroupNewsAdapter sets the item click listener right after constructing this adapter and before
 * attaching it, so the listener already exists when rows are bound.
 */
package com.talberen.mcpecenter.texture.Features.News.NewsDataList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.View.GroupRecycler.SingleAdapter;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.Network.Models.NewsItem;
import com.talberen.mcpecenter.texture.R;

import java.util.ArrayList;

/**
 * Inner list of one day; every element of the data source is cast to NewsItem.
 */
public class SingleNewsAdapter extends SingleAdapter {
    public SingleNewsAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.single_news_item, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsViewHolder vh = (NewsViewHolder) holder;
        // The click handler is attached only if a listener exists at bind time. The row's position
        // is captured in the lambda.
        if (onItemClickListener != null) {
            vh.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(view, position));
        }
        NewsItem newsItem = (NewsItem) getDataSource().get(position);
        vh.newsTitle.setText(newsItem.getNewsTitle());
        // Glide loads the thumbnail URL as a bitmap and scales it to fit inside the view while
        // keeping its aspect ratio.
        Glide.with(getContext()).load(newsItem.getNewsThumbUrl())
                .asBitmap()
                .fitCenter()
                .into(vh.thumbnail);
    }
}
