/*
 * Shows suggested items in a RecyclerView using the shared mod row layout. onCreateViewHolder
 * inflates that layout into a ModViewHolder. onBindViewHolder casts the entry at the position to
 * Item and fills the title, download count and thumbnail. When the base class's adapterOnItemClick
 * is set, a click on the row reports the bound position and the data entry there.
 */
package com.talberen.mcpecenter.texture.Features.Detail.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.RecycleViewAdapterPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.Features.HomePage.DataList.ModViewHolder;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;

import java.util.ArrayList;

public class SuggestAdapter  extends RecycleViewAdapterPattern {
    public SuggestAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout_ attributes on the row's root element are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_mod_item, null);
        return new ModViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ModViewHolder modItem = (ModViewHolder) holder;

        if (adapterOnItemClick != null) {
            modItem.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound, so the click reports the entry
                    // at that index at bind time.
                    adapterOnItemClick.OnClick(position, getDataSource().get(position));
                }
            });
        }
        ArrayList list = ArrayConvert.toArrayList(getDataSource());
        modItem.modTitle.setText(((Item) list.get(position)).getItemName());
        modItem.downloadCount.setText(((Item) list.get(position)).getDownloadCount());
        // The default image shows until the thumbnail loads, or if it fails to load.
        Glide.with(getContext()).load(((Item) list.get(position)).getThumbUrl()).asBitmap().placeholder(R.drawable.default_image).fitCenter().into(modItem.thumbnailImage);
    }
}
