/*
 * Holds the views of the rotate screen: the rotate image, the winners list, the toolbar, the
 * user's avatar, country, coin and name texts, a message box and a more-coin button.
 */
package com.talberen.mcpecenter.texture.Features.Rotate;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.texture.R;

public class RotateView extends ViewPattern {
    /**
     * The fields are package-private so that RotateView_ViewBinding, in the same package, can
     * assign them by id and clear them on unbind.
     */
    @BindView(R.id.img_rotate)
    ImageView imgRotate;
    @BindView(R.id.rvWinners)
    RecyclerView rvWinners;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.ln_message)
    LinearLayout ln_message;
    @BindView(R.id.txt_message)
    TextView txt_message;
    @BindView(R.id.more_coin)
    Button more_coin;

    public RotateView(Activity activity) {
        super(activity);
    }


}
