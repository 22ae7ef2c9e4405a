/*
 * Looks up GetCoinDialog's three buttons in the dialog's view tree and writes them into its
 * fields. unbind nulls those fields and detaches the binding from its target. The single-argument
 * constructor reads the window's decor view, so it only works after setContentView.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class GetCoinDialog_ViewBinding implements Unbinder {
  private GetCoinDialog target;

  public GetCoinDialog_ViewBinding(GetCoinDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetCoinDialog_ViewBinding(GetCoinDialog target, View source) {
    this.target = target;

    target.btnGetMoreCoin = Utils.findRequiredViewAsType(source, R.id.btnGetMoreCoin, "field 'btnGetMoreCoin'", Button.class);
    target.btnReward = Utils.findRequiredViewAsType(source, R.id.btnReward, "field 'btnReward'", Button.class);
    target.btnBuyCoin = Utils.findRequiredViewAsType(source, R.id.btnBuyCoin, "field 'btnBuyCoin'", Button.class);
  }

  @Override
  public void unbind() {
    GetCoinDialog target = this.target;
    // target doubles as a bound flag. Null means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetMoreCoin = null;
    target.btnReward = null;
    target.btnBuyCoin = null;
  }
}
