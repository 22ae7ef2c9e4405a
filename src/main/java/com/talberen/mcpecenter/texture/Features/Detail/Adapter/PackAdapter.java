/*
 * Backs a ListView of Pack entries with a checkbox per row. The checkbox state lives in
 * ManageFragment.chkArray, indexed by row position. getView inflates a new row each call and shows
 * the pack's name and formatted date. It attaches a listener that writes each checkbox change into
 * chkArray at that position, then ticks the box if chkArray already holds true there. chkArray
 * needs at least as many slots as the data list, since set and get use the same position.
 */
package com.talberen.mcpecenter.texture.Features.Detail.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talberen.mcpecenter.texture.Features.ManageItem.ManageFragment;
import com.talberen.mcpecenter.texture.Model.Pack;
import com.talberen.mcpecenter.texture.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class PackAdapter extends BaseAdapter {

    private List<Pack> data;
    private Activity mActivity = null;

    private LayoutInflater inflater = null;

    public PackAdapter(Activity a, List<Pack> list) {

        mActivity = a;
        data = list;

        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();

    }

    @Override
    public Pack getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View v, ViewGroup viewGroup) {
        v = inflater.inflate(R.layout.custom_listview_addon, null);


        Pack p = data.get(position);

        TextView txtName = v.findViewById(R.id.txtName);
        TextView txtDate = v.findViewById(R.id.txtDate);

        final CheckBox cbAddon = v.findViewById(R.id.cbAddon);

        // The listener is attached before the stored state is restored, so the setChecked(true)
        // below also fires it and writes true again into the same slot.
        cbAddon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (cbAddon.isChecked()) {
                    ManageFragment.chkArray.set(position, true);
                } else {
                    ManageFragment.chkArray.set(position, false);
                }
            }
        });

        txtName.setText(p.getName());

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String date = df.format(p.getDate());

        txtDate.setText(date);


        // A null slot counts as unchecked; a freshly inflated box starts unchecked, so only a
        // stored true needs applying.
        if (ManageFragment.chkArray.get(position) != null) {
            if (ManageFragment.chkArray.get(position) == true) {
                cbAddon.setChecked(true);
            }
        }

        return v;
    }


}
