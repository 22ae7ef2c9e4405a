/*
 * Robolectric tests that start MainActivity against the stub backend and drive the news screens
 * through the drawer. They read what is shown back as plain strings and compare those with
 * expected lists. The helpers build on one another: openHome builds the activity, openNews opens
 * News and waits for the server's three days, and openComments then opens an article and its
 * comment list. newsScreen and comments flatten the nested RecyclerViews into "header: titles" and
 * "user | time | text" lines. The last tests call NewsFragment.sortGroupByTime and
 * TimeParse.getTimeAgo directly with hand-made data.
 */
package com.talberen.mcpecenter.texture.Features.News;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Network.Models.NewsItem;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.TimeParse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.State;
import stubs.console.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news list, article and comments, driven from MainActivity's drawer against the stub server, then the rules they rest on:
 * grouping by day in both orders, time ago, and which comments are sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough for every day of the news list
public class NewsTest {
    /**
     * Only openHome sets this field, and every view helper reads it, so a helper called before any
     * screen is opened throws a NullPointerException.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        Device.startBackend();
        // Each test starts signed out; signedOutOrBlankCommentIsNotSent relies on the first Send
        // tap finding no user.
        FirebaseAuth.getInstance().signOut();
    }

    /** One header a day, rows with title and thumbnail, in the spinner's order, at most limit_amount (10) news. */
    @Test
    public void newsListGroupsDaysInTheSpinnersOrder() {
        // Adds one news a day for June 1 to 7 at noon, which brings the server to 11 news, one
        // more than the list may show; the "0" prefix only works while day stays below 10.
        for (int day = 1; day <= 7; day++) addNews("Extra " + day, "2024-06-0" + day + " 12:00:00");
        openHome();
        // The user picks Oldest before the news arrive: the server holds its answer meanwhile.
        synchronized (BackendServer.class) {
            clickDrawer("News");
            // Idling the main looper lets the fragment attach and inflate its spinner, so the
            // spinner exists before setSelection is called.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            filter().setSelection(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // 11 news on the server; the oldest, June 01, is past the limit.
        List<String> oldestFirst = Arrays.asList("June 02, 2024: Extra 2", "June 03, 2024: Extra 3",
                "June 04, 2024: Extra 4", "June 05, 2024: Extra 5", "June 06, 2024: Extra 6", "June 07, 2024: Extra 7",
                "June 15, 2024: Summer update notes", "June 18, 2024: How to install a resource pack",
                "June 20, 2024: New 128x128 packs arrive, Texture pack contest opens");
        // The wait's result is ignored here; the assertEquals that follows shows a readable
        // difference if the wait timed out.
        Device.settleUntil(() -> newsScreen().equals(oldestFirst), 10000);
        assertEquals(oldestFirst, newsScreen());
        // views collects every ImageView under the list, headers included, so all of them must
        // have a drawable by the deadline.
        assertTrue("every row shows its thumbnail", Device.settleUntil(() -> views(list(), ImageView.class).stream()
                .allMatch(thumbnail -> thumbnail.getDrawable() != null), 10000));

        filter().setSelection(0);
        List<String> newestFirst = new ArrayList<>(oldestFirst);
        // Only the day lines are reversed, so titles within one day, such as the two on June 20,
        // keep the same order in both directions.
        Collections.reverse(newestFirst);
        Device.settleUntil(() -> newsScreen().equals(newestFirst), 5000);
        assertEquals(newestFirst, newsScreen());
    }

    /** A news row opens its article (the server's HTML, '#' and '%' as they are) with the comment count on the button. */
    @Test
    public void newsRowOpensArticleWithCommentCount() {
        // The article for "New 128x128 packs arrive" loads content "h2"; the WebView data is
        // compared character for character, so any escaping of '#' or '%' would fail the check.
        BackendServer.state().html.put("h2", "<p style=\"color:#2a6\">100% new packs</p>");
        openNews();
        clickRow("New 128x128 packs arrive");
        // The button text only changes once the comment count has loaded, so this wait also gates
        // the assertions below.
        Device.settleUntil(() -> commentButton().equals("Comments (2)"), 5000);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof NewsDetailFragment);
        assertEquals(BackendServer.state().html.get("h2"),
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertEquals("Comments (2)", commentButton());
    }

    /** Comments oldest to newest; Send, signed in, posts the text and the reloaded list ends with it. */
    @Test
    public void commentsListAndSendingOnePostsAndReloads() {
        // Signing in first makes Send post the comment instead of starting sign-in.
        Device.signIn("user-rich", "Rita Rich");
        openComments("Texture pack contest opens");
        // The two seeded comments are more than a week old, so each shows its date rather than a
        // time ago.
        assertEquals(Arrays.asList("Rita Rich | Jun 20, 2024 | Count me in!",
                "Paul Poor | Jun 20, 2024 | What are the prizes?"), comments());

        type("Great contest");
        activity.findViewById(R.id.btnSendComment).performClick();
        Device.settleUntil(() -> comments().size() == 3, 5000);

        // The new comment was posted moments ago, so its time reads "0 minutes ago".
        assertEquals("Rita Rich | 0 minutes ago | Great contest", comments().get(2));
        // The server starts with five comments (signedOutOrBlankCommentIsNotSent asserts 5), so
        // the sixth, at index 5, is the one just sent.
        State.Comment sent = BackendServer.state().news_comments.get(5);
        assertEquals(Arrays.asList("1", "user-rich", "Great contest"),
                Arrays.asList(sent.news_id, sent.user_id, sent.comment_message));
        assertEquals("Comments (3)", commentButton());
    }

    /** Days are calendar days; filter 0 puts the newest day first and 1 the oldest, by date, not by label text. */
    @Test
    public void groupsByDayNewestOrOldestFirst() {
        NewsFragment news = openNews();
        // Edge cases: D at 23:59:59 on April 1 and C at 00:00:00 on April 2 fall on different
        // days; B is December 2023, so sorting by label text would put "December" between "April"
        // and "March".
        ArrayList<NewsItem> items = new ArrayList<>(Arrays.asList(news("A", "2024-04-02 18:00:00"),
                news("B", "2023-12-31 23:59:59"), news("C", "2024-04-02 00:00:00"), news("D", "2024-04-01 23:59:59"),
                news("E", "2024-03-30 08:00:00")));
        // A and C stay "A, C" in both orders, so titles inside a day are not re-sorted by time.
        List<String> newestFirst = Arrays.asList("April 02, 2024: A, C", "April 01, 2024: D", "March 30, 2024: E",
                "December 31, 2023: B");
        List<String> oldestFirst = new ArrayList<>(newestFirst);
        Collections.reverse(oldestFirst);

        // Called on the live fragment, so the screen shows this regrouped list in place of the
        // server's news.
        news.sortGroupByTime(items, 0);
        Device.settleUntil(() -> newsScreen().equals(newestFirst), 3000);
        assertEquals(newestFirst, newsScreen());
        news.sortGroupByTime(items, 1);
        Device.settleUntil(() -> newsScreen().equals(oldestFirst), 3000);
        assertEquals(oldestFirst, newsScreen());
    }

    /** A comment's time: minutes, then calendar days, then past a week its date; other text is refused. */
    @Test
    public void timeAgoCountsMinutesAndDaysThenGivesTheDate() throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Noon keeps the instant well inside the calendar day two days back, whatever the current
        // hour.
        Calendar twoDaysAgoAtNoon = Calendar.getInstance();
        twoDaysAgoAtNoon.add(Calendar.DAY_OF_MONTH, -2);
        twoDaysAgoAtNoon.set(Calendar.HOUR_OF_DAY, 12);
        // 301 000 ms is 5 minutes 1 second before now, which is shown as 5 whole minutes.
        assertEquals("5 minutes ago",
                TimeParse.getTimeAgo(format.format(new Date(System.currentTimeMillis() - 301_000))).toString());
        assertEquals("2 days ago", TimeParse.getTimeAgo(format.format(twoDaysAgoAtNoon.getTime())).toString());
        assertEquals("Jun 20, 2024", TimeParse.getTimeAgo("2024-06-20 11:00:00").toString());
        // The text is not in yyyy-MM-dd HH:mm:ss form, so the parse throws instead of returning a
        // value.
        assertThrows(ParseException.class, () -> TimeParse.getTimeAgo("20/06/2024"));
    }

