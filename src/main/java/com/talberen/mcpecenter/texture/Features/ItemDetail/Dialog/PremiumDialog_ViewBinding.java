/*
 * Finds PremiumDialog's two TextViews and unlock button by id and assigns them to its fields, then
 * nulls them again on unbind. The one-argument form searches the window's decor view, so the
 * layout must be set before it runs.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class PremiumDialog_ViewBinding implements Unbinder {
  private PremiumDialog target;

  public PremiumDialog_ViewBinding(PremiumDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PremiumDialog_ViewBinding(PremiumDialog target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, with the field name in the message.
    target.txtMyCoin = Utils.findRequiredViewAsType(source, R.id.txtMyCoin, "field 'txtMyCoin'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.btnUnlock = Utils.findRequiredViewAsType(source, R.id.btnUnlock, "field 'btnUnlock'", Button.class);
  }

  @Override
  public void unbind() {
    PremiumDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMyCoin = null;
    target.txtPrice = null;
    target.btnUnlock = null;
  }
}
