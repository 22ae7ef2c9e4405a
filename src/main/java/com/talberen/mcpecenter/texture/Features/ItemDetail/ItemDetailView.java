/*
 * Collects the detail screen's views as package-visible fields that FragmentItemDetail reads
 * directly. Each @BindView id names the view that ItemDetailView_ViewBinding looks up and writes
 * into the field with the same name. The constructor passes the root view to ViewPattern.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.google.android.material.tabs.TabLayout;
import com.talberen.mcpecenter.texture.Features.Home.PresentationViewPager;
import com.talberen.mcpecenter.texture.R;

import me.relex.circleindicator.CircleIndicator;

public class ItemDetailView extends ViewPattern {
    @BindView(R.id.presentViewpager)
    PresentationViewPager presentationViewPager;
    @BindView(R.id.presentIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ln_Install)
    LinearLayout lnInstall;
    @BindView(R.id.btnInstall)
    Button btnInstall;
    @BindView(R.id.btnRemoveAds)
    Button btnRemoveAds;
    @BindView(R.id.ln_Comment)
    LinearLayout lnComment;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.btnSendComment)
    ImageButton btnSendComment;
    @BindView(R.id.fr_Premium)
    FrameLayout fr_Premium;
    @BindView(R.id.txt_PremiumPrice)
    TextView txtPremiumPrice;

    /**
     * The root view passed in should be the inflated fragment_detail layout, since the fragment
     * creates this object from that view.
     */
    public ItemDetailView(View view) {
        super(view);
    }
}
