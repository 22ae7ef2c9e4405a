// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: base of the app's fragments.
package co.pamobile.pacore.View;

import androidx.fragment.app.Fragment;

/**
 * Adds nothing to Fragment: subclasses declare their own methods under many names and access levels.
 */
public class FragmentPattern extends Fragment {
}
