package com.talberen.mcpecenter.texture.Features.ListItem.DataList;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.talberen.mcpecenter.texture.R;

/**
 * Row for a null list entry: a spinning progress bar (layout progressbar).
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public ProgressViewHolder(View v) {
        super(v);
        progressBar = v.findViewById(R.id.progressBar);
    }
}
