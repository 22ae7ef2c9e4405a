// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: runs a job off the main thread.
package co.pamobile.pacore.Process;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Like AsyncTask.execute(): onDoing() runs on a background thread, one task after another in
 * the order they were started, then onTaskComplete(null) runs on the context's main thread.
 * The app's onDoing bodies only queue requests, so onTaskComplete comes before their answers.
 */
public abstract class ProgressAsyncTask {
    private static final Executor SERIAL = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ProgressAsyncTask");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler;

    public ProgressAsyncTask(Context ctx) {
        mainHandler = new Handler(ctx.getMainLooper());
    }

    public abstract void onDoing();

    public abstract void onTaskComplete(Void result);

    public void execute() {
        SERIAL.execute(() -> {
            onDoing();
            mainHandler.post(() -> onTaskComplete(null));
        });
    }
}
