// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: a holder of bound views.
package co.pamobile.pacore.View;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the subclass's @BindView fields on construction, so callers can use them right after new.
 */
public class ViewPattern {
    public ViewPattern(View view) {
        ButterKnife.bind(this, view);
    }

    public ViewPattern(Activity activity) {
        ButterKnife.bind(this, activity);
    }
}
