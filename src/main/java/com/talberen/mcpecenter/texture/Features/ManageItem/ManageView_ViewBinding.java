package com.talberen.mcpecenter.texture.Features.ManageItem;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class ManageView_ViewBinding implements Unbinder {
  private ManageView target;

  public ManageView_ViewBinding(ManageView target, View source) {
    this.target = target;

    target.lvPack = Utils.findRequiredViewAsType(source, R.id.lvPack, "field 'lvPack'", ListView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    ManageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPack = null;
    target.btnDelete = null;
  }
}
