package com.talberen.mcpecenter.texture.Features.Language;

import android.app.Activity;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talberen.mcpecenter.texture.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * One row per language entry, showing its name. The language in use is shown in bold.
 */
public class LanguageAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;

    public LanguageAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(R.layout.language_item, parent, false);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        tvTitle.setText(data.get(position).get(LanguageFragment.KEY_NAME));
        String current = PreferenceManager.getDefaultSharedPreferences(activity).getString("language", Locale.getDefault().getLanguage());
        tvTitle.setTypeface(null, current.equals(data.get(position).get(LanguageFragment.KEY_CODE)) ? Typeface.BOLD : Typeface.NORMAL);
        return convertView;
    }
}
