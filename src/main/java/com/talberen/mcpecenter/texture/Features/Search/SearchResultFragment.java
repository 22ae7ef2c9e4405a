/*
 * Shows the results of an item keyword search with size and sort spinners above a list.
 * onCreateView fills both spinners and calls loadSearchResults, which sets up the list adapter and
 * starts a task that posts the keyword to the server through the injected Volley queue. The parsed
 * response is kept in items and shown as it came, with no filtering or sorting. After that, any
 * spinner selection calls showItems, which narrows by favorites and size and sorts with
 * ItemComparator. setSearchKeyword only affects the request if it is called before the view is
 * created, because that is when the request parameters are built.
 */
package com.talberen.mcpecenter.texture.Features.Search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;
import co.pamobile.pacore.View.RecyclerItemClickListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.Storage.Storage;
import com.talberen.mcpecenter.texture.Features.Storage.StorageConstant;
import com.talberen.mcpecenter.texture.Model.Const;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;
import com.talberen.mcpecenter.texture.Utils.TimeParse;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchResultFragment extends FragmentPattern {
    SearchResultView searchResultView;
    SearchResultAdapter searchResultAdapter;
    String TAG = "SearchResultFragment";
    /**
     * Index 0 is "all type" and index i > 0 holds Const.sizes[i - 1]; filterItemsByCategory relies
     * on this offset.
     */
    ArrayList<String> arrCategory = null;
    /**
     * The order here fixes the positions that showItems and ItemComparator read: 0 newest, 1
     * hottest, 2 favorites.
     */
    String[] arrFilter = null;
    /**
     * Null until a response parses; the spinner listeners do nothing while it is null.
     */
    public Item[] items;
    String search_keyword;
    SharedPreference sharedPreference = new SharedPreference();
    /**
     * Stays empty; it only gives the adapter its initial data.
     */
    ArrayList<Object> singleItemArrayList;
    @Inject
    public IVolleyService volleyService;
    /** The back-stack listener of the current view, removed with it. */
    FragmentManager.OnBackStackChangedListener backStackListener;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in onCreateView. A new one is added on every view creation,
        // so without this removal the listeners would pile up.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onResume() {
        ((MainActivity)getContext()).setBackIcon();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_search_result, container, false);
        searchResultView = new SearchResultView(view);
        // Stays visible until the response or error callback hides it.
        searchResultView.progress_bar.setVisibility(View.VISIBLE);

        ((MineCraftApp)getActivity().getApplication()).getGeneralComponent().Inject(this);
        arrFilter = new String[]{getString(R.string.newest), getString(R.string.hottest), getString(R.string.favorites)};
        setupSpinner();

        loadSearchResults();

        ((MainActivity)getContext()).setBackIcon();
        // Registered on every view creation and removed with the view. When a SearchResultFragment
        // is on top of R.id.content after a back-stack change, its onResume is called by hand so
        // the back icon is set again.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener = getListener());

        return view;
    }

    public FragmentManager.OnBackStackChangedListener getListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                if (getActivity() != null){
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if (manager != null) {
                        Fragment currentFragment = manager.findFragmentById(R.id.content);
                        if (currentFragment instanceof SearchResultFragment){
                            // Calls onResume directly, which runs setBackIcon and then
                            // super.onResume.
                            currentFragment.onResume();
                        }
                    }
                }

            }
        };
    }
    private void  setupSpinner(){
        arrCategory = new ArrayList<>();
        arrCategory.add(getString(R.string.all_type));
        // Position 1 of the category spinner is Const.sizes[0], and so on.
        arrCategory.addAll(Arrays.asList(Const.sizes));

        ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, arrCategory);
        searchResultView.spCategory.setAdapter(sizeAdapter);

        List<String> filters = Arrays.asList(arrFilter);
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, filters);
        searchResultView.spFilter.setAdapter(filterAdapter);

        searchResultView.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections that come before the response has been parsed find items null and are
                // skipped.
                if (items != null) {
                    showItems();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        searchResultView.spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (items != null) {
                    showItems();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Shows the loaded items as both spinners choose: Favorites keeps only saved favorites, then a
     * size other than "all type" keeps only items of that size.
     */
    private void showItems() {
        // The filter spinner position is both the favorites check and the sort type passed to
        // ItemComparator.
        int position = searchResultView.spFilter.getSelectedItemPosition();
        int category = searchResultView.spCategory.getSelectedItemPosition();
        ArrayList<Item> itemList = ArrayConvert.toArrayList(Arrays.asList(items));
        // Favorites filter: show only loaded items whose ids match a saved favorite
        if (arrFilter[position].equals(getString(R.string.favorites))) {
            // If no favorites are stored (null), result stays empty and zero results are shown.
            ArrayList<Item> favoriteItems = sharedPreference.getFavorites(getContext());
            ArrayList<Item> result = new ArrayList();
            if (favoriteItems != null) {
                // Every loaded item whose id matches a favorite is added, so a loaded id repeated
                // in items is added once per copy; order is fixed by the sort that follows.
                for (Item fItem : favoriteItems
                ) {
                    for (Item iItem : itemList
                    ) {
                        // Matching is by item id, as on the list screen and in
                        // SharedPreference.removeFavorite.
                        if (fItem.getItemId().equals(iItem.getItemId())) {
                            result.add(iItem);
                        }
                    }
                }
            }
            itemList = result;
        }
        // Category 0 is "all type", so no size filter is applied.
        if (category == 0) {
            // With Favorites chosen, position is 2, so favorites are listed oldest first.
            loadAllType(itemList, new ItemComparator(position));
        } else {
            filterItemsByCategory(itemList.toArray(new Item[0]), category, new ItemComparator(position));
        }
    }
    public void loadSearchResults(){
        // The request is asynchronous, so the adapter is built empty here and onResponse replaces
        // its data later.
        singleItemArrayList = new ArrayList<>();
        Map<String,String> parameters = new HashMap<String, String>();
        parameters.put("search_keyword", search_keyword);
        parameters.put("type_id", "5");

        parameters.put("limit_amount", "0");

        // Returns at once; onDoing only queues the request.
        new GetSearchResult(getContext(), parameters).execute();

        searchResultAdapter = new SearchResultAdapter(getContext(), ArrayConvert.toObjectArray(singleItemArrayList));
        searchResultAdapter.setItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the adapter's current data, so the position matches the filtered and
                // sorted list on screen.
                Item item = (Item) searchResultAdapter.getDataSource().get(position);
                // Stores the item in the shared Storage under CURRENT_ITEM before opening the
                // detail screen.
                Storage.getInstance().addValue(StorageConstant.CURRENT_ITEM, item);
                new GoDetailAction().goDetail(getActivity(), item);

            }
        });
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(getContext().getResources().getDrawable(R.drawable.decoration));
        searchResultView.rcSearchResult.addItemDecoration(itemDecorator);
        searchResultView.rcSearchResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchResultView.rcSearchResult.setAdapter(searchResultAdapter);
        searchResultView.rcSearchResult.setHasFixedSize(false);
        searchResultView.rcSearchResult.setNestedScrollingEnabled(false);
    }
    public void filterItemsByCategory(Item[] items, int position, ItemComparator itemComparator) {
        ArrayList<Item> filterItem = new ArrayList<>();
        for (Item item : items
        ) {
            // Subtracts one because spinner index 0 is "all type"; for example, category 1
            // compares against Const.sizes[0]. Items with a null size never match.
            if (item.getSize() != null && item.getSize().equals(Const.sizes[position - 1])) {
                filterItem.add(item);
            }
        }
        Collections.sort(filterItem, itemComparator);
        // The count text is the resource string with the size appended, for example the result
        // label followed by "3".
        searchResultView.txtResultCount.setText(getString(R.string.result) + filterItem.size());
        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(filterItem));
    }

    public void loadAllType(ArrayList<Item> filterItem, ItemComparator comp) {
        // Sorts the passed list in place.
        Collections.sort(filterItem, comp);
        searchResultView.txtResultCount.setText(getString(R.string.result) + filterItem.size());
        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(filterItem));
    }

    // sortType follows the filter spinner: 0 newest first, 1 most downloaded first, 2 oldest first
    class ItemComparator implements Comparator<Item> {
        int sortType = 0;

        ItemComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(Item item1, Item item2) {

            if (sortType == 0) {
                // item2 is placed first so newer creation times come first.
                return TimeParse.format(item2.getCreateTime(), "yyyy-MM-dd HH:mm:ss")
                        .compareTo(TimeParse.format(item1.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            } else if (sortType == 1) {
                // Descending by download count, so the most downloaded item is first.
                return Integer.valueOf(item2.getDownloadCount()).compareTo(Integer.valueOf(item1.getDownloadCount()));
            } else if (sortType == 2) {
                return TimeParse.format(item1.getCreateTime(), "yyyy-MM-dd HH:mm:ss")
                        .compareTo(TimeParse.format(item2.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            // Any other sortType returns 0; since Collections.sort is stable, the incoming order
            // is kept.
            return 0;
        }
    }

    public void setSearchKeyword(String keyword){
        search_keyword =keyword;
    }

    /**
     * Runs through ProgressAsyncTask; all the work is queuing a Volley request, and its callbacks
     * update the fragment.
     */
    public class GetSearchResult extends ProgressAsyncTask {

        Map<String,String> params;

        public GetSearchResult(Context context, Map<String,String> params) {
            super(context);
            this.params = params;

        }

        @Override
        public void onDoing() {
            RequestQueue requestQueue = volleyService.getRequestQueue(SearchResultFragment.this.getContext());

            StringRequest request = new StringRequest(Request.Method.POST, "https://server.example/mine-craft-sv/index.php/MainHome/search_items_by_type", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Stops if the fragment has been detached, so neither views nor resources are
                    // touched afterwards.
                    if (getActivity() == null || !isAdded()) return;
                    // If parsing yields null, the list and count stay as they were, but the
                    // progress bar is still hidden.
                    items = JsonConvert.getArray(response,Item[].class);
                    if (items != null){
                        ArrayList<Item> filterItemsList = ArrayConvert.toArrayList(Arrays.asList(items));
                        // This first display ignores both spinners; filtering and sorting only
                        // happen on a later selection.
                        searchResultView.txtResultCount.setText(getString(R.string.result) + filterItemsList.size());
                        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(filterItemsList));
                    }
                    searchResultView.progress_bar.setVisibility(View.GONE);
                    }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    System.out.println("Error");
                    // Same detached-fragment guard as the success path.
                    if (!isAdded()) return;
                    searchResultView.progress_bar.setVisibility(View.GONE);
                    Utils.showMessage(getContext(), getString(R.string.connection_failed));
                }
            }) {
                @Override
                protected Map<String,String> getParams() {

                    // These parameters become the POST form body.
                    return GetSearchResult.this.params;
                }
            };
            // Caching is off, so every search goes to the server.
            request.setShouldCache(false);
            requestQueue.add(request);
        }

        @Override
        public void onTaskComplete(Void item) {
        }
    }
}
