/*
 * Shows the comments of one news item and lets a signed-in user post a new one. setData must
 * receive a NewsItem before the view is created, because both requests cast item to NewsItem when
 * Volley asks for their form parameters. onCreateView binds the views, injects the services and
 * then calls setupView, which builds the list and starts the first loadComment. Each load posts
 * the news id with a limit of 50, reverses the returned array, hands it to the adapter, reports
 * the count to NewsDetailFragment and scrolls to the last row. A comment that posts with code 200
 * triggers another full load.
 */
package com.talberen.mcpecenter.texture.Features.News.Comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.texture.Network.Models.NewsComment;
import com.talberen.mcpecenter.texture.Network.Models.NewsItem;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.Utils;
import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewsCommentFragment extends FragmentPattern {
    /**
     * Arrays.asList writes through to this array, so after the reverse in loadComment it holds the
     * comments in reversed order.
     */
    NewsComment[] itemComments;

    @BindView(R.id.rcComment)
    RecyclerView rcComment;

    @BindView(R.id.edtComment)
    EditText edtComment;

    Boolean isLogin = false;

    @Inject
    IVolleyService volleyService;
    @Inject
    IAuthenticationService authenticationService;

    NewsCommentAdapter adapter;
    /**
     * Null when the view is first created, so the adapter starts without a source; each successful
     * load replaces it.
     */
    ArrayList arrayList;
    public Object item;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_comment, container, false);
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        setupView();
        return view;
    }

    private void setupView() {
        // If the view is recreated after a load, arrayList still holds the last fetched list, so
        // the rows show again before the new request returns.
        adapter = new NewsCommentAdapter(getContext(),volleyService, arrayList);
        rcComment.setAdapter(adapter);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.decoration));
        rcComment.addItemDecoration(mDividerItemDecoration);
        rcComment.setHasFixedSize(true);

        // A grid with a span count of 1 lays rows out as a single vertical column.
        GridLayoutManager glmanager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);

        rcComment.setLayoutManager(glmanager);
        loadComment();
    }

    public void loadComment() {
        // onDoing only builds the request and queues it. Volley's add returns without waiting, so
        // the reply is handled later in the listener, not in onTaskComplete.
        new ProgressAsyncTask(getContext()) {
            @Override
            public void onDoing() {

                RequestQueue queue = volleyService.getRequestQueue(NewsCommentFragment.this.getContext());
                StringRequest myReq = new StringRequest(Request.Method.POST, "https://comments.example/mine-craft-sv/index.php/news/get_news_comment",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                itemComments = JsonConvert.getArray(response, NewsComment[].class);

                                // Passes the number of comments the server returned to the detail
                                // screen through its static instance, so that instance must be set
                                // while this fragment is loading.
                                NewsDetailFragment.newsDetailFragment.changeBtnCommentCount(itemComments.length);
                                List<NewsComment> list = Arrays.asList(itemComments);
                                // Reverses in place. For example, a reply of [c1, c2, c3] becomes
                                // [c3, c2, c1], and the scroll below goes to index 2, which puts
                                // c1, the server's first entry, at the bottom.
                                Collections.reverse(list);

                                arrayList = ArrayConvert.toArrayList(list);
                                adapter.setDataSource(arrayList);
                                rcComment.scrollToPosition(adapter.getDataSource().size() - 1);


                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failed load only logs; the adapter keeps whatever list it
                                // already had.
                                System.out.println("Error");

                            }
                        }) {
                    // Volley calls this when it builds the POST body and form-encodes the returned
                    // map, so item is read at send time, not when the request is created.
                    protected Map<String, String> getParams() {

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("news_id", ((NewsItem) (item)).getNewsId());
                        params.put("limit_amount", "50");
                        return params;
                    }
                    ;
                };

                // Turning off the cache makes every load, including the reload after posting, go
                // to the server instead of reusing a cached reply.
                myReq.setShouldCache(false);

                queue.add(myReq);
            }

            @Override
            public void onTaskComplete(Void result) {

            }
        }.execute();
    }


    @OnClick(R.id.btnSendComment)
    public void sendComment() {
        // The auth check runs first. If isLogin is false right after it, nothing is sent and the
        // field keeps its text.
        authenticationService.CheckAuthState(getActivity());
        if (authenticationService.isLogin()) Comment();
    }

    private void Comment() {
        final String comment = edtComment.getText().toString();
        // The field is cleared before the blank check, so whitespace-only input is also discarded.
        // Text that fails to send is put back.
        edtComment.setText("");
        // A trimmed comparison means input such as "   " counts as empty.
        if (!comment.trim().equals("")) {
            new ProgressAsyncTask(getContext()) {
                @Override
                public void onDoing() {

                    RequestQueue queue = volleyService.getRequestQueue(NewsCommentFragment.this.getContext());
                    StringRequest myReq = new StringRequest(Request.Method.POST, "https://comments.example/mine-craft-sv/index.php/news/create_news_comment",
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    // Only the first element of the returned array is checked. Any
                                    // code other than 200 leaves the list unchanged and does not
                                    // restore the typed text.
                                    com.talberen.mcpecenter.texture.Network.Models.Response[] data = JsonConvert.getArray(response, com.talberen.mcpecenter.texture.Network.Models.Response[].class);

                                    if (data[0].getResponseCode() == 200) {

                                        loadComment();
                                    }


                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    System.out.println("Error");
                                    // Puts back the text captured before sending, which replaces
                                    // anything typed since then.
                                    edtComment.setText(comment);
                                    // getString needs the fragment to be attached, so the message
                                    // is shown only while it is added.
                                    if (isAdded()) Utils.showMessage(getContext(), getString(R.string.connection_failed));

                                }
                            }) {
                        protected Map<String, String> getParams() {

                            Map<String, String> params = new HashMap<String, String>();
                            params.put("news_id", ((NewsItem) (item)).getNewsId());
                            // The author id is the uid of the current Firebase user from the
                            // authentication service.
                            params.put("user_id", authenticationService.getFireBaseUser().getUid());
                            params.put("comment_message", comment);
                            return params;
                        }
                        ;
                    };

                    myReq.setShouldCache(false);

                    queue.add(myReq);
                }

                @Override
                public void onTaskComplete(Void result) {

                }
            }.execute();
        }
    }

    /**
     * Stores the item used as the news id in both requests, and it must be a NewsItem.
     */
    public void setData(Object item) {
        this.item = item;
    }

}
