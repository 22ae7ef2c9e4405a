/*
 * ButterKnife binding for NewsView that looks up both spinners and the recycler view in the source
 * view and assigns them to the target. unbind clears those fields and may run only once.
 */
package com.talberen.mcpecenter.texture.Features.News;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class NewsView_ViewBinding implements Unbinder {
  private NewsView target;

  public NewsView_ViewBinding(NewsView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks the id or has a view of another
    // type, instead of leaving the field null.
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCategory = null;
    target.spFilter = null;
    target.recyclerView = null;
  }
}
