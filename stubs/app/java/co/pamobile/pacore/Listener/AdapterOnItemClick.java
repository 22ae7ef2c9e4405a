// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: a tap on an adapter row.
package co.pamobile.pacore.Listener;

public interface AdapterOnItemClick {
    void OnClick(int position, Object item);
}
