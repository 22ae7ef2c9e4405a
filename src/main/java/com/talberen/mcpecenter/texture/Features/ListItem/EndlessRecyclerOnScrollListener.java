/*
 * A scroll listener that asks a subclass for the next page when a downward scroll brings the end
 * of the list near the screen. Each onScrolled call reads the child count, item count and first
 * visible position. It then fires onLoadMore once and stays silent until setLoading(false) clears
 * the loading flag.
 */
package com.talberen.mcpecenter.texture.Features.ListItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();


    private LinearLayoutManager mLinearLayoutManager;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    private int previousTotal = 0;
    private boolean loading = false; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 2; // The minimum amount of items to have below your current scroll position before loading more.
    private int current_page = 1;
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Upward scrolls (negative dy) never trigger a load. A zero dy does pass this check.
        if(dy<0)return;


        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();


        synchronized (this) {
            // Example: 20 items, 6 on screen, first visible 12 gives 20-6=14 <= 12+2, so page 2 is
            // requested.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {
                current_page++;

                onLoadMore(current_page);
                // This is set after onLoadMore returns, so a subclass that calls setLoading(false)
                // inside onLoadMore has that value overwritten.
                loading = true;
            }
        }

    }

    public abstract void onLoadMore(int current_page);

}