    /** Signed out, Send starts sign-in and sends nothing; signed in, blank text is not sent. */
    @Test
    public void signedOutOrBlankCommentIsNotSent() {
        openComments("How to install a resource pack");
        type("Nice guide");
        activity.findViewById(R.id.btnSendComment).performClick();
        Device.settle(3000);
        // The text is still in the field, so the first Send neither posted nor cleared it.
        assertEquals("Nice guide", edit().getText().toString());

        Device.signIn("user-poor", "Paul Poor");
        // answerSignIn returns whether a sign-in had been asked for; it completes the sign-in that
        // the signed-out Send started.
        assertTrue("sign-in was asked for", Device.answerSignIn(activity));
        Device.settle(3000);
        // Whitespace-only text counts as blank and must not be posted.
        type("   ");
        activity.findViewById(R.id.btnSendComment).performClick();
        Device.settle(3000);

        // The server still holds its five comments, so neither tap sent anything; the article's
        // one comment is the only row.
        assertEquals(5, BackendServer.state().news_comments.size());
        assertEquals(1, comments().size());
    }

    private void openHome() {
        // setup() takes the activity through create, start and resume, so its drawer and content
        // are ready to use.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.settle(10000);
    }

    private NewsFragment openNews() {
        openHome();
        clickDrawer("News");
        // The server's default news span three days; waiting for three groups means the list has
        // loaded.
        Device.settleUntil(() -> newsScreen().size() == 3, 10000);
        return (NewsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private void openComments(String title) {
        openNews();
        clickRow(title);
        // The "(" appears only once the count has loaded; opening comments before that could race
        // the detail screen's loading.
        Device.settleUntil(() -> commentButton().contains("("), 5000);
        activity.findViewById(R.id.btnComment).performClick();
        Device.settle(5000);
    }

    private void clickDrawer(String entry) {
        ListView drawer = activity.findViewById(R.id.list_drawer);
        // Only the rows currently laid out are scanned, and each one's adapter position is its
        // index plus the first visible position, which is what performItemClick takes.
        for (int i = 0; i < drawer.getChildCount(); i++)
            if (((TextView) drawer.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString().equals(entry))
                drawer.performItemClick(drawer.getChildAt(i), drawer.getFirstVisiblePosition() + i, i);
    }

    private void clickRow(String title) {
        for (TextView t : views(list(), TextView.class))
            if (t.getId() == R.id.newsTitle && t.getText().toString().equals(title)) ((View) t.getParent()).performClick();
        Device.settle(5000);
    }

    private String commentButton() {
        return ((TextView) activity.findViewById(R.id.btnComment)).getText().toString();
    }

    private Spinner filter() {
        return activity.findViewById(R.id.spFilter);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private EditText edit() {
        return activity.findViewById(R.id.edtComment);
    }

    private void type(String text) {
        edit().setText(text);
    }

    /** The news list as shown: "day header: title, title" a day, top to bottom. */
    private List<String> newsScreen() {
        List<String> lines = new ArrayList<>();
        RecyclerView days = list();
        // The null check lets settleUntil poll this before the news fragment has inflated its
        // list.
        for (int i = 0; days != null && i < days.getChildCount(); i++) {
            View day = days.getChildAt(i);
            List<String> titles = new ArrayList<>();
            // Every TextView inside a day's inner list is taken as a title, in view-tree order.
            for (TextView t : views(day.findViewById(R.id.groupRecyclerView), TextView.class)) titles.add(t.getText().toString());
            lines.add(((TextView) day.findViewById(R.id.groupTitle)).getText() + ": " + String.join(", ", titles));
        }
        return lines;
    }

    /** The comment rows as shown: "user | time | text", top to bottom. */
    private List<String> comments() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.rcComment);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txt_username)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.txt_pubTime)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.txt_comment)).getText());
        }
        return rows;
    }

    /**
     * Walks depth-first in pre-order and includes the root itself when it matches the type.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    private static void addNews(String title, String createAt) {
        State.News n = new State.News();
        n.news_id = title;
        n.news_title = title;
        // The id is the title and the thumbnail URL is built from the title with spaces turned to
        // dashes; every added news shares content "h1".
        n.news_thumb_url = "https://service.example/mine-craft-sv/images/" + title.replace(' ', '-') + ".png";
        n.news_content_id = "h1";
        n.news_create_at = createAt;
        BackendServer.state().news.add(n);
    }

    private static NewsItem news(String title, String createAt) {
        // Only the title and date are set, which is all sortGroupByTime reads in
        // groupsByDayNewestOrOldestFirst.
        NewsItem n = new NewsItem();
        n.setNewsTitle(title);
        n.setNewsCreateAt(createAt);
        return n;
    }
}
