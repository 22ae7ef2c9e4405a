/*
 * Holds one group row: a title and a nested RecyclerView. The constructor uses recyclerView right
 * after the super call, so that field must already be bound by then.
 */
package com.talberen.mcpecenter.texture.Features.ListItem.DataList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.talberen.mcpecenter.texture.R;

public class GroupListItemHolder extends ViewHolderPattern {

    @BindView(R.id.groupTitle)
    public TextView title;
    @BindView(R.id.groupRecyclerView)
    public RecyclerView recyclerView;

    public GroupListItemHolder(View itemView) {
        super(itemView);
        // Puts a vertical divider between the nested list's rows, drawn with the decoration
        // drawable instead of the default.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(itemView.getContext().getResources().getDrawable(R.drawable.decoration));
        recyclerView.addItemDecoration(itemDecorator);

    }
}
