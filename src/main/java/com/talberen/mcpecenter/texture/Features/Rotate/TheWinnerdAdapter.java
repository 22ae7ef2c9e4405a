/*
 * Shows a list of RewardInfo winners. Each row gets a user name, a reward text, a country flag and
 * an alternating background color. onCreateViewHolder inflates layout_winner_item into a
 * WinnerViewHolder. onBindViewHolder reads the item at the given position from the data source and
 * fills that holder.
 */
package com.talberen.mcpecenter.texture.Features.Rotate;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.SingleAdapter;

import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.talberen.mcpecenter.texture.Network.Models.RewardInfo;
import com.talberen.mcpecenter.texture.R;

import java.util.ArrayList;

public class TheWinnerdAdapter extends SingleAdapter {

    public TheWinnerdAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new WinnerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_winner_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final WinnerViewHolder holder = (WinnerViewHolder) viewHolder;
        // A fresh CountryPicker is built on every bind. Its listener does nothing, since the
        // picker is used only to turn a nation name into a Country.
        final CountryPicker picker = new CountryPicker.Builder()
                .with(getContext())
                .listener(country -> {
                })
                .build();
        // Manually adding listener to each item
        if (onItemClickListener != null)
            holder.itemView.setOnClickListener(caller -> onItemClickListener.onItemClick(caller, i));

        // SetData on Some TextView
        ArrayList<Object> processedData = ArrayConvert.toArrayList(getDataSource());

        holder.txtUserName.setText(((RewardInfo)processedData.get(i)).getUserName());
        holder.txtGift.setText(((RewardInfo) processedData.get(i)).getResourceMeaning());

        String nationName = ((RewardInfo) processedData.get(i)).getNationName();

        Country selectCountry;

        // A null, empty or unknown nation name falls back to the "United States" flag.
        if (nationName == null || nationName.equals(""))
            selectCountry = picker.getCountryByName("United States");
        else
            selectCountry = picker.getCountryByName(nationName);
        if (selectCountry == null)
            selectCountry = picker.getCountryByName("United States");

        // getFlag supplies a drawable resource id, which is resolved through the context's
        // resources.
        holder.imgCountry.setImageDrawable(getContext().getResources().getDrawable(selectCountry.getFlag()));

        // Even positions (0, 2, 4…) get colorPrimary and odd ones colorPrimaryDark, giving striped
        // rows. The color is set on every bind, so a recycled row never keeps the color of its
        // previous position.
        if(i%2 == 0)
        {
            holder.itemView.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.colorPrimary)));
        }
        else {
            holder.itemView.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.colorPrimaryDark)));
        }
    }

}
