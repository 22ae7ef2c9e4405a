/*
 * Holds the header title, more button, inner horizontal list and banner of one group row; these
 * fields start null and are filled by GroupViewHolder_ViewBinding from the ids named in the
 * annotations.
 */
package com.talberen.mcpecenter.texture.Features.HomePage.DataList;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talberen.mcpecenter.texture.R;

public class GroupViewHolder extends co.pamobile.pacore.View.GroupRecycler.GroupViewHolder {
    @BindView(R.id.groupTitle)
    public TextView title;
    @BindView(R.id.btnGroupMore)
    public Button btnMore;
    @BindView(R.id.groupRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.groupBanner)
    public ImageView groupBanner;

    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
