/*
 * Feeds a RecyclerView with Item entries, turning each non-null entry into a full item row and
 * each null entry into a progress row. The constructor registers a scroll listener that calls
 * OnLoadMoreListener once the last visible row is within visibleThreshold of the end, then holds
 * loading true until setLoaded. Binding fills a row from its Item and tells the
 * AdapterLoadListener when the last position is bound. It also wires the row click to
 * AdapterOnItemClick, and the star icon to adding or removing the item from favorites through
 * SharedPreference.
 */
package com.talberen.mcpecenter.texture.Features.ListItem.DataList;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Listener.AdapterOnItemClick;

import com.talberen.mcpecenter.texture.Features.ListItem.AdapterLoadListener;
import com.talberen.mcpecenter.texture.Model.Const;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.util.ArrayList;

public class SingleListItemAdapter extends RecyclerView.Adapter {

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    public AdapterOnItemClick onItemClickListener;
    /**
     * Public, so callers can read or set it directly; true means a page request is outstanding.
     */
    public boolean loading;
    ArrayList<Item> listItems;
    Context mContext;
    SharedPreference sharedPreference;
    AdapterLoadListener adapterLoadListener;
    private OnLoadMoreListener onLoadMoreListener;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public SingleListItemAdapter(Context context, ArrayList<Item> listItems, RecyclerView recyclerView) {
        sharedPreference = new SharedPreference();
        this.listItems = listItems;
        this.mContext = context;
        // Paging is wired only for a LinearLayoutManager or a subclass; any other manager gets no
        // scroll listener.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 30 items and the last visible row at 25, 30 <= 25 + 5 holds,
                    // so one request is made. Further scrolling does nothing until setLoaded
                    // clears loading.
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

    public void setOnItemClickListener(AdapterOnItemClick on) {
        onItemClickListener = on;
    }

    public void setAdapterLoadListener(AdapterLoadListener on) {
        adapterLoadListener = on;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Resets the scroll bookkeeping and sets visibleThreshold back to 5. It leaves loading
     * unchanged, so setLoaded is still needed before another request can fire.
     */
    public void resetLoadMoreIndex() {
        lastVisibleItem = 10;
        visibleThreshold = 5;
        totalItemCount = 0;
    }
    @Override
    public int getItemViewType(int position) {
        // A null placeholder in the list yields a progress row.
        return listItems.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_list_item, parent, false);
            // Item rows get the adapter's Context, which they use for image and drawable loading.
            vh = new ListItemViewHolder(v, mContext);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fires when the last position, which may be the progress row, is bound.
        // adapterLoadListener is called without a null check, so it must be set before the list is
        // shown.
        if (position == listItems.size() - 1) {
            adapterLoadListener.onLoadFinish();
        }
        if (holder instanceof ListItemViewHolder) {
            final ListItemViewHolder singleViewHolder = (ListItemViewHolder) holder;
            // A row click handler is attached only if a listener was set before this bind.
            if (onItemClickListener != null) {
                singleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is the one captured at bind time, while the item is read from
                        // listItems when the click happens.
                        onItemClickListener.OnClick(position, listItems.get(position));
                    }
                });
            }
            // Reached only for non-null entries, since null entries got a progress holder.
            final Item item = listItems.get(position);
            if (!"".equals(item.getVideoCode()))
                Log.e("VideoCode", item.getItemName());
            singleViewHolder.setItemImage(item.getThumbUrl());
            singleViewHolder.setItemName(item.getItemName());
            singleViewHolder.setItemAuthor(item.getAuthorName());
            // Looks up the category's display text by the item's category id in
            // Const.all_categories.
            singleViewHolder.setItemCategory(Const.all_categories.get(item.getCategoryId()));
            singleViewHolder.setTxtVersion(item.getVersion());
            singleViewHolder.setDownloadCount(item.getDownloadCount());
            // Any nonzero price, including a negative one, shows the premium badge.
            if (item.getPrice() == 0)
                singleViewHolder.setItemPremium(false);
            else
                singleViewHolder.setItemPremium(true);

            // The star is recomputed from the stored favorites on every bind, so a reused holder
            // does not keep a previous item's star.
            if (Utils.checkFavorite(mContext, item)) {
                singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
            } else {
                singleViewHolder.setItemFavorite(R.drawable.ic_star);
            }
            singleViewHolder.item_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the stored favorites again at click time rather than trusting the
                    // icon, then toggles. notifyDataSetChanged rebinds every row, so each star is
                    // redrawn from the stored state.
                    if (!Utils.checkFavorite(mContext, item)) {
                        sharedPreference.addFavorite(mContext, item);
                        singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
                        notifyDataSetChanged();
                    } else {
                        sharedPreference.removeFavorite(mContext, item);
                        singleViewHolder.setItemFavorite(R.drawable.ic_star);
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Call this after the page requested through onLoadMore has been added, or the scroll listener
     * will never request another.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setDataSource(ArrayList<Item> items) {
        listItems = items;
        notifyDataSetChanged();
    }
}
