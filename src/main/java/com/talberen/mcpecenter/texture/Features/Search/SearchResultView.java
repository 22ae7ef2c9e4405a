/*
 * Holds the search screen's widgets: the progress bar, size and sort spinners, result count text
 * and result list. Each field is tagged with its layout id, the same ids that
 * SearchResultView_ViewBinding looks up.
 */
package com.talberen.mcpecenter.texture.Features.Search;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.texture.R;

public class SearchResultView extends ViewPattern {

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.spFilter)
    Spinner spFilter;
    @BindView(R.id.txtResultCount)
    TextView txtResultCount;
    @BindView(R.id.rcSearchResult)
    RecyclerView rcSearchResult;

    /**
     * SearchResultFragment builds this from the inflated fragment_search_result layout and then
     * uses the fields directly.
     */
    public SearchResultView(View view) {
        super(view);
    }
}
