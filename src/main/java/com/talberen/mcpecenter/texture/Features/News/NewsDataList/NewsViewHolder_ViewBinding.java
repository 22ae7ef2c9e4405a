/*
 * Looks up the news row's thumbnail and title in the inflated view and stores them on the holder,
 * then releases them once on unbind.
 */
package com.talberen.mcpecenter.texture.Features.News.NewsDataList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

/**
 * Binds the news row's thumbnail and title. Both ids are required with these types.
 */
public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    // Both lookups throw at once on a missing id or a wrong view type, rather than leaving a null
    // field.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.newsTitle, "field 'newsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Holding the target locally lets the fields be cleared after the binding has marked itself
    // unbound.
    NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.newsTitle = null;
  }
}
