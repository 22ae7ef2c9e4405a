/*
 * Describes one group on the home list: the inherited title and item list, plus the mod type id
 * used by the group's more button and an optional feature banner. The constructor leaves the
 * banner null until setFeatureBanner is called, and GroupModAdapter hides the banner view while it
 * is null.
 */
package com.talberen.mcpecenter.texture.Features.HomePage.DataList;

import co.pamobile.pacore.Dialog.FeatureBanner;
import co.pamobile.pacore.View.GroupRecycler.GroupItem;

import java.util.ArrayList;

public class ModGroup extends GroupItem {
    public FeatureBanner featureBanner;
    public int modTypeId;
    public FeatureBanner getFeatureBanner() {
        return featureBanner;
    }
    public void setFeatureBanner(FeatureBanner featureBanner) {
        this.featureBanner = featureBanner;
    }
    public int getModTypeId() {
        return modTypeId;
    }
    public void setModTypeId(int modTypeId) {
        this.modTypeId = modTypeId;
    }
    public ModGroup(String title, ArrayList<Object> listSingleItem,int modTypeId) {
        super(title, listSingleItem);
        this.modTypeId=modTypeId;
    }
}
