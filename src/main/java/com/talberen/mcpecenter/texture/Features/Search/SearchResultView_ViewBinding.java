/*
 * Fills each SearchResultView widget field by looking up its id in the source view and checking
 * its type. The description string names the field, so a missing view can be reported. unbind
 * nulls every field and drops the target. After that the object is spent: a second unbind throws,
 * because the target is already null.
 */
package com.talberen.mcpecenter.texture.Features.Search;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class SearchResultView_ViewBinding implements Unbinder {
  private SearchResultView target;

  public SearchResultView_ViewBinding(SearchResultView target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup fail here, instead of leaving
    // the field null.
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
    target.txtResultCount = Utils.findRequiredViewAsType(source, R.id.txtResultCount, "field 'txtResultCount'", TextView.class);
    target.rcSearchResult = Utils.findRequiredViewAsType(source, R.id.rcSearchResult, "field 'rcSearchResult'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchResultView target = this.target;
    // Guards against a repeated unbind, since the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the widgets be released even while the view holder object is still
    // referenced.
    target.spCategory = null;
    target.spFilter = null;
    target.txtResultCount = null;
    target.rcSearchResult = null;
    target.progress_bar = null;
  }
}
