/*
 * Holds the home screen's item list, its presentation pager and the pager's indicator. It also
 * turns a tap on any of the five category buttons into a list screen for one mod type.
 */
package com.talberen.mcpecenter.texture.Features.HomePage;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.Home.PresentationViewPager;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IGoListItemService;

import me.relex.circleindicator.CircleIndicator;

public class HomeView extends ViewPattern {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lviewpager)
    PresentationViewPager viewPager;
    @BindView(R.id.presentIndicator)
    CircleIndicator indicator;

    Activity activity;
    IGoListItemService goListItemService;

    public HomeView(View view, Activity activity, IGoListItemService goListItemService){
        super(view);
        this.activity=activity;
        this.goListItemService=goListItemService;
    }

    @OnClick(
            {R.id.lnMap, R.id.lnSkin, R.id.lnTexture, R.id.lnAddOn, R.id.lnSeed})
    public void OnClick(View v){
        // Skin maps to 4, texture to 5, map to 3 and seed to 6; lnAddOn has no case of its own and
        // falls to the default of 1, as would any other id.
        int modTypeId;
        switch (v.getId()){
            case R.id.lnSkin:
                modTypeId=4;
                break;
            case R.id.lnTexture:
                modTypeId=5;
                break;
            case R.id.lnMap:
                modTypeId=3;
                break;
            case R.id.lnSeed:
                modTypeId=6;
                break;
            default:
                modTypeId=1;
        }
        ((MainActivity)activity).SearchToogle(0);
        goListItemService.goListItem(activity,modTypeId);
    }
}
