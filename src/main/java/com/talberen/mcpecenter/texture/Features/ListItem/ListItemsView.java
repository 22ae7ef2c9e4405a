/*
 * A view holder with no fields. It only passes its root view to ViewPattern.
 */
package com.talberen.mcpecenter.texture.Features.ListItem;

import android.view.View;

import co.pamobile.pacore.View.ViewPattern;

public class ListItemsView extends ViewPattern {

    public ListItemsView(View v) {
        super(v);
    }
}
