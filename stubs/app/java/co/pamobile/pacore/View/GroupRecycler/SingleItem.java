// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: a named item of a group.
package co.pamobile.pacore.View.GroupRecycler;

/** Nothing reads the name back, so it is not kept. */
public class SingleItem {
    public SingleItem(String name) {
    }
}
