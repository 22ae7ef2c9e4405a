/*
 * A fragment that shows a filterable list of items in batches of ten. It gets the full list from a
 * server (all items, or the popular ones of one size) or from setTotalItems. Every load ends in
 * filterItemsByCategory, which passes the kept items to sortGroupByTime to sort them or pick
 * favorites into listAfterFilter. SplitListAfterFilter then moves the first batch into
 * listCurrentItems for the adapter, and later batches move over when the adapter's load-more
 * callback fires. onCreateView reads load_type and item_type, so setLoad_type, setItemType and
 * setTotalItems only take effect if called before it.
 */
package com.talberen.mcpecenter.texture.Features.ListItem;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.ListItem.DataList.OnLoadMoreListener;
import com.talberen.mcpecenter.texture.Features.ListItem.DataList.SingleListItemAdapter;
import com.talberen.mcpecenter.texture.Model.Const;
import com.talberen.mcpecenter.texture.Model.LOAD_TYPE;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.Process.NetworkAsyncTask;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;
import com.talberen.mcpecenter.texture.Utils.TimeParse;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FragmentListItem extends FragmentPattern {

    static final String TAG = "Fragment ListItem";
    @Inject
    public IVolleyService volleyService;
    ListItemView listItemView;
    /**
     * Items handed to the adapter so far. It grows by batches taken from listAfterFilter and is
     * cleared on each new filter.
     */
    public ArrayList<Item> listCurrentItems = new ArrayList<>();
    /**
     * Filtered, sorted items not yet shown. Batches are always taken from index 0.
     */
    public ArrayList<Item> listAfterFilter = new ArrayList<>();
    ArrayList<String> arrCategory = null;
    String[] arrFilter = null;
    /**
     * The full unfiltered list. It stays null until a server reply or setTotalItems sets it, which
     * the spinner listeners check before filtering.
     */
    public ArrayList<Item> totalItems;
    /**
     * An index into Const.sizes, used for the POPULAR request and the category spinner label. A
     * value outside that array throws.
     */
    int item_type;
    /**
     * A category id to filter on, where 0 keeps every category.
     */
    int currentCategory = 0;
    /**
     * The selected position in arrFilter, which is also the ItemComparator sort type: 0 newest, 1
     * by download count, 2 favorites.
     */
    int currentFilter = 0;
    SingleListItemAdapter listItemAdapter;
    /**
     * Shown from onCreateView until the first filtered result or a failed load.
     */
    AlertDialog alertDialog;
    private LOAD_TYPE load_type = LOAD_TYPE.ALL;
    protected Handler handler;
    private LinearLayoutManager mLayoutManager;
    /** The back-stack listener of the current view, removed with it. */
    FragmentManager.OnBackStackChangedListener backStackListener;

    public void setLoad_type(LOAD_TYPE load_type) {
        this.load_type = load_type;
    }

    public FragmentListItem() {
        super();
        // A Handler made with no looper is bound to the constructing thread's looper. The delayed
        // load-more batches run on it.
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removes the same listener instance stored in onCreateView, so a destroyed view
        // stops reacting to back-stack changes.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onResume() {
        ((MainActivity) getContext()).setBackIcon();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.tint_ic_action_back));
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_item, parent, false);
        alertDialog = Utils.simpleProgressDialog(getContext());
        // The dialog is shown before any load starts. sortGroupByTime or loadFailed dismisses it.
        alertDialog.show();
        loadAnalytics();
        listItemView = new ListItemView(v);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        // The order of these labels must match the ItemComparator sort types 0, 1 and 2.
        // setupSpinner reads this array, so it is built first.
        arrFilter = new String[]{getString(R.string.newest), getString(R.string.hottest), getString(R.string.favorites)};
        // The adapter must exist before any filtering, because the ITEMS branch below filters at
        // once and SplitListAfterFilter writes to the adapter.
        SetupAdapter();
        setupSpinner();
        if (load_type.equals(LOAD_TYPE.ALL)) {
            LoadListItems();
        } else if (load_type.equals(LOAD_TYPE.POPULAR)) {
            LoadHotItems();
        } else {
            // Items given through setTotalItems are shown as they are: nothing to fetch or refresh.
            listItemView.swipeRefreshLayout.setEnabled(false);
            filterItemsByCategory(currentCategory, currentFilter);
        }

        ((MainActivity) getContext()).setBackIcon();
        // The listener is kept in a field so that onDestroyView can remove this exact instance.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener = getListener());
        return v;
    }

    private void LoadListItems() {
        // The reply is parsed as a JSON array of Item into totalItems. The refresh spinner is
        // stopped, and the list is refiltered with the current category and sort.
        NetworkAsyncTask networkAsyncTask = new NetworkAsyncTask(getActivity()) {
            @Override
            public void Response(String response) {
                listCurrentItems.clear();
                totalItems = ArrayConvert.toArrayList(JsonConvert.getArray(response, Item[].class));
                listItemView.swipeRefreshLayout.setRefreshing(false);
                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type_id", "5");
                params.put("limit_amount", "0");
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://server.example/mine-craft-sv/index.php/general/get_item_by_type";
            }

            @Override
            public void OnError(String error) {
                loadFailed();
            }
        };
        networkAsyncTask.execute();
    }

    private void LoadHotItems() {
        // This is the same flow as LoadListItems, but the request carries the size chosen by
        // item_type.
        NetworkAsyncTask networkAsyncTask = new NetworkAsyncTask(getActivity()) {
            @Override
            public void Response(String response) {
                listCurrentItems.clear();
                totalItems = ArrayConvert.toArrayList(JsonConvert.getArray(response, Item[].class));
                listItemView.swipeRefreshLayout.setRefreshing(false);
                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("item_type", "5");
                params.put("size", Const.sizes[item_type]);
                params.put("limit_count", "0");
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://server.example/mine-craft-sv/index.php/MainHome/get_hot_texture_by_size";
            }

            @Override
            public void OnError(String error) {
                loadFailed();
            }
        };
        networkAsyncTask.execute();
    }

    /**
     * A failed load ends the progress dialog and the refresh, so the screen is not left blocked,
     * and tells the user.
     */
    private void loadFailed() {
        // The callback can arrive after the fragment is detached, when getString and getContext
        // would fail.
        if (!isAdded()) return;
        alertDialog.dismiss();
        listItemView.swipeRefreshLayout.setRefreshing(false);
        Utils.showMessage(getContext(), getString(R.string.connection_failed));
    }

    private void loadAnalytics() {
        // Any analytics failure is printed and ignored, so it never stops the view from being
        // created.
        try {
            Tracker mTracker = ((MineCraftApp) getActivity().getApplication()).getTracker(
                    MineCraftApp.TrackerName.APP_TRACKER, "UA-XXXXXXXX-X");
            mTracker.enableAdvertisingIdCollection(true);
            mTracker.setScreenName("Texture List Screen");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On every back-stack change, if the fragment now in R.id.content is a FragmentListItem (any
     * instance, not only this one), its onResume runs again. This restores the back icon and the
     * up indicator.
     */
    public FragmentManager.OnBackStackChangedListener getListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                if (getActivity() != null) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();

                    if (manager != null) {
                        Fragment currFrag = manager.findFragmentById(R.id.content);
                        if (currFrag instanceof FragmentListItem) {
                            currFrag.onResume();
                        }
                    }

                }
            }
        };
    }

    public void SetupAdapter() {

        // A refresh reloads all items for ALL and hot items for any other type. ITEMS lists have
        // refresh disabled in onCreateView.
        listItemView.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (load_type.equals(LOAD_TYPE.ALL)) {
                LoadListItems();
            } else {
                LoadHotItems();
            }
        });

        listItemView.recyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());
        listItemView.recyclerView.setLayoutManager(mLayoutManager);

        // The adapter starts empty. Data reaches it only through setDataSource.
        listItemAdapter = new SingleListItemAdapter(getContext(), new ArrayList<>(), listItemView.recyclerView);
        listItemView.recyclerView.setAdapter(listItemAdapter);
        listItemAdapter.setAdapterLoadListener(new AdapterLoadListener() {
            @Override
            public void onLoadFinish() {
            }
        });

        //set load more listener for the RecyclerView adapter
        listItemAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Each load-more request moves the next batch after a 1000 ms delay.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listAfterFilter.size() == 0)
                            return;
                        // The batch size depends on totalItems, not on what is left. Example: with
                        // 40 total and 15 waiting, 10 move and 5 stay. The loop stops early once
                        // listAfterFilter is empty.
                        if (totalItems.size() >= 10) {
                            for (int i = 0; i < 10; i++) {
                                if (listAfterFilter.size() > 0 && listAfterFilter.get(0) != null) {
                                    listCurrentItems.add(listAfterFilter.get(0));
                                    listAfterFilter.remove(0);
                                    listItemAdapter.setLoaded();
                                } else {
                                    break;
                                }
                            }
                            listItemAdapter.notifyDataSetChanged();
                        } else {
                            // With fewer than 10 items in total, everything still waiting moves in
                            // one go.
                            listCurrentItems.addAll(listAfterFilter);
                            listAfterFilter.clear();
                            listItemAdapter.notifyItemInserted(listCurrentItems.size());
                            listItemAdapter.setLoaded();
                        }

                        // The same listCurrentItems object is passed on every batch.
                        listItemAdapter.setDataSource(listCurrentItems);
                    }
                }, 1000);

            }
        });

        //set item click listener for the RecyclerView adapter
        listItemAdapter.setOnItemClickListener((position, data) -> {
            // The clicked data is cast to Item and opened in the detail screen.
            new GoDetailAction().goDetail(getActivity(), (Item) data);
        });

    }

    public void setItemType(int item_type) {
        this.item_type = item_type;

    }

    /**
     * The list then shows exactly these items and never loads any from the server. A null array
     * becomes an empty list, so filtering then yields nothing.
     */
    public void setTotalItems(Item[] totalItems) {
        load_type = LOAD_TYPE.ITEMS;
        if (totalItems == null) {
            this.totalItems = new ArrayList<>();
            return;
        }
        this.totalItems = ArrayConvert.toArrayList(totalItems);
    }

    private void setupSpinner() {
        arrCategory = new ArrayList<>();
        // The category spinner holds one entry and is disabled, so currentCategory stays 0, which
        // means no category filter. Only a POPULAR list is of one size.
        arrCategory.add(load_type.equals(LOAD_TYPE.POPULAR) ? Const.sizes[item_type] : getString(R.string.all_type));
        // The spinner holds its single entry. Its listener still refilters if a selection event
        // arrives once totalItems is set.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, arrCategory);
        listItemView.spCategory.setAdapter(arrayAdapter);

        listItemView.spCategory.setFocusable(false);
        listItemView.spCategory.setClickable(false);
        listItemView.spCategory.setEnabled(false);
        listItemView.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentCategory = position;
                // Before the server reply arrives, there is nothing to filter. The load's own
                // callback filters later.
                if (totalItems == null) return;
                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<String> listFilters = Arrays.asList(arrFilter);
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, listFilters);
        listItemView.spFilter.setAdapter(filterAdapter);
        // Position 0 (newest) matches currentFilter's starting value.
        listItemView.spFilter.setSelection(0);

        listItemView.spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentFilter = position;
                if (totalItems == null) return;
                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Shows the first batch of a new filter result. With 10 or more items, exactly 10 move,
     * stopping early at a null head. With fewer, all of them move. Example: 23 filtered items
     * leave 10 shown and 13 waiting. The adapter's loading flag is cleared first, and the result
     * is handed over with setDataSource.
     */
    public void SplitListAfterFilter() {
        listItemAdapter.loading = false;
        if (listAfterFilter.size() >= 10) {
            for (int i = 0; i < 10; i++) {
                if (listAfterFilter.get(0) != null) {
                    listCurrentItems.add(listAfterFilter.get(0));
                    listAfterFilter.remove(0);
                } else {
                    break;
                }
            }
        } else {
            listCurrentItems.addAll(listAfterFilter);
            listAfterFilter.clear();
        }
        listItemAdapter.setDataSource(listCurrentItems);
    }


    /**
     * filter is a category id (0 for all) and filterType is the sort type. totalItems must not be
     * null here. Items with a null category id are dropped even when filter is 0. A category id
     * that is not an integer string makes Integer.valueOf throw.
     */
    public void filterItemsByCategory(int filter, int filterType) {
        listAfterFilter.clear();
        listCurrentItems.clear();

        ArrayList<Item> tempList = new ArrayList<>();

        for (Item item : totalItems) {
            if (item.getCategoryId() == null)
                continue;
            if (filter == 0) {
                tempList.add(item);
            } else {
                if (Integer.valueOf(item.getCategoryId()) == filter) {
                    tempList.add(item);
                }
            }
        }
        // Both lists are cleared above, so each call rebuilds the view from totalItems alone.
        sortGroupByTime(new ItemComparator(filterType), tempList);
    }


    /**
     * Matches by equal item id. A null list counts as empty, so the answer is then false.
     */
    public boolean checkExist(Item item, ArrayList<Item> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemId().equals(item.getItemId())) {
                return true;
            }
        }
        return false;

    }

    /**
     * For sort type 2, it keeps only the items whose id is among the saved favorites, in their
     * listItems order, without sorting. Any other type keeps every item and sorts a copy with the
     * comparator. It then dismisses the progress dialog and shows the first batch.
     */
    public void sortGroupByTime(ItemComparator comparator, ArrayList<Item> listItems) {
        listAfterFilter.clear();
        SharedPreference preference = new SharedPreference();
        if (comparator.sortType == 2) {//favorites list
            ArrayList<Item> elements = preference.getFavorites(getContext());
            for (int i = 0; i < listItems.size(); i++) {
                if (checkExist(listItems.get(i), elements)) {
                    listAfterFilter.add(listItems.get(i));
                }
            }
        } else {
            listAfterFilter.addAll(listItems);
            Collections.sort(listAfterFilter, comparator);
        }

        try {
            // A dismiss failure is printed and ignored so that the list is still split and shown.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SplitListAfterFilter();
    }


    /**
     * Sort type 0 puts the newest create time first, 1 puts the highest download count first, and
     * 2 puts the oldest create time first.
     */
    class ItemComparator implements Comparator<Item> {
        int sortType = 0;

        ItemComparator(int sortType) {
            this.sortType = sortType;
        }

        public int compare(Item m1, Item m2) {
            if (sortType == 0) {
                // m2 and m1 are swapped to sort descending. The create times are parsed to Dates,
                // which compare in time order.
                Date date1 = TimeParse.format(m2.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                Date date2 = TimeParse.format(m1.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                return date1.compareTo(date2);
            } else if (sortType == 1) {
                // Example: with download counts 50 (m1) and 120 (m2), 120.compareTo(50) is
                // positive, so the 120 item sorts first.
                return Integer.valueOf(m2.getDownloadCount()).compareTo(Integer.valueOf(m1.getDownloadCount()));
            } else if (sortType == 2) {
                return TimeParse.format(m1.getCreateTime(), "yyyy-MM-dd HH:mm:ss").compareTo(TimeParse.format(m2.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            }
            // Any other sort type makes all items equal. Collections.sort is stable, so the order
            // is then left unchanged.
            return 0;
        }
    }


}
