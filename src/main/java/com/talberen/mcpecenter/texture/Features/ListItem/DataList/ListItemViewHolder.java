/*
 * Wraps one item row and exposes setters that the adapter calls during binding. They fill in the
 * image, name, author, category, version, download count, premium badge and favorite star. Images
 * load through Glide with the Context given at construction, and the views are bound through
 * ButterKnife annotations.
 */
package com.talberen.mcpecenter.texture.Features.ListItem.DataList;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.R;

public class ListItemViewHolder extends ViewHolderPattern {

    @BindView(R.id.item_image)
    ImageView item_image;
    @BindView(R.id.item_name)
    TextView item_name;
    @BindView(R.id.item_author)
    TextView item_author;
    @BindView(R.id.item_category)
    TextView item_category;
    /**
     * Public so the adapter can attach its own click handler to the star.
     */
    @BindView(R.id.item_favorite)
    public ImageView item_favorite;
    @BindView(R.id.txt_download_count)
    TextView txt_download_count;
    @BindView(R.id.txt_version)
    TextView item_version;
    @BindView(R.id.item_premium)
    ImageView item_premium;
    Context context;

    public ListItemViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void setItemImage(String url){
        // Shows the launcher icon until the bitmap arrives, then scales the bitmap to fit inside
        // the view.
        Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.ic_launcher).fitCenter().into(item_image);
    }
    /**
     * Hiding the badge with INVISIBLE rather than GONE keeps its space in the layout; the badge
     * image is only loaded when it is shown.
     */
    public void setItemPremium(boolean b){
        if(b) {
            item_premium.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.premium_bottom).asBitmap().fitCenter().into(item_premium);
        }
        else {
            item_premium.setVisibility(View.INVISIBLE);
        }
    }
    public void setItemName(String name){
        item_name.setText(name);
    }
    public void setItemAuthor(String author){item_author.setText(author);}
    public void setItemCategory(String name){
        item_category.setText(name);
    }
    /**
     * Takes a drawable resource id, such as the checked or unchecked star, and resolves it through
     * the stored Context.
     */
    public void setItemFavorite(int star_image){
        item_favorite.setImageDrawable(context.getResources().getDrawable(star_image));
    }

    public void setTxtVersion(String minecraft_version){
        item_version.setText(minecraft_version);
    }

    public void setDownloadCount(String download_count){
        txt_download_count.setText(download_count);
    }
}
