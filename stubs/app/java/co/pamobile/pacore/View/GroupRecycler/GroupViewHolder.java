// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: the view holder of a group row.
package co.pamobile.pacore.View.GroupRecycler;

import android.view.View;

import co.pamobile.pacore.View.ViewHolderPattern;

public class GroupViewHolder extends ViewHolderPattern {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
