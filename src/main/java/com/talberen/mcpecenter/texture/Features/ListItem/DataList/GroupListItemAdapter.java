/*
 * Feeds a RecyclerView with GroupItem entries, where a non-null entry becomes a group row and a
 * null entry becomes a progress row. When the RecyclerView uses a LinearLayoutManager, the
 * constructor adds a scroll listener. That listener asks the OnLoadMoreListener for more data once
 * the user nears the end, then makes no further request until setLoaded is called. setDataSource
 * swaps the whole list, ClearDataSource empties it, and getDataSource hands it out as plain
 * objects.
 */
package com.talberen.mcpecenter.texture.Features.ListItem.DataList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.GroupItem;
import co.pamobile.pacore.View.GroupRecycler.GroupOnItemClickListener;

import com.talberen.mcpecenter.texture.R;

import java.util.ArrayList;
import java.util.List;

public class GroupListItemAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any type
     * other than VIEW_ITEM gets a progress row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    public GroupOnItemClickListener groupOnItemClickListener;
    private List<GroupItem> groupItems;
    private Context mContext;
    /**
     * How many rows from the end of the list a load is requested.
     */
    private int visibleThreshold = 5;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from the moment a load is requested until setLoaded resets it, so the request is not
     * repeated on every scroll event.
     */
    private boolean loading;
    private int lastVisibleItem, totalItemCount;

    public GroupListItemAdapter(Context context, ArrayList<GroupItem> listItems, RecyclerView recyclerView) {
        this.groupItems = listItems;
        this.mContext = context;
        // Paging only happens with a LinearLayoutManager or a subclass of it; with any other
        // manager no scroll listener is added and onLoadMore never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 20 rows and the last visible row at position 15, 20 <= 15 + 5
                    // holds, so a load is requested. loading is set even when no listener is
                    // registered, so nothing fires again until setLoaded.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setGroupOnItemClickListener(GroupOnItemClickListener on) {
        groupOnItemClickListener = on;
    }

    /**
     * Returns the current items converted by ArrayConvert into a list of plain objects.
     */
    public ArrayList<Object> getDataSource() {

        return ArrayConvert.toObjectArray(groupItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list_items, parent, false);
            vh = new GroupListItemHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Replaces the list with the converted elements and redraws every row.
     */
    public void setDataSource(ArrayList<Object> elements) {
        groupItems = ArrayConvert.toArrayList(elements);
        notifyDataSetChanged();
    }

    /**
     * Removes the items from the head one at a time, then reports the whole range as removed in
     * one call; returns at once on an empty list.
     */
    public void ClearDataSource() {

        if (groupItems.size() == 0) {
            return;
        }
        int size = this.groupItems.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                groupItems.remove(0);
            }
            this.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public int getItemCount() {
        return groupItems.size();
    }

    /**
     * A null placeholder in the list yields a progress row.
     */
    @Override
    public int getItemViewType(int position) {
        return groupItems.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    /**
     * Must be called once the data asked for by onLoadMore has arrived, or no further page will be
     * requested.
     */
    public void setLoaded() {
        loading = false;
    }
}
