// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: an adapter over a list of objects.
package co.pamobile.pacore.View;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Listener.AdapterOnItemClick;

import java.util.ArrayList;

/**
 * Subclasses bind the rows and attach adapterOnItemClick themselves. The data source may be null
 * until data arrives; the adapter then shows no rows.
 */
public abstract class RecycleViewAdapterPattern extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private ArrayList<Object> dataSource;
    protected AdapterOnItemClick adapterOnItemClick;

    public RecycleViewAdapterPattern(Context context, ArrayList<Object> dataSource) {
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

    public void setAdapterOnItemClick(AdapterOnItemClick adapterOnItemClick) {
        this.adapterOnItemClick = adapterOnItemClick;
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }
}
