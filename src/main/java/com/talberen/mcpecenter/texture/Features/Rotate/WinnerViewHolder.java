/*
 * Holds one winner row's flag image, user-name text and gift text. WinnerViewHolder_ViewBinding
 * fills these package-private fields from the row view by id.
 */
package com.talberen.mcpecenter.texture.Features.Rotate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.talberen.mcpecenter.texture.R;

public class WinnerViewHolder extends ViewHolderPattern {
    @BindView(R.id.imgCountry)
    ImageView imgCountry;
    @BindView(R.id.txtUsername)
    TextView txtUserName;
    @BindView(R.id.txtGift)
    TextView txtGift;

    public WinnerViewHolder(View itemView) {
        super(itemView);
    }

}
