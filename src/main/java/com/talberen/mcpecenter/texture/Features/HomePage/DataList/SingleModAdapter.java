/*
 * Binds the cards of the horizontal item list inside a group row, each inflated from
 * single_mod_item. Each entry of the inherited data source is cast to Item, which supplies the
 * name, download count, thumbnail and price. A tap is passed to the inherited item listener
 * together with the card's position.
 */
package com.talberen.mcpecenter.texture.Features.HomePage.DataList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.SingleAdapter;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;

import java.util.ArrayList;

public class SingleModAdapter extends SingleAdapter {
    public SingleModAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.single_mod_item,parent,false);
        return new ModViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ModViewHolder vh=(ModViewHolder)holder;
        // The tap handler is attached only if a listener is already set at bind time, so a
        // listener set later reaches only cards bound after that.
        if(onItemClickListener!=null){
            vh.itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(view,position);
            });
        }

        ArrayList<Object> allItem= ArrayConvert.toArrayList(getDataSource());
        vh.modTitle.setText(((Item)allItem.get(position)).getItemName());
        vh.downloadCount.setText(((Item)allItem.get(position)).getDownloadCount());
        // The placeholder shows until the load ends, and thumbnail(0.15f) first shows a copy at
        // 15% of the target size.
        Glide.with(getContext()).load(((Item)allItem.get(position)).getThumbUrl())
                .asBitmap()
                .placeholder(R.drawable.default_image)
                .thumbnail(0.15f)
                .fitCenter()
                .into(vh.thumbnailImage);

        // Any non-zero price, such as 5, marks the card premium; only a price of exactly 0 counts
        // as free.
        if(((Item)allItem.get(position)).getPrice()!=0) {
            vh.setItemPremium(getContext(),true);
        }
        else{
            vh.setItemPremium(getContext(),false);
        }
    }
}
