/*
 * A fragment that only inflates fragment_list_itemss and binds that view to itself with
 * ButterKnife. It has no fields or behavior of its own beyond FragmentPattern.
 */
package com.talberen.mcpecenter.texture.Features.ListItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.texture.R;

public class FragmentListItems extends FragmentPattern {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_itemss, parent, false);
        ButterKnife.bind(this, v);

        return v;
    }
}
