/*
 * Connects a GroupViewHolder to its row view by looking up each of its four required views by id
 * and assigning them to its fields, and unbind clears them again.
 */
package com.talberen.mcpecenter.texture.Features.HomePage.DataList;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class GroupViewHolder_ViewBinding implements Unbinder {
    private GroupViewHolder target;

    public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the row layout or the view found
        // there has another type.
        target.groupBanner= Utils.findRequiredViewAsType(source,R.id.groupBanner,"field 'groupBanner'",ImageView.class);
        target.title= Utils.findRequiredViewAsType(source,R.id.groupTitle,"field 'title'",TextView.class);
        target.btnMore= Utils.findRequiredViewAsType(source,R.id.btnGroupMore,"field 'btnMore'",Button.class);
        target.recyclerView=Utils.findRequiredViewAsType(source,R.id.groupRecyclerView,"field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupViewHolder _target=target;
        // Because target is nulled on the first call, a second unbind throws here instead of
        // clearing the fields twice.
        if (_target==null) throw new IllegalStateException("Bindings already cleared.");
        target=null;

        _target.groupBanner=null;
        _target.title=null;
        _target.btnMore=null;
        _target.recyclerView=null;
    }
}
