/*
 * Shows one news item: it inflates the detail layout, loads the item's HTML body into a web view
 * and shows the comment count on the comment button. setData must supply the NewsItem before the
 * view is created, because onCreateView passes it to NewsDetailView and both network calls read
 * its ids. Injection must finish before loadContent and countComment run, since both use
 * volleyService to get the request queue. Each call posts a form through Volley with caching off.
 * The response listeners then update the view that NewsDetailView holds.
 */
package com.talberen.mcpecenter.texture.Features.News;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Network.Models.NewsComment;
import com.talberen.mcpecenter.texture.Network.Models.NewsItem;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailFragment extends FragmentPattern {
    /**
     * Set to the most recently created view's fragment in onCreateView, so it holds whichever
     * detail screen was built last.
     */
    public static NewsDetailFragment newsDetailFragment;
    static final String TAG = "NewsDetailFragment";
    @Inject
    IVolleyService volleyService;

    NewsDetailView newsDetailView;
    NewsItem newsItem;
    /**
     * Filled by the comment request's response, and null until that response arrives.
     */
    NewsComment[] itemComments;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        newsDetailFragment = this;
        // newsItem is handed over here, so any setData call after this point does not reach the
        // view or its comment button.
        newsDetailView = new NewsDetailView(view, getActivity(), newsItem);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);

        loadContent();
        countComment();

        ((MainActivity) getContext()).setBackIcon();

        return view;
    }

    /**
     * Called from the comment response listener, which passes the length of the parsed comment
     * array.
     */
    public void changeBtnCommentCount (int count){
        newsDetailView.changeBtnCommentName(count);
    }

    /**
     * Posts news_id and limit_count "20" and uses the length of the returned array as the count.
     * The button therefore shows however many comments the server sends back. For example, a reply
     * with 7 comments makes it read the tab_comment text followed by " (7)".
     */
    public void countComment() {
        ProgressAsyncTask getComments = new ProgressAsyncTask(getContext()) {
            @Override
            public void onDoing() {
                String urlProvider = "https://news-api.example/mine-craft-sv/index.php/news/get_news_comment";

                RequestQueue queue = volleyService.getRequestQueue(getContext());

                StringRequest stringRequest = new StringRequest(Request.Method.POST, urlProvider,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                itemComments = JsonConvert.getArray(response, NewsComment[].class);
                                changeBtnCommentCount(itemComments.length);
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("Error");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("news_id", newsItem.getNewsId());
                        params.put("limit_count", "20");
                        return params;
                    }
                };

                // With caching off, each visit to the screen asks the server again instead of
                // reusing an earlier reply.
                stringRequest.setShouldCache(false);
                queue.add(stringRequest);
            }

            @Override
            public void onTaskComplete(Void result) {
            }
        };
        getComments.execute();
    }

    /**
     * Posts the item's html_content_id and expects a JSON array whose first object has an
     * html_content string. That string is decoded with Html.fromHtml and loaded into the web view
     * with JavaScript enabled.
     */
    public void loadContent() {
        ProgressAsyncTask postData = new ProgressAsyncTask(getContext()) {
            @Override
            public void onDoing() {
                String urlProvider = "https://news-api.example/mine-craft-sv/index.php/MainHome/get_html_content";

                RequestQueue queue = volleyService.getRequestQueue(getContext());

                StringRequest stringRequest = new StringRequest(Request.Method.POST, urlProvider,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.e(TAG, response);
                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    // An empty array makes getJSONObject(0) throw JSONException.
                                    // It is caught below and only printed, so the web view stays
                                    // blank.
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                                    String files_data = jsonObject.getString("html_content");
                                    Log.e(TAG, String.valueOf(Html.fromHtml(files_data)));

                                    // The content is decoded by Html.fromHtml first, and the
                                    // resulting text is then given to the web view as UTF-8
                                    // text/html, so '#' and '%' in it are read as they are.
                                    String dataC = Html.fromHtml(files_data).toString();

                                    newsDetailView.webView.getSettings().setJavaScriptEnabled(true);
                                    newsDetailView.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                    newsDetailView.webView.getSettings().setUseWideViewPort(true);
                                    // With a null base URL, relative links in the content have no
                                    // page to resolve against.
                                    newsDetailView.webView.loadDataWithBaseURL(null, dataC, "text/html", "UTF-8", null);
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("Error");
                        // A reply can arrive after the fragment has left its activity. getString
                        // would then fail, so the message is only shown while the fragment is
                        // added.
                        if (isAdded()) Utils.showMessage(getContext(), getString(R.string.connection_failed));
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("html_content_id", newsItem.getNewsContentId());
                        return params;
                    }
                };

                stringRequest.setShouldCache(false);
                queue.add(stringRequest);
            }

            @Override
            public void onTaskComplete(Void result) {
            }
        };
        postData.execute();
    }

    /**
     * Returns the display width as a percentage of 300 pixels. For example, a width of 1080 gives
     * 1080 / 300 = 3.6, times 100 is 360.
     */
    private int getScale(){
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        Double val = new Double(width)/new Double(300);
        val = val * 100d;
        return val.intValue();
    }

    /**
     * The argument must be a NewsItem, or the cast throws ClassCastException.
     */
    public void setData(Object object){
        newsItem = (NewsItem) object;
    }
}
