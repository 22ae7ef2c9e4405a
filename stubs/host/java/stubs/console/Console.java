// Host side: the start command's text console. Runs the app under Robolectric against the stub backend and prints each screen.
package stubs.console;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talberen.mcpecenter.texture.Features.Home.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import static org.robolectric.Shadows.shadowOf;

/**
 * main runs this class's one test, the interactive loop: commands from stdin, and after each one the screen (the
 * top activity, or the dialogs shown over it) as one line per visible text, field and named clickable view.
 * A tall screen, so that whole pages are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h2000dp")
public class Console {
    static final String HELP = "commands: screen, click <id|text>[#n], type <id> <text>, pick <id> <entry>, search <text>, scroll <id>, back, drawer,"
            + " signin <uid> <name>, wait <ms>, quit";
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    Application app;
    int toasts;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Console.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.startBackend();
        Device.installGame(app);
        Device.grantStorage(app);
        System.out.println(HELP);
        // Built from an intent that names only the class, with no MAIN action or LAUNCHER category
        // as a launcher tap would send.
        stack.add(Robolectric.buildActivity(MainActivity.class).setup());
        settle(20000);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line.trim());
            try {
                if (top() != null) command(line.trim().split("\\s+", 3));
            } catch (NoSuchElementException e) {
                System.out.println(e.getMessage());
            } catch (Throwable e) {
                report(e);
            }
            settle(10000);
        }
    }

    void command(String[] c) throws Exception {
        String arg = c.length > 1 ? c[1] : "", rest = c.length > 2 ? c[2] : "", both = (arg + " " + rest).trim();
        switch (c[0]) {
            case "screen": break;
            case "click": click(both); break;
            case "type": ((TextView) find(arg, EditText.class)).setText(rest); break;
            case "pick": pick((AbsSpinner) find(arg, AbsSpinner.class), rest); break;
            case "search": search(both); break;
            case "scroll": find(arg, RecyclerView.class).scrollBy(0, 1 << 20); break; // a fling to the end: its scroll listeners see the move
            // Moves the main looper's clock on and runs what falls due; no real time passes,
            // unlike waiting on a device.
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg))); break;
            case "drawer":
                if (drawer() == null) System.out.println("no drawer on this screen");
                else drawer().openDrawer(GravityCompat.START, false);
                break;
            case "back": // to the top dialog first, then to an open drawer, then to the activity
                if (!dialogs().isEmpty()) dialogs().get(0).onBackPressed();
                else if (drawer() != null && drawer().isDrawerOpen(GravityCompat.START)) drawer().closeDrawer(GravityCompat.START, false);
                else top().onBackPressed();
                break;
            case "signin":
                Device.signIn(arg, rest.isEmpty() ? arg : rest);
                Device.settle(3000);
                boolean answered = false;
                for (int i = stack.size() - 1; i >= 0 && !answered; i--) answered = Device.answerSignIn(stack.get(i).get());
                System.out.println("signed in as " + arg + (answered ? "; answered the sign-in request" : ""));
                break;
            default: System.out.println(HELP);
        }
    }

    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    DrawerLayout drawer() {
        for (View v : tree(top().getWindow().getDecorView())) if (v instanceof DrawerLayout) return (DrawerLayout) v;
        return null;
    }

    void settle(long maxMs) {
        for (int tries = 0; tries < 5; tries++) {
            try {
                do Device.settle(maxMs); while (follow());
                // Robolectric draws nothing, so a pager's smooth scroll (moved on from draw) is moved on here.
                for (View v : top() == null ? new ArrayList<View>() : tree(top().getWindow().getDecorView())) {
                    for (int i = 0; v instanceof ViewPager && i < 100 && v.getScrollX() != ((ViewPager) v).getCurrentItem() * (v.getWidth() + ((ViewPager) v).getPageMargin()); i++) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                        v.computeScroll();
                    }
                }
                print();
                return;
            } catch (Throwable e) {
                report(e);
            }
        }
    }

    static void report(Throwable e) {
        System.out.println("ERROR " + e);
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t != e) System.out.println("  caused by " + t);
            for (int i = 0; i < Math.min(12, t.getStackTrace().length); i++) System.out.println("    at " + t.getStackTrace()[i]);
        }
    }

    /** Drops finished activities (resuming the one below) and shows the activities the app started; true if any. */
    boolean follow() throws Exception {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) continue;
            // The finished activity is stopped and destroyed before the one below restarts and
            // resumes; Android resumes the one below first and stops and destroys the finished one
            // after.
            stack.remove(i).pause().stop().destroy();
            if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
            changed = true;
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Not started as on a device; only a note is printed, and the signin command stands in
            // for the sign-in screen.
            if (Device.SIGN_IN.equals(intent.getAction())) {
                System.out.println("sign-in requested: use 'signin <uid> <name>'");
            } else if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
                stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
                if (stack.size() > 1) stack.get(stack.size() - 2).stop();
                changed = true;
            } else {
                // Not started, so no other app opens as it would on a device; only the intent's
                // contents are printed.
                System.out.println("intent for another app: " + describe(intent));
            }
        }
        return changed;
    }

    static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(intent.getAction() + (intent.getData() != null ? " " + intent.getData() : ""));
        if (intent.getType() != null) s.append(" type ").append(intent.getType());
        if (intent.getPackage() != null) s.append(" package ").append(intent.getPackage());
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new ArrayList<String>() : extras.keySet()) {
            Object v = extras.get(key);
            s.append(", ").append(key.replace("android.intent.extra.", "")).append("=")
                    .append(v instanceof Intent ? "[" + describe((Intent) v) + "]" : v instanceof Object[] ? Arrays.toString((Object[]) v) : v);
        }
        return s.toString();
    }

    // ---- the screen

    List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == top() && !shown.contains(d)) shown.add(0, d);
        }
        return shown; // the top activity's, top first
    }

    /** Visible views of the shown dialogs (top first), or else of the activity. */
    List<View> visible() {
        List<View> out = new ArrayList<>();
        for (Dialog d : dialogs()) out.addAll(walk(d.getWindow().getDecorView()));
        return out.isEmpty() && top() != null ? walk(top().getWindow().getDecorView()) : out;
    }

    /** Visible views from v down; skips views under a later sibling with a background, and all but an open drawer. */
    static List<View> walk(View v) {
        List<View> out = new ArrayList<>(), shown = new ArrayList<>();
        // Robolectric gives a WebView no size.
        if (v.getVisibility() != View.VISIBLE || !(v instanceof WebView) && !v.getGlobalVisibleRect(new Rect())) return out;
        out.add(v);
        List<Rect> covers = new ArrayList<>();
        for (int i = v instanceof ViewGroup && !(v instanceof AbsSpinner) ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View c = ((ViewGroup) v).getChildAt(i);
            Rect r = new Rect(c.getLeft(), c.getTop(), c.getRight(), c.getBottom());
            if (c.getVisibility() != View.VISIBLE || covers.stream().anyMatch(k -> k.contains(r))) continue;
            if (v instanceof DrawerLayout && ((DrawerLayout.LayoutParams) c.getLayoutParams()).gravity != 0 && ((DrawerLayout) v).isDrawerOpen(c))
                return walk(c);
            shown.add(0, c);
            if (c.getBackground() != null) covers.add(r);
        }
        for (View c : shown) out.addAll(walk(c));
        return out;
    }

    /** v and every view under it. */
    static List<View> tree(View v) {
        List<View> out = new ArrayList<>(Arrays.asList(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(tree(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static String id(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    static String text(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
    }

    static String line(View v) {
        String id = id(v), text = text(v), tag = id != null ? "[" + id + "]" : v.getContentDescription() != null ? "[\"" + v.getContentDescription() + "\"]" : null;
        if (v instanceof AbsSpinner) {
            List<Object> entries = new ArrayList<>();
            for (int i = 0; ((AbsSpinner) v).getAdapter() != null && i < ((AbsSpinner) v).getAdapter().getCount(); i++) entries.add(((AbsSpinner) v).getAdapter().getItem(i));
            return "spinner " + tag + " = " + ((AbsSpinner) v).getSelectedItem() + "  " + entries;
        }
        if (v instanceof WebView) {
            ShadowWebView w = shadowOf((WebView) v);
            String page = w.getLastLoadDataWithBaseURL() != null ? w.getLastLoadDataWithBaseURL().data : w.getLastLoadedUrl();
            return "web " + tag + ": " + String.valueOf(page).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        }
        if (v instanceof EditText) return "edit " + tag + " = \"" + text + "\"" + (((EditText) v).getHint() != null ? " (hint: " + ((EditText) v).getHint() + ")" : "");
        if (v instanceof CompoundButton) return tag + (((CompoundButton) v).isChecked() ? " (on) " : " (off) ") + text;
        if (tag == null && v.isClickable() && tree(v).stream().allMatch(c -> text(c).isEmpty())) // an image button: named after its first image
            tag = tree(v).stream().skip(1).filter(c -> c.isShown() && id(c) != null).map(c -> "[" + id(c) + "]").findFirst().orElse(null);
        if (tag != null && v.isClickable()) return tag + (text.isEmpty() ? "" : " " + text) + (v.isEnabled() ? "" : " (disabled)");
        return text.isEmpty() ? null : text;
    }

    void print() {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (top() == null) {
            System.out.println("== no activity (the app has closed); 'quit' to end");
            return;
        }
        StringBuilder head = new StringBuilder("== " + top().getClass().getSimpleName());
        if (top() instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments())
                if (f.isVisible()) head.append(" > ").append(f.getClass().getSimpleName());
        System.out.println(head);
        for (Dialog d : dialogs()) {
            System.out.println("-- dialog " + d.getClass().getSimpleName());
            print(walk(d.getWindow().getDecorView()));
        }
        if (dialogs().isEmpty()) print(visible());
    }

    /** One line per view; a line that only repeats the one before (a label's text after the label) is dropped. */
    static void print(List<View> views) {
        String last = "";
        for (View v : views) {
            String l = line(v);
            if (l == null || last.equals(l) || last.endsWith(" " + l) || last.equals("[\"" + l + "\"]")) continue;
            System.out.println("  " + (last = l));
        }
    }

    // ---- commands

    /** The first (or with "#n" the n-th) visible view of type cls whose id name, text or description is what; exact match before contains. */
    View find(String what, Class<?> cls) {
        int nth = what.matches(".*#\\d+") ? Integer.parseInt(what.substring(what.lastIndexOf('#') + 1)) : 1;
        String name = what.matches(".*#\\d+") ? what.substring(0, what.lastIndexOf('#')) : what;
        List<View> views = visible();
        for (int pass = 0, seen = 0; pass < 3; pass++)
            for (View v : views) {
                String desc = v.getContentDescription() == null ? "" : v.getContentDescription().toString();
                if (cls.isInstance(v) && (pass == 0 && name.equals(id(v)) || pass == 1 && (name.equalsIgnoreCase(text(v)) || name.equalsIgnoreCase(desc))
                        || pass == 2 && !text(v).isEmpty() && text(v).toLowerCase().contains(name.toLowerCase())) && ++seen == nth)
                    return v;
            }
        throw new NoSuchElementException("nothing visible called '" + what + "'");
    }

    /** Clicks the view, its nearest clickable ancestor, or the list row it is in. */
    void click(String what) {
        for (View v = find(what, View.class); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (v.isClickable() || v.hasOnClickListeners() || v.getParent() instanceof RecyclerView) {
                v.performClick();
                return;
            }
        }
        System.out.println("not clickable: " + what);
    }

    static void pick(AbsSpinner spinner, String entry) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (String.valueOf(spinner.getAdapter().getItem(i)).equalsIgnoreCase(entry)) {
                spinner.setSelection(i);
                return;
            }
        System.out.println("no entry '" + entry + "'");
    }

    /** Opens the toolbar's search action and submits the query, as MainActivity's search field does. */
    void search(String query) {
        for (View v : visible())
            for (int i = 0; v instanceof Toolbar && i < ((Toolbar) v).getMenu().size(); i++) {
                MenuItem item = ((Toolbar) v).getMenu().getItem(i);
                if (item.getActionView() instanceof SearchView) {
                    item.expandActionView();
                    ((SearchView) item.getActionView()).setQuery(query, true);
                    return;
                }
            }
        System.out.println("no search on this screen");
    }
}
