/*
 * Binds each row of a vertical group list: a header title, an optional banner, a horizontal inner
 * list of the group's items and a more button. Rows come from the inherited data source as
 * ModGroup objects. Each bind builds a fresh SingleModAdapter for that group's items and forwards
 * a tap in it to the inherited group listener as a pair of group and item positions. The more
 * button passes the group's mod type id to the list service with the POPULAR load type.
 */
package com.talberen.mcpecenter.texture.Features.HomePage.DataList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.GroupAdapter;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.Model.LOAD_TYPE;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IGoListItemService;

import java.util.ArrayList;

public class GroupModAdapter extends GroupAdapter {
    private IGoListItemService goListItemService;
    public GroupModAdapter(Context context,IGoListItemService goListItemService, ArrayList<Object> dataSource) {
        super(context, dataSource);
        this.goListItemService=goListItemService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(getContext()).inflate(R.layout.group_items_default,parent,false);
        return new GroupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupViewHolder vh=(GroupViewHolder)holder;

        // The data source is converted and each entry cast to ModGroup, so an object of any other
        // type fails with a ClassCastException.
        ArrayList<Object> AllGroup= ArrayConvert.toArrayList(getDataSource());
        ArrayList<Object> allInGroup=((ModGroup)AllGroup.get(position)).getListSingleItem();
        SingleModAdapter singleModAdapter=new SingleModAdapter(getContext(),allInGroup);
        // A tap on item 2 inside group 1 reaches OnGroupItemClick(1, 2); when no group listener is
        // set, the tap is dropped.
        singleModAdapter.setItemClickListener(((view, singlePosition) -> {
            if(groupOnItemClickListener!=null){
                groupOnItemClickListener.OnGroupItemClick(position,singlePosition);
            }
        }));

        // A group without a banner hides the banner view; one with a banner shows it again on a
        // recycled row.
        if(((ModGroup)AllGroup.get(position)).getFeatureBanner()!=null) {
            vh.groupBanner.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(((ModGroup)AllGroup.get(position)).getFeatureBanner().getUrl())
                    .into(vh.groupBanner);
        }else{
            vh.groupBanner.setVisibility(View.GONE);
        }
        vh.title.setText(((ModGroup)AllGroup.get(position)).getHeaderTitle());
        vh.recyclerView.setAdapter(singleModAdapter);
        vh.recyclerView.setHasFixedSize(true);
        // A new horizontal layout manager is set on every bind, replacing the one a recycled row
        // held.
        vh.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        vh.recyclerView.setNestedScrollingEnabled(true);
        vh.btnMore.setOnClickListener(view -> {
            goListItemService.goListItem(getContext(),((ModGroup)AllGroup.get(position)).getModTypeId(), LOAD_TYPE.POPULAR);
        });
    }
}
