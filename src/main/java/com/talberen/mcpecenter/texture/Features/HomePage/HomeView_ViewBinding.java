/*
 * Connects a HomeView to its layout by looking up the list, pager and indicator views by id. It
 * gives each of the five category buttons a click listener that calls HomeView.OnClick with the
 * tapped view. Each button is also kept in a field of its own, so unbind can remove its listener
 * after clearing the HomeView fields. All lookups are required lookups, so a layout missing any of
 * these ids fails while binding rather than later.
 */
package com.talberen.mcpecenter.texture.Features.HomePage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.Features.Home.PresentationViewPager;
import com.talberen.mcpecenter.texture.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeView_ViewBinding implements Unbinder {

    private HomeView target;

    /**
     * These references let unbind reach the buttons after the constructor's local view variable
     * has gone out of scope.
     */
    private View lnMapView;
    private View lnSkinView;
    private View lnTextureView;
    private View lnAddOnView;
    private View lnSeedView;

    public HomeView_ViewBinding(HomeView target, View source) {
        this.target=target;
        target.recyclerView= Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'",RecyclerView.class);
        target.viewPager= Utils.findRequiredViewAsType(source, R.id.lviewpager,"field 'viewPager'",PresentationViewPager.class);
        target.indicator= Utils.findRequiredViewAsType(source,R.id.presentIndicator,"field 'indicator'",CircleIndicator.class);

        View view;
        view=Utils.findRequiredView(source,R.id.lnMap,"method 'OnClick'");
        lnMapView=view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has run
        // again after one it accepted, so a quick double tap calls OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.lnSkin,"method 'OnClick'");
        lnSkinView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.lnTexture,"method 'OnClick'");
        lnTextureView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.lnAddOn,"method 'OnClick'");
        lnAddOnView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.lnSeed,"method 'OnClick'");
        lnSeedView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeView _target=target;
        if (_target==null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the clean-up makes a second unbind throw above, instead of
        // reaching setOnClickListener on button fields that are already null.
        target=null;

        _target.recyclerView=null;
        _target.viewPager=null;
        _target.indicator=null;

        // Removing each listener drops the listener's reference to this HomeView, which it
        // captured when it was created.
        lnMapView.setOnClickListener(null);
        lnMapView=null;
        lnSkinView.setOnClickListener(null);
        lnSkinView=null;
        lnTextureView.setOnClickListener(null);
        lnTextureView=null;
        lnAddOnView.setOnClickListener(null);
        lnAddOnView=null;
        lnSeedView.setOnClickListener(null);
        lnSeedView=null;

    }
}
