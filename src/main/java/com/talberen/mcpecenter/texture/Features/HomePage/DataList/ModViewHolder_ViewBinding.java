/*
 * Connects a ModViewHolder to its card view by looking up its four required views by id, including
 * the package-private item_premium, and clears them on unbind.
 */
package com.talberen.mcpecenter.texture.Features.HomePage.DataList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class ModViewHolder_ViewBinding implements Unbinder{
    private ModViewHolder target;
    public ModViewHolder_ViewBinding(ModViewHolder target,View source) {
        this.target=target;
        target.thumbnailImage=Utils.findRequiredViewAsType(source,R.id.thumbnail,"field 'thumbnailImage'", ImageView.class);
        target.modTitle=Utils.findRequiredViewAsType(source,R.id.modTitle,"field 'modTitle'", TextView.class);
        target.downloadCount=Utils.findRequiredViewAsType(source,R.id.downloadCount,"field 'downloadCount'", TextView.class);
        // setItemPremium depends on this lookup; without it, item_premium would still be null
        // there.
        target.item_premium=Utils.findRequiredViewAsType(source,R.id.item_premium,"field 'item_premium'",ImageView.class);
    }
    @Override
    public void unbind() {
        ModViewHolder _target=target;
        // Because target is nulled on the first call, a second unbind throws here instead of
        // clearing the fields twice.
        if (_target==null) throw new IllegalStateException("Bindings already cleared.");
        target=null;
        _target.thumbnailImage=null;
        _target.modTitle=null;
        _target.downloadCount=null;
        _target.item_premium=null;
    }
}
