/*
 * Shows search results as rows of Item objects and lets the user mark each as a favorite.
 * onCreateViewHolder inflates single_list_item into a ListItemViewHolder. onBindViewHolder casts
 * the element at the position to Item, fills the row's image, name, author, category, version,
 * premium flag and download count, and sets the star icon from Utils.checkFavorite. The star's
 * click listener checks the favorite state again, adds or removes the item through the adapter's
 * SharedPreference, and calls notifyDataSetChanged so that all rows rebind.
 */
package com.talberen.mcpecenter.texture.Features.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.SingleAdapter;

import com.talberen.mcpecenter.texture.Features.ListItem.DataList.ListItemViewHolder;
import com.talberen.mcpecenter.texture.Model.Const;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.util.ArrayList;

public class SearchResultAdapter extends SingleAdapter {
    /**
     * Created once in the constructor and shared by every row's favorite listener.
     */
    SharedPreference sharedPreference;

    public SearchResultAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
        sharedPreference = new SharedPreference();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_list_item, viewGroup, false);
        return new ListItemViewHolder(v , getContext()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ListItemViewHolder singleViewHolder = (ListItemViewHolder) viewHolder;

        // Manually adding listener to each item
        if (onItemClickListener != null)
            singleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, not the row's current adapter
                    // position.
                    onItemClickListener.onItemClick(v, position);
                }
            });

        ArrayList<Object> processedData = ArrayConvert.toArrayList(getDataSource());

        // The same Item object is captured by the star listener below, so a click always acts on
        // the item bound here.
        Item item = ((Item) processedData.get(position));
        singleViewHolder.setItemImage(item.getThumbUrl());
        singleViewHolder.setItemName(item.getItemName());
        singleViewHolder.setItemAuthor(item.getAuthorName());
        // The category label is taken from Const.all_categories, keyed by the item's category id.
        singleViewHolder.setItemCategory(Const.all_categories.get(item.getCategoryId()));
        singleViewHolder.setTxtVersion(item.getVersion());
        // Any non-zero price marks the row premium; only a price of exactly 0 shows it as free.
        if (item.getPrice() != 0) {
            singleViewHolder.setItemPremium(true);
        }else {
            singleViewHolder.setItemPremium(false);
        }

        singleViewHolder.setDownloadCount(item.getDownloadCount());

        if (Utils.checkFavorite(getContext(), item)) {
            singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
        } else {
            singleViewHolder.setItemFavorite(R.drawable.ic_star);
        }

        singleViewHolder.item_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The favorite state is read again at click time instead of reusing the bind-time
                // result, so successive taps alternate between add and remove.
                if (!Utils.checkFavorite(getContext(), item)) {
                    sharedPreference.addFavorite(getContext(), item);
                    singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
                    // The tapped row's star is set at once. notifyDataSetChanged then rebinds
                    // every visible row, so other rows showing this same item also pick up the new
                    // star.
                    notifyDataSetChanged();
                } else {
                    sharedPreference.removeFavorite(getContext(), item);
                    singleViewHolder.setItemFavorite(R.drawable.ic_star);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
