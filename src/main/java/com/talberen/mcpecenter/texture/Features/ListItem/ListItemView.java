/*
 * Holds the list screen's four views: the category and filter spinners, the recycler and the
 * swipe-refresh layout. ListItemView_ViewBinding fills them, and FragmentListItem reads these
 * package-private fields directly.
 */
package com.talberen.mcpecenter.texture.Features.ListItem;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.texture.R;

public class ListItemView extends ViewPattern {
    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.spFilter)
    Spinner spFilter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public ListItemView(View v) {
        super(v);
    }

}
