// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: the outcome of a server call.
package co.pamobile.pacore.Listener;

/**
 * Called on the main thread: OnSuccess gets the raw server body.
 */
public interface NetworkAsyncListener {
    void OnSuccess(String result);

    void OnError(String error);
}
