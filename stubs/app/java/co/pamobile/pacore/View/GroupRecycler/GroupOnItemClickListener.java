// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: a tap on an item inside a group.
package co.pamobile.pacore.View.GroupRecycler;

public interface GroupOnItemClickListener {
    void OnGroupItemClick(int groupPosition, int itemPosition);
}
