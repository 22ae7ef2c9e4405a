/*
 * The ButterKnife binding for ListItemView. The constructor looks up each of the four views by id
 * in the source view, checks its type and assigns it to the matching field. unbind clears those
 * fields and drops the target.
 */
package com.talberen.mcpecenter.texture.Features.ListItem;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class ListItemView_ViewBinding implements Unbinder {
  private ListItemView target;

  public ListItemView_ViewBinding(ListItemView target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error that names the field.
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListItemView target = this.target;
    // target is set to null just below, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCategory = null;
    target.spFilter = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
