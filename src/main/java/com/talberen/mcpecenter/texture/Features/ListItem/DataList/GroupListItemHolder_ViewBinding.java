/*
 * Binds GroupListItemHolder's title and recyclerView fields to the views with matching ids inside
 * the source view, and nulls them again on unbind. findRequiredViewAsType throws when a view is
 * absent or has the wrong type.
 */
package com.talberen.mcpecenter.texture.Features.ListItem.DataList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class GroupListItemHolder_ViewBinding implements Unbinder {
  private GroupListItemHolder target;

  public GroupListItemHolder_ViewBinding(GroupListItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupListItemHolder target = this.target;
    // A second unbind fails loudly instead of passing in silence.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
