/*
 * Looks up the flag, user-name and gift views inside a row view and stores them in a
 * WinnerViewHolder. unbind clears the target reference and all three fields. Calling unbind again
 * throws instead of clearing twice.
 */
package com.talberen.mcpecenter.texture.Features.Rotate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class WinnerViewHolder_ViewBinding implements Unbinder {
  private WinnerViewHolder target;

  public WinnerViewHolder_ViewBinding(WinnerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view class, leaving any earlier
    // fields already assigned.
    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.imgCountry, "field 'imgCountry'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUserName'", TextView.class);
    target.txtGift = Utils.findRequiredViewAsType(source, R.id.txtGift, "field 'txtGift'", TextView.class);
  }

  @Override
  public void unbind() {
    WinnerViewHolder target = this.target;
    // Because target is nulled on the first call, a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCountry = null;
    target.txtUserName = null;
    target.txtGift = null;
  }
}
