/*
 * Lists news items grouped by the day they were created, with a spinner that switches between
 * newest-first and oldest-first. onCreateView injects the services and starts loadNewsList, which
 * queues the news request and sets up the recycler adapter. It then wires the spinner and
 * registers a back-stack listener. Each successful response stores the items and calls
 * sortGroupByTime, which rebuilds the day groups in the order the spinner shows. The spinner
 * reuses the stored items to regroup without another request, and tapping an item opens its detail
 * through goNewsDetailService.
 */
package com.talberen.mcpecenter.texture.Features.News;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;
import co.pamobile.pacore.View.GroupRecycler.GroupAdapter;
import co.pamobile.pacore.View.GroupRecycler.GroupItem;
import co.pamobile.pacore.View.GroupRecycler.GroupOnItemClickListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.News.NewsDataList.GroupNewsAdapter;
import com.talberen.mcpecenter.texture.Network.Models.NewsItem;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IGoNewsDetailService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.texture.Utils.TimeParse;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewsFragment extends FragmentPattern {
    String TAG = "NewsFragment";

    GroupAdapter groupAdapter;
    ArrayList<GroupItem> groupItemArrayList;
    NewsView newsView;
    /**
     * Spinner positions follow this array: 0 is newest and 1 is oldest, which are the filter
     * values GroupComparator understands.
     */
    ArrayList<String> arrCategory = null;
    String[] arrFilter = null;

    Object item;

    @Inject
    public IVolleyService volleyService;
    @Inject
    IGoNewsDetailService goNewsDetailService;

    /**
     * Holds the last parsed response and is null before the first successful load. The spinner
     * handler regroups these instead of fetching again.
     */
    public NewsItem[] items;
    /** The back-stack listener of the current view, removed with it. */
    FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The listener added in onCreateView is removed here. Without this, the activity's fragment
     * manager would keep calling into a fragment whose view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    /**
     * The back-stack listener also calls this when a NewsFragment becomes the top of R.id.content
     * again, which restores the back icon.
     */
    @Override
    public void onResume() {
        ((MainActivity) getContext()).setBackIcon();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        // NewsView binds the spinner and recycler that loadNewsList and setupSpinner use, so it
        // must exist before either runs.
        newsView = new NewsView(view);

        // init sort filter options
        arrFilter = new String[]{getString(R.string.newest), getString(R.string.oldest)};

        // loadNewsList creates groupAdapter, which sortGroupByTime needs. The spinner handler can
        // call that sort, so this must run first.
        loadNewsList();
        setupSpinner();

        ((MainActivity) getContext()).setBackIcon();

        // The listener is stored as it is registered, so onDestroyView removes the same instance.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener = getListener());

        return view;
    }

    /**
     * Builds a listener that finds the fragment now in R.id.content after any back-stack change.
     * If that fragment is a NewsFragment, it calls its onResume directly. Popping a detail or
     * comment screen then resets the back icon, even though the system does not resume this
     * fragment in that case.
     */
    public FragmentManager.OnBackStackChangedListener getListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                if(getActivity() != null) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if (manager != null) {
                        Fragment currentFrag = manager.findFragmentById(R.id.content);
                        if (currentFrag instanceof NewsFragment ) {
                            currentFrag.onResume();
                        }
                    }
                }
            }
        };
    }

    /**
     * Selecting a position regroups the stored items in that order. While items is still null, for
     * example before the first response arrives, a selection does nothing.
     */
    private void setupSpinner() {
        List<String> filterList = Arrays.asList(arrFilter);
        final ArrayAdapter<String> filterAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_layout, filterList);
        newsView.spFilter.setAdapter(filterAdapter);
        newsView.spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (items != null) {
                    ArrayList<NewsItem> list = ArrayConvert.toArrayList(Arrays.asList(items));
                    sortGroupByTime(list, position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Queues the request for the latest items, then sets the adapter over an empty group list. The
     * response later fills both the list and the adapter through sortGroupByTime.
     */
    public void loadNewsList() {
        groupItemArrayList = new ArrayList<>();

        // Call webservice
        Map<String, String> params = new HashMap<>();
        // Sent as the limit_amount form field of the request.
        params.put("limit_amount", "10");
        // create our new AsyncTask
        GetAllNewsItem getAllNewsTask = new GetAllNewsItem(getContext(), params);
        // execute the async task
        getAllNewsTask.execute();

        groupAdapter = new GroupNewsAdapter(getContext(), ArrayConvert.toObjectArray(groupItemArrayList));
        groupAdapter.setGroupOnItemClickListener(new GroupOnItemClickListener() {
            @Override
            public void OnGroupItemClick(int groupPosition, int posPlacement) {
                Log.e(TAG, String.valueOf(groupPosition) + ":" + String.valueOf(posPlacement));

                // groupPosition indexes the day group, and posPlacement indexes the item within that
                // group.
                GroupItem currentGroupItem = (GroupItem) groupAdapter.getDataSource().get(groupPosition);
                // The group's item list is indexed by posPlacement, and that item is handed to the
                // detail service.
                goNewsDetailService.goNewsDetailItem(getContext(), currentGroupItem.getListSingleItem().get(posPlacement));
            }
        });
        //send bump data to Recyclerview
        newsView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        newsView.recyclerView.setAdapter(groupAdapter);
        newsView.recyclerView.setHasFixedSize(false);
        newsView.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Groups items by the day they were created and orders the groups using filter. For example,
     * if two items fall on one day and one on another, two groups result, holding 2 and 1 items,
     * each labelled with that day in the "MMMM dd, yyyy" form.
     */
    public void sortGroupByTime(ArrayList<NewsItem> arrItems, int filter) {
        ArrayList<String> arrDate = new ArrayList<>();
        // Grouping
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd, yyyy");

        for (NewsItem item : arrItems) {
            // Formatting to a day label drops the time of day, so items from the same day share
            // one label. Only the first occurrence of each label is kept.
            String date =  formatter.format(TimeParse.format(item.getNewsCreateAt(), "yyyy-MM-dd HH:mm:ss"));
            if (!arrDate.contains(date)){
                arrDate.add(date);
            }
        }

        // Both the list and the adapter are cleared first, so regrouping after a spinner change
        // replaces the groups instead of adding duplicates.
        groupItemArrayList.clear();
        groupAdapter.clearDataSource();
        // Sort group by time
        Collections.sort(arrDate, new GroupComparator(filter));

        // Each label scans every item, and items inside a group keep their order from the
        // response.
        for (String item: arrDate){
            ArrayList<NewsItem> arrNewsItem = new ArrayList<>();
            for (NewsItem listItem : arrItems){
                if (item.equals(formatter.format(TimeParse.format(listItem.getNewsCreateAt(), "yyyy-MM-dd HH:mm:ss")))){
                    arrNewsItem.add(listItem);
                }
            }
            GroupItem groupItem = new GroupItem(item, ArrayConvert.toObjectArray(arrNewsItem));
            groupItemArrayList.add(groupItem);
            // The data source is reset after every group. Only the state after the last group
            // matters, and it holds all groups.
            groupAdapter.setDataSource(ArrayConvert.toObjectArray(groupItemArrayList));
        }
        // Update adapter
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Filter 0 sorts later days first and filter 1 earlier days first. Any other value makes all
     * labels equal, so the stable sort keeps their first-seen order.
     */
    private class GroupComparator implements Comparator {
        int filter = 0;
        GroupComparator(int filter) {
            this.filter = filter;
        }

        public int compare(Object obj1, Object obj2) {
            if (filter == 0)
                return TimeParse.format((String) obj2, "MMMM dd, yyyy").compareTo(TimeParse.format((String) obj1, "MMMM dd, yyyy"));
            else if (filter == 1)
                return TimeParse.format((String) obj1, "MMMM dd, yyyy").compareTo(TimeParse.format((String) obj2, "MMMM dd, yyyy"));

            return 0;
        }
    }

    public void setData(Object item){
        this.item = item;
    }

    /**
     * Posts params to the news endpoint. On success it replaces items and regroups them in the
     * order the spinner currently shows.
     */
    public class GetAllNewsItem extends ProgressAsyncTask {
        /**
         * Returned as-is from getParams, so the caller's map is exactly what gets posted.
         */
        Map<String, String> params;

        public GetAllNewsItem(Context context, Map<String, String> params) {
            super(context);
            this.params = params;
        }

        @Override
        public void onDoing() {
            String urlProvider = "https://news-api.example/mine-craft-sv/index.php/general/get_all_newest_news";

            RequestQueue queue = volleyService.getRequestQueue(getContext());

            StringRequest stringRequest = new StringRequest(Request.Method.POST, urlProvider,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // If parsing yields null, the groups on screen stay as they were, and
                            // the spinner handler does nothing until a later load succeeds.
                            items = JsonConvert.getArray(response, NewsItem[].class);
                            if (items != null) {
                                ArrayList<NewsItem> list = ArrayConvert.toArrayList(Arrays.asList(items));
                                // The spinner's current position is used so fresh data appears in
                                // the order the user last chose.
                                sortGroupByTime(list, newsView.spFilter.getSelectedItemPosition());
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("Error");
                    // The guard avoids calling getString when the reply comes after the fragment
                    // has been detached.
                    if (isAdded()) Utils.showMessage(getContext(), getString(R.string.connection_failed));
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    return params;
                }
            };

            // With caching off, every load asks the server instead of reusing an earlier reply.
            stringRequest.setShouldCache(false);
            queue.add(stringRequest);
        }

        @Override
        public void onTaskComplete(Void result) {
        }
    }
}
