/*
 * Wires LoginActivity's toolbar, rotate button and wheel image to views found by id under a source
 * view, which is the window's decor view by default, and routes button clicks to rotate(). unbind
 * reverses this and may be called once.
 */
package com.talberen.mcpecenter.texture.Features.Login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296374;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Required lookups throw if the id is missing, so the layout must contain all three views.
    view = Utils.findRequiredView(source, R.id.btnRotate, "field 'btnRotate' and method 'rotate'");
    target.btnRotate = Utils.castView(view, R.id.btnRotate, "field 'btnRotate'", Button.class);
    // Kept so unbind can detach the listener.
    view2131296374 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling rotate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotate();
      }
    });
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnRotate = null;
    target.imgRotate = null;

    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
