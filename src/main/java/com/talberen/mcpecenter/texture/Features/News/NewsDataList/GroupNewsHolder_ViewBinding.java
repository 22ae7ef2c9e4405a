/*
 * Looks up the day row's header and inner list in the inflated view and stores them on the holder,
 * then releases them once on unbind.
 */
package com.talberen.mcpecenter.texture.Features.News.NewsDataList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

/**
 * Fills the holder's day header and inner list. Both ids are required with these types.
 */
public class GroupNewsHolder_ViewBinding implements Unbinder {
  private GroupNewsHolder target;

  public GroupNewsHolder_ViewBinding(GroupNewsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or is of another type,
    // so a layout change shows up here, at row creation.
    target.title = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // is nulled.
    GroupNewsHolder target = this.target;
    // unbind may run only once; a second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
