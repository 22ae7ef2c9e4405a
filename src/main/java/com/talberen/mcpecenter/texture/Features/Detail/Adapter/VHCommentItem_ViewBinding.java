/*
 * Links VHCommentItem's four view fields to the views with matching ids inside one row. The
 * constructor looks each view up under source and casts it to the field's type. unbind clears the
 * fields so the holder no longer references those views, and it can run only once.
 */
package com.talberen.mcpecenter.texture.Features.Detail.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class VHCommentItem_ViewBinding implements Unbinder {
  private VHCommentItem target;

  public VHCommentItem_ViewBinding(VHCommentItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    target.txt_pubtime = Utils.findRequiredViewAsType(source, R.id.txt_pubTime, "field 'txt_pubtime'", TextView.class);
    target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    VHCommentItem target = this.target;
    // target is nulled on the first call, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.txt_username = null;
    target.txt_pubtime = null;
    target.txt_comment = null;
  }
}
