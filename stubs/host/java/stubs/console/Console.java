// Host side: the start command's text console. Runs the app under Robolectric against the stub backend and prints each screen.
package stubs.console;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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

public class Console {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The interactive loop as a Robolectric test; a tall screen so that whole pages are laid out. */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h2000dp")
    public static class Session {
        final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        Application app;
        int toasts;

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            Device.startBackend();
            Device.installGame(app);
            Device.grantStorage(app);
            stack.add(Robolectric.buildActivity(MainActivity.class).setup());
            settle(20000);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                if (line.trim().isEmpty()) continue;
                System.out.println("> " + line.trim());
                try {
                    command(line.trim().split("\\s+", 3));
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
            Activity top = top();
            if (top == null) return; // the app has closed
            switch (c[0]) {
                case "screen": break;
                case "click": click(both); break;
                case "type": ((TextView) find(arg, EditText.class)).setText(rest); break;
                case "pick": pick((AbsSpinner) find(arg, AbsSpinner.class), rest); break;
                case "search": search(both); break;
                case "back": back(top); break;
                case "drawer": drawer(top); break;
                case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg))); break;
                case "signin":
                    Device.signIn(arg, rest.isEmpty() ? arg : rest);
                    Device.settle(3000);
                    boolean answered = false;
                    for (int i = stack.size() - 1; i >= 0 && !answered; i--) answered = Device.answerSignIn(stack.get(i).get());
                    System.out.println("signed in as " + arg + (answered ? "; answered the sign-in request" : ""));
                    break;
                default: System.out.println("commands: screen, click <id|text>, type <id> <text>, pick <id> <entry>, search <text>, back, drawer, signin <uid> <name>, wait <ms>, quit");
            }
        }

        Activity top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        }

        void settle(long maxMs) {
            for (int tries = 0; tries < 5; tries++) {
                try {
                    do Device.settle(maxMs); while (follow());
                    if (top() != null) finishScrolls(top().getWindow().getDecorView());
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
                StackTraceElement[] st = t.getStackTrace();
                for (int i = 0; i < Math.min(12, st.length); i++) System.out.println("    at " + st[i]);
            }
        }

        /** Robolectric draws nothing, so a pager's smooth scroll (run from draw) is moved on by hand. */
        static void finishScrolls(View v) {
            if (v instanceof ViewPager) {
                ViewPager p = (ViewPager) v;
                for (int i = 0; i < 100 && p.getScrollX() != p.getCurrentItem() * (p.getWidth() + p.getPageMargin()); i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    p.computeScroll();
                }
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) finishScrolls(((ViewGroup) v).getChildAt(i));
        }

        /** Drops finished activities (resuming the one below) and shows the activities the app started; true if any. */
        boolean follow() throws Exception {
            boolean changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> a = stack.get(i);
                if (!a.get().isFinishing()) continue;
                stack.remove(i);
                changed = true;
                a.pause().stop().destroy();
                if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
            }
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Device.SIGN_IN.equals(intent.getAction())) {
                    System.out.println("sign-in requested: use 'signin <uid> <name>'");
                } else if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
                    stack.add(Robolectric.buildActivity(cls, intent).setup());
                    if (stack.size() > 1) stack.get(stack.size() - 2).stop();
                    changed = true;
                } else {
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
            if (extras != null) for (String key : extras.keySet()) {
                Object v = extras.get(key);
                s.append(", ").append(key.replace("android.intent.extra.", "")).append("=")
                        .append(v instanceof Intent ? "[" + describe((Intent) v) + "]" : v instanceof Object[] ? Arrays.toString((Object[]) v) : v);
            }
            return s.toString();
        }

        // ---- the screen: visible views of the top dialog(s) and the top activity

        List<Dialog> dialogs() {
            List<Dialog> shown = new ArrayList<>();
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !shown.contains(d)) shown.add(0, d);
            return shown; // top first
        }

        /** Visible views of the shown dialogs (top first), or else of the activity (only its open drawer while one is open). */
        List<View> visible() {
            List<View> out = new ArrayList<>();
            for (Dialog d : dialogs()) if (d.getWindow() != null) out.addAll(walk(d.getWindow().getDecorView()));
            if (out.isEmpty() && top() != null) out.addAll(walk(top().getWindow().getDecorView()));
            return out;
        }

        static List<View> walk(View root) {
            List<View> out = new ArrayList<>();
            walk(root, out);
            return out;
        }

        /** Skips hidden and off-screen views, views under a later sibling with a background, and all but an open drawer. */
        static void walk(View v, List<View> out) {
            // Robolectric gives a WebView no size.
            if (v.getVisibility() != View.VISIBLE || !(v instanceof WebView) && !v.getGlobalVisibleRect(new Rect())) return;
            out.add(v);
            if (v instanceof AbsSpinner || !(v instanceof ViewGroup)) return;
            ViewGroup g = (ViewGroup) v;
            List<View> shown = new ArrayList<>();
            List<Rect> covers = new ArrayList<>();
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                Rect r = new Rect(c.getLeft(), c.getTop(), c.getRight(), c.getBottom());
                if (c.getVisibility() != View.VISIBLE || covers.stream().anyMatch(k -> k.contains(r))) continue;
                if (g instanceof DrawerLayout && ((DrawerLayout.LayoutParams) c.getLayoutParams()).gravity != 0
                        && ((DrawerLayout) g).isDrawerOpen(c)) {
                    out.clear();
                    walk(c, out);
                    return;
                }
                shown.add(0, c);
                if (c.getBackground() != null) covers.add(r);
            }
            for (View c : shown) walk(c, out);
        }

        static String id(View v) {
            try {
                return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
            } catch (Exception e) {
                return null;
            }
        }

        static String line(View v) {
            String id = id(v), text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
            String tag = id != null ? "[" + id + "]" : v.getContentDescription() != null ? "[\"" + v.getContentDescription() + "\"]" : "[]";
            if (v instanceof AbsSpinner) {
                AbsSpinner s = (AbsSpinner) v;
                List<Object> entries = new ArrayList<>();
                for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++) entries.add(s.getAdapter().getItem(i));
                return "spinner " + tag + " = " + s.getSelectedItem() + "  " + entries;
            }
            if (v instanceof WebView) {
                ShadowWebView w = shadowOf((WebView) v);
                String page = w.getLastLoadData() != null ? w.getLastLoadData().data : w.getLastLoadedUrl();
                return "web " + tag + ": " + String.valueOf(page).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            }
            if (v instanceof EditText)
                return "edit " + tag + " = \"" + text + "\"" + (((EditText) v).getHint() != null ? " (hint: " + ((EditText) v).getHint() + ")" : "");
            if (v instanceof CompoundButton) return tag + " " + (((CompoundButton) v).isChecked() ? "(on) " : "(off) ") + text;
            boolean clickable = v.isClickable() && (id != null || v.getContentDescription() != null || !text.isEmpty());
            String off = v.isEnabled() ? "" : " (disabled)";
            if (clickable) return tag + (text.isEmpty() ? "" : " " + text) + off;
            return text.isEmpty() ? null : text;
        }

        void print() {
            if ((ShadowToast.shownToastCount()) > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            Activity top = top();
            if (top == null) {
                System.out.println("== no activity (the app has closed); 'quit' to end");
                return;
            }
            StringBuilder head = new StringBuilder("== " + top.getClass().getSimpleName());
            if (top instanceof FragmentActivity)
                for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments())
                    if (f.isVisible()) head.append(" > ").append(f.getClass().getSimpleName());
            System.out.println(head);
            for (Dialog d : dialogs()) {
                System.out.println("-- dialog " + d.getClass().getSimpleName());
                print(walk(d.getWindow().getDecorView()));
            }
            if (dialogs().isEmpty()) print(visible());
        }

        /** One line per view; a line that only repeats the one before (a row's text after its label) is dropped. */
        static void print(List<View> views) {
            String last = "\u0000";
            for (View v : views) {
                String l = line(v);
                if (l == null || last.equals(l) || last.endsWith(" " + l) || last.equals("[\"" + l + "\"]")) continue;
                System.out.println("  " + (last = l));
            }
        }

        // ---- commands

        /** The first (or with "#n" the n-th) visible view of type cls whose id name, text or description is what; exact match before contains. */
        View find(String what, Class<?> cls) {
            List<View> views = visible();
            int nth = what.matches(".*#\\d+") ? Integer.parseInt(what.substring(what.lastIndexOf('#') + 1)) : 1;
            what = nth > 1 || what.endsWith("#1") ? what.substring(0, what.lastIndexOf('#')) : what;
            for (int pass = 0, seen = 0; pass < 3; pass++)
                for (View v : views) {
                    if (!cls.isInstance(v)) continue;
                    String text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
                    String desc = v.getContentDescription() == null ? "" : v.getContentDescription().toString();
                    if (pass == 0 && what.equals(id(v))
                            || pass == 1 && (what.equalsIgnoreCase(text) || what.equalsIgnoreCase(desc))
                            || pass == 2 && !text.isEmpty() && text.toLowerCase().contains(what.toLowerCase()))
                        if (++seen == nth) return v;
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

        void pick(AbsSpinner spinner, String entry) {
            for (int i = 0; i < spinner.getAdapter().getCount(); i++)
                if (String.valueOf(spinner.getAdapter().getItem(i)).equalsIgnoreCase(entry)) {
                    spinner.setSelection(i);
                    return;
                }
            System.out.println("no entry '" + entry + "'");
        }

        /** Opens the toolbar's search action and submits the query. */
        void search(String query) {
            for (View v : visible())
                if (v instanceof Toolbar) for (int i = 0; i < ((Toolbar) v).getMenu().size(); i++) {
                    MenuItem item = ((Toolbar) v).getMenu().getItem(i);
                    if (item.getActionView() instanceof SearchView) {
                        item.expandActionView();
                        ((SearchView) item.getActionView()).setQuery(query, true);
                        return;
                    }
                }
            System.out.println("no search on this screen");
        }

        /** Back goes to the top dialog first, then to an open drawer, then to the activity. */
        void back(Activity top) {
            List<Dialog> shown = dialogs();
            if (!shown.isEmpty()) {
                shown.get(0).onBackPressed();
                return;
            }
            DrawerLayout drawer = drawerLayout(top.getWindow().getDecorView());
            if (drawer != null && drawer.isDrawerOpen(androidx.core.view.GravityCompat.START))
                drawer.closeDrawer(androidx.core.view.GravityCompat.START, false);
            else
                top.onBackPressed();
        }

        static void drawer(Activity top) {
            DrawerLayout drawer = drawerLayout(top.getWindow().getDecorView());
            if (drawer == null) System.out.println("no drawer on this screen");
            else drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        }

        static DrawerLayout drawerLayout(View v) {
            if (v instanceof DrawerLayout) return (DrawerLayout) v;
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                DrawerLayout d = drawerLayout(((ViewGroup) v).getChildAt(i));
                if (d != null) return d;
            }
            return null;
        }
    }
}
