/*
 * ButterKnife binding for NewsDetailView that looks up the web view and comment button in the
 * given source view. It routes button clicks to target.onClick and keeps the button so unbind can
 * detach the listener. unbind clears the target's fields and may be called only once.
 */
package com.talberen.mcpecenter.texture.Features.News;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class NewsDetailView_ViewBinding implements Unbinder {
  private NewsDetailView target;

  private View btnCommentView;

  public NewsDetailView_ViewBinding(final NewsDetailView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onClick'");
    target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", Button.class);
    btnCommentView = view;
    // A DebouncingOnClickListener drops a click that comes right after another, so a fast double
    // tap does not open two comment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailView target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnComment = null;

    // The click listener is removed so the button no longer holds a reference back to the cleared
    // target.
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
  }
}
