// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: holds the row click callback type.
package co.pamobile.pacore.View;

import android.view.View;

public class RecyclerItemClickListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
