package com.talberen.mcpecenter.texture.Features.ManageItem;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.texture.R;

/**
 * Holds the manage screen's pack list and its delete button.
 */
public class ManageView extends ViewPattern {
    @BindView(R.id.lvPack)
    ListView lvPack;
    @BindView(R.id.btnDelete)
    Button btnDelete;

    public ManageView(View v) {
        super(v);
    }
}
