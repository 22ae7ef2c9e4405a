// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: a view holder with bound views.
package co.pamobile.pacore.View;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ViewHolderPattern extends RecyclerView.ViewHolder {
    public ViewHolderPattern(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
