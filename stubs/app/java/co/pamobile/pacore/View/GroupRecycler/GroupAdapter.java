// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: an adapter over groups of items.
package co.pamobile.pacore.View.GroupRecycler;

import android.content.Context;

import co.pamobile.pacore.View.RecycleViewAdapterPattern;

import java.util.ArrayList;

/**
 * Subclasses bind the rows and report item taps to groupOnItemClickListener as
 * (group position, position within the group).
 */
public abstract class GroupAdapter extends RecycleViewAdapterPattern {
    protected GroupOnItemClickListener groupOnItemClickListener;

    public GroupAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    // Drops the held groups without touching the list the caller passed in.
    public void clearDataSource() {
        setDataSource(new ArrayList<>());
    }

    public void setGroupOnItemClickListener(GroupOnItemClickListener groupOnItemClickListener) {
        this.groupOnItemClickListener = groupOnItemClickListener;
    }
}
