/*
 * Connects RotateView's fields to views in a layout and later disconnects them. The constructor
 * looks up each id under the source view, checks its class, and stores it in the matching field.
 * unbind clears both the target reference and every field. A second unbind throws instead of
 * acting again.
 */
package com.talberen.mcpecenter.texture.Features.Rotate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class RotateView_ViewBinding implements Unbinder {
  private RotateView target;

  public RotateView_ViewBinding(RotateView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. If it fails partway, the fields assigned before that point stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.rvWinners = Utils.findRequiredViewAsType(source, R.id.rvWinners, "field 'rvWinners'", RecyclerView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    target.ln_message = Utils.findRequiredViewAsType(source, R.id.ln_message, "field 'ln_message'", LinearLayout.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.more_coin = Utils.findRequiredViewAsType(source, R.id.more_coin, "field 'more_coin'", Button.class);
  }

  @Override
  public void unbind() {
    RotateView target = this.target;
    // Because target is nulled on the first call, any later call lands here and fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // view after unbind.
    this.target = null;

    target.toolbar = null;
    target.imgRotate = null;
    target.img_avatar = null;
    target.rvWinners = null;
    target.txtUsername = null;
    target.txtCountry = null;
    target.txtCoin = null;
    target.ln_message = null;
    target.txt_message = null;
    target.more_coin = null;
  }
}
