// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: a named item of a group.
package co.pamobile.pacore.View.GroupRecycler;

public class SingleItem {
    private final String name;

    public SingleItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
