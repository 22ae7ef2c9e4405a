/*
 * Holds the views of one mod card, which ModViewHolder_ViewBinding fills, and can mark the card as
 * premium.
 */
package com.talberen.mcpecenter.texture.Features.HomePage.DataList;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.R;

public class ModViewHolder extends ViewHolderPattern {

    @BindView(R.id.thumbnail)
    public ImageView thumbnailImage;
    @BindView(R.id.modTitle)
    public TextView modTitle;
    @BindView(R.id.downloadCount)
    public TextView downloadCount;

    @BindView(R.id.item_premium)
    ImageView item_premium;

    public ModViewHolder(View itemView) {
        super(itemView);
    }


    /**
     * A premium card shows the corner badge, loaded through Glide. Otherwise the badge is made
     * INVISIBLE rather than GONE, so it keeps its space and the card has the same layout either
     * way.
     */
    public void setItemPremium(Context context,boolean isPremium) {
        if(isPremium){
            item_premium.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.premium_top_right)
                    .asBitmap()
                    .fitCenter()
                    .into(item_premium);
        }
        else
            item_premium.setVisibility(View.INVISIBLE);
    }
}
