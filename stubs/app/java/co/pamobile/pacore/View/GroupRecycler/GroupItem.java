// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: a titled group of items.
package co.pamobile.pacore.View.GroupRecycler;

import java.util.ArrayList;

public class GroupItem {
    private final String headerTitle;
    private ArrayList<Object> listSingleItem;

    public GroupItem(String headerTitle, ArrayList<Object> listSingleItem) {
        this.headerTitle = headerTitle;
        this.listSingleItem = listSingleItem;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public ArrayList<Object> getListSingleItem() {
        return listSingleItem;
    }

    public void setListSingleItem(ArrayList<Object> listSingleItem) {
        this.listSingleItem = listSingleItem;
    }
}
