// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: an adapter over the items of one group.
package co.pamobile.pacore.View.GroupRecycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.View.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * Subclasses bind the rows and call onItemClickListener.onItemClick(view, position) on a tap.
 */
public abstract class SingleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private ArrayList<Object> dataSource;
    protected RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public SingleAdapter(Context context, ArrayList<Object> dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<Object> getDataSource() {
        return dataSource;
    }

    public void setDataSource(ArrayList<Object> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    public void setItemClickListener(RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }
}
