/*
 * Shows news items as swipeable pages, each inflated from one layout with a Glide-loaded thumbnail
 * and a title, and opens the item's detail through the injected detail service when a page is
 * tapped. The inflated View itself is the pager's key for each page, so instantiateItem,
 * destroyItem and isViewFromObject all work on that same object. The constructor that takes a
 * context asks the application's component to fill goNewsDetailService, and page taps rely on that
 * field. display swaps a fragment into the hosting activity's content area.
 */
package com.talberen.mcpecenter.texture.Features.HomePage.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Network.Models.NewsItem;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IGoNewsDetailService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * Pager adapter for news slides. The page count comes from mSize, which is tracked apart from
 * list.size() and capped by it.
 */
public class NewsPagerAdapter extends PagerAdapter {

    private final Random random = new Random();
    /**
     * Starts as list.size(), but addItem and removeItem change only this count, never the list, so
     * getCount never reports more pages than the list holds.
     */
    private int mSize;
    List<NewsItem> list=new ArrayList<>();
    Context context;
    @Inject IGoNewsDetailService goNewsDetailService;

    /**
     * Leaves the list empty, context null and the service unset, so getCount is min(5, 0) = 0 and
     * no page is built.
     */
    public NewsPagerAdapter() {
        mSize=5;
    }

    public NewsPagerAdapter(Context context, ArrayList<NewsItem> list) {
        this.list=list;
        mSize=list.size();
        this.context=context;
        // Injection runs only when a context is given, and its application context must be a
        // MineCraftApp or the cast fails.
        if(context!=null)
            ((MineCraftApp)context.getApplicationContext()).getGeneralComponent().Inject(this);
    }

    @Override
    public int getCount() {
        return Math.min(mSize, list.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        View v =  View.inflate(context, R.layout.layout_viewpager, null);
        ImageView imgNews = v.findViewById(R.id.imgNews);
        TextView txtTitNews=v.findViewById(R.id.txtTitNews);
        Glide.with(context).load(list.get(position).getNewsThumbUrl())
                .asBitmap()
                .fitCenter()
                .into(imgNews);
        txtTitNews.setText(list.get(position).getNewsTitle());
        container.addView(v,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again at tap time, using the position captured when the page
                // was built.
                goNewsDetailService.goNewsDetailItem(context,list.get(position));
            }
        });
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated View as the page key, so reference identity is the
        // whole match.
        return view==o;
    }


    /**
     * context must be a FragmentActivity; the replacement goes on the back stack, so Back restores
     * the previous content.
     */
    public void display(Fragment fragment){
        FragmentTransaction ft = ((FragmentActivity) context) //Activity
                .getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
    public void addItem() {
        // With 3 items and mSize 3, mSize becomes 4 but getCount still gives min(4, 3) = 3.
        mSize = mSize + 1;
        notifyDataSetChanged();
    }

    public void removeItem() {
        mSize = mSize - 1;
        // From mSize 0 the decrement gives -1, which this clamps back to 0.
        mSize = mSize < 0 ? 0 : mSize;
        notifyDataSetChanged();

    }
}
