/*
 * Connects AboutFragment's five icons to its onClick method. The constructor looks up each
 * required view in source, stores it in its own field and installs a debouncing listener. unbind
 * later removes every listener and drops the references, and it may run only once; a second call
 * throws IllegalStateException.
 */
package com.talberen.mcpecenter.texture.Features.About;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Each bound view is kept so that unbind can detach its listener.
   */
  private View view7f090113;

  private View view7f090116;

  private View view7f090115;

  private View view7f090114;

  private View view7f090112;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.ic_facebook, "method 'onClick'");
    view7f090113 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_youtube, "method 'onClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_twitter, "method 'onClick'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_translate, "method 'onClick'");
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_email, "method 'onClick'");
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so it also serves as the flag that marks these bindings as already
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // fragment.
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
