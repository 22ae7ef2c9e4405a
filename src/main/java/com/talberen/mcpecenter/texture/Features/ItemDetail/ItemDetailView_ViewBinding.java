/*
 * Binds the twelve view fields of an ItemDetailView to views found by id in a source view, and
 * clears them again. The constructor keeps the target and fills every field with
 * Utils.findRequiredViewAsType. In ButterKnife that call throws when an id is absent or the view
 * has another type, and the quoted field name appears in that message. unbind sets every field and
 * its own target reference to null.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talberen.mcpecenter.texture.Features.Home.PresentationViewPager;
import com.talberen.mcpecenter.texture.R;

import me.relex.circleindicator.CircleIndicator;

public class ItemDetailView_ViewBinding implements Unbinder {
  private ItemDetailView target;

  public ItemDetailView_ViewBinding(ItemDetailView target, View source) {
    this.target = target;

    // All twelve lookups run in field order; the first missing or mismatched view stops the
    // constructor with an exception.
    target.presentationViewPager = Utils.findRequiredViewAsType(source, R.id.presentViewpager, "field 'presentationViewPager'", PresentationViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.presentIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.lnInstall = Utils.findRequiredViewAsType(source, R.id.ln_Install, "field 'lnInstall'", LinearLayout.class);
    target.btnInstall = Utils.findRequiredViewAsType(source, R.id.btnInstall, "field 'btnInstall'", Button.class);
    target.btnRemoveAds = Utils.findRequiredViewAsType(source, R.id.btnRemoveAds, "field 'btnRemoveAds'", Button.class);
    target.lnComment = Utils.findRequiredViewAsType(source, R.id.ln_Comment, "field 'lnComment'", LinearLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSendComment'", ImageButton.class);
    target.fr_Premium = Utils.findRequiredViewAsType(source, R.id.fr_Premium, "field 'fr_Premium'", FrameLayout.class);
    target.txtPremiumPrice = Utils.findRequiredViewAsType(source, R.id.txt_PremiumPrice, "field 'txtPremiumPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemDetailView target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.presentationViewPager = null;
    target.circleIndicator = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.lnInstall = null;
    target.btnInstall = null;
    target.btnRemoveAds = null;
    target.lnComment = null;
    target.edtComment = null;
    target.btnSendComment = null;
    target.fr_Premium = null;
    target.txtPremiumPrice = null;
  }
}
