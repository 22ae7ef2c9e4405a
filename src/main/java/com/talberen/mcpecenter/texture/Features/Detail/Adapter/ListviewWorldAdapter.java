/*
 * Backs a ListView of World entries. getCount and getItem read straight from the list passed in,
 * which is kept by reference and not copied. getView inflates a fresh row on every call, ignoring
 * any recycled view. It then fills the row with the world's name, its formatted date and its
 * capacity.
 */
package com.talberen.mcpecenter.texture.Features.Detail.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talberen.mcpecenter.texture.Model.World;
import com.talberen.mcpecenter.texture.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ListviewWorldAdapter extends BaseAdapter {

    private List<World> data;
    private Activity mActivity = null;

    private LayoutInflater inflater = null;

    public ListviewWorldAdapter(Activity a, List<World> list) {

        mActivity = a;
        data = list;

        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();

    }

    @Override
    public World getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the entries
        // themselves.
        return i;
    }

    public View getView(final int position, View v, ViewGroup viewGroup) {
        v = inflater.inflate(R.layout.custom_listview_map, null);

        TextView txtName = v.findViewById(R.id.txtName);
        TextView txtDate = v.findViewById(R.id.txtDate);
        TextView txtCapacity = v.findViewById(R.id.txtCapacity);

        World w = data.get(position);

        // A null date makes format throw.
        Date date = w.getDate();
        // Two-digit day and month, four-digit year, 24-hour clock, in the default time zone; a new
        // formatter is built for each row.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String dateText = df.format(date);

        txtName.setText(w.getName());
        txtDate.setText(dateText);
        txtCapacity.setText(w.getCapacity());


        return v;
    }


}
