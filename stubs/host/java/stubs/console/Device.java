// Host side: plays the device's part (the game stand-in, storage permission, sign-in answers, the main looper) for the console and the tests.
package stubs.console;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;
import com.talberen.mcpecenter.texture.DependencyInjection.Constant;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Prepares a Robolectric device for host runs: the backend is started and reset, the game is
 * registered with the shadow package manager under a launcher filter and given a resource pack
 * folder and one named world, storage permissions are granted, and sign-in requests are answered.
 * settleUntil then pumps the main looper in 20 ms steps, with real sleeps between, so that posts
 * from background threads get run.
 */
public final class Device {
    public static final String GAME = "com.mojang.minecraftpe", SIGN_IN = AuthUI.SIGN_IN;
    /** The game stand-in's one world: its folder under Constant.MINECRAFT_WORLD_DIR and the name in its levelname.txt. */
    public static final String WORLD_FOLDER = "Hk0eYwJ8AAA=", WORLD_NAME = "My World";

    public static void startBackend() {
        BackendServer.start();
        BackendServer.reset();
    }

    /** The game: a package entry (version 1.20.0, with a launcher activity), its resource pack folder and one world. */
    public static void installGame(Application app) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = GAME;
        info.versionName = "1.20.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = GAME;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(GAME, GAME + ".MainActivity");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        new File(Constant.RESOURCE_PACK_DIR).mkdirs();
        File world = new File(Constant.MINECRAFT_WORLD_DIR, WORLD_FOLDER);
        world.mkdirs();
        Files.write(new File(world, "levelname.txt").toPath(), WORLD_NAME.getBytes(StandardCharsets.UTF_8));
    }

    public static void grantStorage(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Signs uid in through the sign-in stand-in; the photo is one of the stub server's images. */
    public static void signIn(String uid, String name) {
        FirebaseAuth.getInstance().signInStandIn(uid, name, "https://service.example/mine-craft-sv/images/" + uid + ".png");
    }

    /** Answers each pending sign-in Intent (started for a result) with RESULT_OK through activity; true if there was one. */
    public static boolean answerSignIn(Activity activity) {
        boolean answered = false;
        // Every started-for-result Intent is taken off the queue, so any that is not a sign-in
        // request is dropped without an answer.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (r.intent != null && SIGN_IN.equals(r.intent.getAction())) {
                shadowOf(activity).receiveResult(r.intent, Activity.RESULT_OK, new Intent());
                answered = true;
            }
        }
        return answered;
    }

    public static void settle(long maxMs) {
        settleUntil(() -> false, maxMs);
    }

    /**
     * Runs the main looper, its clock moving with real time (so delayed posts run), while background threads (network,
     * timers) post to it; ends when done holds, after 1 s with nothing new posted, or after maxMs. True if done held.
     */
    public static boolean settleUntil(BooleanSupplier done, long maxMs) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + maxMs;
        for (long quietSince = System.currentTimeMillis(); ; ) {
            boolean busy = !main.isIdle();
            main.idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            long now = System.currentTimeMillis();
            if (busy) quietSince = now;
            if (now - quietSince > 1000 || now > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
