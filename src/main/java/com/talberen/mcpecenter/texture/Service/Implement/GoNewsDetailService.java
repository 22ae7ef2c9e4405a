/*
 * Pushes a NewsDetailFragment, carrying the news item it was given, on top of the content area.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.talberen.mcpecenter.texture.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IGoNewsDetailService;

public class GoNewsDetailService implements IGoNewsDetailService {
    /**
     * Adds the detail over R.id.content on the back stack, so Back returns to the screen below as
     * it was. context must be the host FragmentActivity.
     */
    @Override
    public void goNewsDetailItem(Context context, Object newsItem) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setData(newsItem);
        FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        // The tag lets the fragment be found later with findFragmentByTag. The same string names
        // the back stack entry, so popBackStack with that name removes it. Because add keeps the
        // fragment below alive, that fragment is not recreated on Back.
        ft.add(R.id.content, fragment, "TAG_NEWS_DETAIL_FRAGMENT");
        ft.addToBackStack("TAG_NEWS_DETAIL_FRAGMENT");
        ft.commit();
    }
}
