/*
 * Feeds a ViewPager with one page per image URL. The list given to the constructor fixes the page
 * count. instantiateItem inflates a page, loads the URL at that position into its image and adds
 * the page to the container. The page view itself is returned as the key, so isViewFromObject
 * compares by identity and destroyItem removes that same view. A click listener from
 * setOnItemClick goes only to the first page, and only when there is more than one image.
 */
package com.talberen.mcpecenter.texture.Features.Detail.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IGoNewsDetailService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class ImagePagerAdapter extends PagerAdapter {


    @Inject
    IGoNewsDetailService goNewsDetailService;

    /**
     * Taken from the list size at construction, so later changes to the list do not change the
     * page count.
     */
    private int mSize;
    List<String> list = new ArrayList<>();
    Context context;
    private final Random random = new Random();
    Bitmap bitmap = null;

    public ImagePagerAdapter(Context context, ArrayList<String> list) {
        this.list = list;
        this.mSize = list.size();
        this.context = context;

    }

    public ImagePagerAdapter() {
        mSize = 5;
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Read only inside instantiateItem, so pages created before this is set get no click listener.
     */
    View.OnClickListener onItemClick;

    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final View itemView = View.inflate(context, R.layout.layout_image_viewpager, null);
        final ImageView img = itemView.findViewById(R.id.imgNews);
        final ImageView btn_play = itemView.findViewById(R.id.btn_play);
        Glide.with(context).load(list.get(position)).asBitmap().fitCenter().into(img);
        // The page fills the container in both directions; the same view is returned below as the
        // page key.
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the first page shows the play button and reacts to clicks
        if (list.size() > 1 && position == 0) {
            btn_play.setVisibility(View.VISIBLE);
            if (onItemClick != null) {
                itemView.setOnClickListener(onItemClick);
            }
        } else {
            btn_play.setVisibility(View.GONE);
        }

        return itemView;
    }
}
