// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: an adapter over the items of one group.
package co.pamobile.pacore.View.GroupRecycler;

import android.content.Context;

import co.pamobile.pacore.View.RecycleViewAdapterPattern;
import co.pamobile.pacore.View.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * Subclasses bind the rows and call onItemClickListener.onItemClick(view, position) on a tap.
 */
public abstract class SingleAdapter extends RecycleViewAdapterPattern {
    protected RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public SingleAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    public void setItemClickListener(RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
