/*
 * Holds the filter spinner, category spinner and recycler view of the news list layout, which
 * ButterKnife binds when ViewPattern is constructed with the root view.
 */
package com.talberen.mcpecenter.texture.Features.News;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.texture.R;

public class NewsView extends ViewPattern {
    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.spFilter)
    Spinner spFilter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public NewsView(View v) {
        super(v);
    }
}
