/*
 * Builds the home screen, which shows one list of popular texture packs for each entry of
 * Const.sizes, each list filled by its own network request. When the view is made, it fills the
 * shared category and item-type maps and fetches remote config, which may replace the static ad
 * and version values and offer an update. It then creates one group and sends one POST per size,
 * and each reply fills its group and refreshes the static adapter. A progress dialog is dismissed
 * after a countdown of layout passes, and a tap on an item stores it in Storage and opens its
 * detail screen. A stored open count drives a rate prompt, and a back-stack listener re-runs
 * onResume when this screen returns to the top.
 */
package com.talberen.mcpecenter.texture.Features.HomePage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;
import co.pamobile.pacore.View.GroupRecycler.GroupAdapter;
import co.pamobile.pacore.View.GroupRecycler.GroupItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.HomePage.DataList.GroupModAdapter;
import com.talberen.mcpecenter.texture.Features.HomePage.DataList.ModGroup;
import com.talberen.mcpecenter.texture.Features.HomePage.DataList.ModItem;
import com.talberen.mcpecenter.texture.Features.Storage.Storage;
import com.talberen.mcpecenter.texture.Features.Storage.StorageConstant;
import com.talberen.mcpecenter.texture.Model.Const;
import com.talberen.mcpecenter.texture.Network.Models.Category;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.Network.Models.ItemType;
import com.talberen.mcpecenter.texture.Network.Models.NewsItem;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Implement.GoItemDetail;
import com.talberen.mcpecenter.texture.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;

public class FragmentHome extends FragmentPattern  {
    static final String TAG = "Fragment Test";
    /**
     * These remote-config values live in static fields, so every reader sees the values from the
     * last successful fetch. They start equal to the defaults that setConfig registers, so reads
     * made before a fetch completes match those defaults.
     */
    public static String AD_RATE = "4";
    public static String VERSION_CODE = "33";
    public static String AD_ENABLEDBANNER = "1";
    public static String AD_ENABLEDNATIVE = "0";
    /**
     * JSON array of objects with icon, name and packageName. A successful fetch replaces the whole
     * string with the fetched moreApps value.
     */
    public static String MORE_APPS = "[" +
            "{\"icon\":\"https://lh3.googleusercontent.com/9ldqrfQx3Y1lJZOCMGOrUz80dmmcIImFKjiAwGWK55bnMZ7hxcp6WY3Ow-vymZXXcA\",\"name\":\"AddOns Maker\",\"packageName\":\"co.pamobile.mcpe.addonsmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/XeyY_tHl9qlJBXeh30vDPrjm-Hx3FxCmvvjv6cbXcs_M2Fw1g02thhf4rKj0NRXEyDw\",\"name\":\"Auto Build House\",\"packageName\":\"co.pamobile.mcpe.autobuild\"}," +
            "{\"icon\":\"https://lh3.googleusercontent.com/09f4nA8Pbzp7H-2SRdWR6fIAvqbWZdJMC1bxt32z8uLbvUEGr3uoOYaZWPF0_IRbOZQ\",\"name\":\"Clash Royale Card\",\"packageName\":\"co.pamobile.clashroyale.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/5hf0zUfMyWlIF_YdMGHvpKcakjuJr8JYV_z0FEEH4RcaJAhT8Ul-bDutr_GCu9vuCg\",\"name\":\"Hearthstone Card\",\"packageName\":\"co.pamobile.hearthstone.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/aDwIwoWWCE5KhvHhhMoeoDWhx83zR-XXsY3fxSpAW5-hAMTqZLBUrERv9O6lWCR9dPA\",\"name\":\"YugiOh Card\",\"packageName\":\"co.pamobile.yugioh.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/FSZnEBOWH3GVSpBTvRB2DkDWW4yLR_N6UzaJ7WBYrHXocju867DQ3l3CxFBqVQRUF9Q\",\"name\":\"Pokemon Card\",\"packageName\":\"co.pamobile.pokemon.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/TeerXybEQPeMIrTivfLrqC-Yv7VI7U-DYNxsCeCQ5rN0KVLROWnJC-yh-mnwfWJ2w9Q\",\"name\":\"Mod Maker\",\"packageName\":\"com.talberen.mcpecenter.modmaker\"}," +
            "{\"icon\":\"https://lh3.googleusercontent.com/o7GZVP8FHC-P2vNIJXQ3UHNHUz0E2wNIfz7BwwtXtAszE7Sg6XBWGuySruZvhXNTaQk\",\"name\":\"Mods\",\"packageName\":\"com.talberen.mcpecenter.mods\"},{\"icon\":\"https://lh3.googleusercontent.com/jTmV2uf2WU7paqt-X1n8ZdJIfhK1poVjX9vcG_ZO9G1FrEIX5vsxHXYKRUCIqTDSmg\",\"name\":\"Maps\",\"packageName\":\"com.talberen.mcpecenter.maps\"},{\"icon\":\"https://lh3.googleusercontent.com/ZFWsT0vPuJ4U8nQKwCbZ4yotERrMoqO1jbFrrdp8MDSISnS87i4l6abzGonvoL0gQ4A\",\"name\":\"Resources Pack\",\"packageName\":\"com.talberen.mcpecenter.texture\"},{\"icon\":\"https://lh3.googleusercontent.com/hR7Els6kKH1UMthWLt9kOXRK9hIQS1haU4VH3A6I2ubzZw6GUZJ2rst8H0mJxrnRJBfq\",\"name\":\"Skins\",\"packageName\":\"com.talberen.mcpecenter.skins\"},{\"icon\":\"https://lh3.googleusercontent.com/jiYSXyzoXUkiSDUG01D4lRwTfFfyBz_qRk_r2LVcqLZKf3WsRe9K_hr7t1X_HuFISw\",\"name\":\"Seeds\",\"packageName\":\"com.talberen.mcpecenter.seeds\"}," +
            "{\"icon\":\"https://lh3.googleusercontent.com/exJnVo6gxphwU8duYlfdZ6r0h-5iWr2BCY0q4f7rEWuBwqNniYMLxq_p6vmtg2Tu7aQ\",\"name\":\"Game Tuner\",\"packageName\":\"co.pamobile.gamelauncher\"},{\"icon\":\"https://lh3.googleusercontent.com/ir8fq2Xo087Je4flms2PJyiYzd0W2q0HA5OKgu8wOx2w8Vkv_oFSraxOnFgzT12ChddE\",\"name\":\"Pokemon Toolbox\",\"packageName\":\"co.pamobile.pokemon.toolbox\"}]";
    private String PACKAGE_NAME;

    /**
     * Reads and writes the stored open count that checkNumOpen steps and the rate prompt's later
     * button resets.
     */
    SharedPreference sharedPreference = new SharedPreference();
    FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

    /**
     * The field is static, so a newer FragmentHome replaces it. Replies still pending from an
     * older instance then refresh the newer adapter.
     */
    public static GroupAdapter groupAdapter;
    GoItemDetail goItemDetail;
    @Inject
    public IGoListItemService goListItemService;
    private ProgressDialog progressBarHotItems;
    @Inject
    public IVolleyService volleyService;

    ProgressDialog mProgressDialog;
    HomeView homeView;
    /**
     * Holds one ModGroup per size, in the order of Const.sizes. The adapter's data source is built
     * from it, so its indexes are the group positions the click handler receives.
     */
    ArrayList<ModGroup> groupItemArrayList;
    /** The back-stack listener of the current view, removed with it. */
    FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * Counts an open once per home screen made. onCreateView runs again on each return through
     * the back stack, so the count is not kept there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkNumOpen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_page, container, false);
        ((MineCraftApp)getActivity().getApplication()).getGeneralComponent().Inject(this);
        ((MainActivity)getContext()).settingUI();
        // A new back-stack listener is added each time the view is created, and onDestroyView
        // removes it.
        homeView = new HomeView(v, getActivity(), goListItemService);
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener = getListener());
        // Starts empty on each view creation, so groups from an earlier view are not added twice
        // when loadHotList runs again.
        groupItemArrayList = new ArrayList<>();
        // The rate dialog that onCreate may have opened builds its store link from PACKAGE_NAME.
        PACKAGE_NAME = getActivity().getPackageName();
        // Order matters here. The maps are filled before any list renders, and loadProgressDialog
        // must run before loadHotList because the layout listener there dismisses mProgressDialog.
        initializeDefaultData();
        fetchConfig();
        loadProgressDialog();
        loadHotList();

        return v;
    }

    private void loadProgressDialog() {
        mProgressDialog = Utils.simpleProgressDialog(getContext());
    }

    /**
     * Replaces Const.all_categories and Const.all_item_type with fresh maps built from embedded
     * JSON and keyed by id string; for example "20" maps to "16x16" and "5" maps to "Texture".
     * Each array is parsed in its own try, so a failure in one leaves the other map filled and the
     * failed one empty or partly filled.
     */
    private void initializeDefaultData() {
        Const.all_categories = new HashMap<>();
        Const.all_item_type = new HashMap<>();
        try {
            String text = "[{\"category_id\":\"20\",\"category_name\":\"16x16\"},{\"category_id\":\"21\",\"category_name\":\"32x32\"},{\"category_id\":\"22\",\"category_name\":\"64x64\"},{\"category_id\":\"23\",\"category_name\":\"128x128\"}]";
            Category[] all_cats = JsonConvert.getArray(text, Category[].class);
            for (Category x: all_cats) {
                Const.all_categories.put(x.getCategory_id(), x.getCategory_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String text = "[{\"type_id\":\"1\",\"type_name\":\"AddOn\"},{\"type_id\":\"3\",\"type_name\":\"Map\"},{\"type_id\":\"4\",\"type_name\":\"Skin\"},{\"type_id\":\"5\",\"type_name\":\"Texture\"},{\"type_id\":\"6\",\"type_name\":\"Seed\"}]";
            ItemType[] all_types = JsonConvert.getArray(text, ItemType[].class);
            for (ItemType x: all_types) {
                Const.all_item_type.put(x.getType_id(), x.getType_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the defaults, then fetches with a one-hour cache. Passing the activity to
     * addOnCompleteListener scopes the callback to it, so the callback is dropped once the
     * activity stops.
     */
    public void fetchConfig() {
        setConfig();
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings()
                .isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // On success the fetched values are activated and then copied into the
                        // static fields; on failure the fields keep their current values. Either
                        // way checkCodeVersion runs, using whatever VERSION_CODE holds at that
                        // moment.
                        if (task.isSuccessful()) {
                            mFirebaseRemoteConfig.activateFetched();
                            AD_RATE = mFirebaseRemoteConfig.getString("adRate");
                            VERSION_CODE = mFirebaseRemoteConfig.getString("versionCode");
                            AD_ENABLEDBANNER = mFirebaseRemoteConfig.getString("bannerEnabled");
                            AD_ENABLEDNATIVE = mFirebaseRemoteConfig.getString("nativeEnabled");
                            MORE_APPS = mFirebaseRemoteConfig.getString("moreApps");
                        }
                        checkCodeVersion();
                    }
                });
    }

    /**
     * Fills Const.defaultConfigMap with the same five values the static fields start with and
     * registers them as defaults. After activation, a key missing from the remote config therefore
     * reads as its default. Developer mode is set off.
     */
    private void setConfig() {
        Const.defaultConfigMap =  new HashMap<>();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        Const.defaultConfigMap.put("adRate" , "4");
        Const.defaultConfigMap.put("versionCode" , "33");
        Const.defaultConfigMap.put("bannerEnabled" , "1");
        Const.defaultConfigMap.put("nativeEnabled" , "0");
        Const.defaultConfigMap.put("moreApps" , "[{\"icon\":\"https://lh3.googleusercontent.com/9ldqrfQx3Y1lJZOCMGOrUz80dmmcIImFKjiAwGWK55bnMZ7hxcp6WY3Ow-vymZXXcA\",\"name\":\"AddOns Maker\",\"packageName\":\"co.pamobile.mcpe.addonsmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/XeyY_tHl9qlJBXeh30vDPrjm-Hx3FxCmvvjv6cbXcs_M2Fw1g02thhf4rKj0NRXEyDw\",\"name\":\"Auto Build House\",\"packageName\":\"co.pamobile.mcpe.autobuild\"}," +
                "{\"icon\":\"https://lh3.googleusercontent.com/09f4nA8Pbzp7H-2SRdWR6fIAvqbWZdJMC1bxt32z8uLbvUEGr3uoOYaZWPF0_IRbOZQ\",\"name\":\"Clash Royale Card\",\"packageName\":\"co.pamobile.clashroyale.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/5hf0zUfMyWlIF_YdMGHvpKcakjuJr8JYV_z0FEEH4RcaJAhT8Ul-bDutr_GCu9vuCg\",\"name\":\"Hearthstone Card\",\"packageName\":\"co.pamobile.hearthstone.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/aDwIwoWWCE5KhvHhhMoeoDWhx83zR-XXsY3fxSpAW5-hAMTqZLBUrERv9O6lWCR9dPA\",\"name\":\"YugiOh Card\",\"packageName\":\"co.pamobile.yugioh.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/FSZnEBOWH3GVSpBTvRB2DkDWW4yLR_N6UzaJ7WBYrHXocju867DQ3l3CxFBqVQRUF9Q\",\"name\":\"Pokemon Card\",\"packageName\":\"co.pamobile.pokemon.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/TeerXybEQPeMIrTivfLrqC-Yv7VI7U-DYNxsCeCQ5rN0KVLROWnJC-yh-mnwfWJ2w9Q\",\"name\":\"Mod Maker\",\"packageName\":\"com.talberen.mcpecenter.modmaker\"}," +
                "{\"icon\":\"https://lh3.googleusercontent.com/o7GZVP8FHC-P2vNIJXQ3UHNHUz0E2wNIfz7BwwtXtAszE7Sg6XBWGuySruZvhXNTaQk\",\"name\":\"Mods\",\"packageName\":\"com.talberen.mcpecenter.mods\"},{\"icon\":\"https://lh3.googleusercontent.com/jTmV2uf2WU7paqt-X1n8ZdJIfhK1poVjX9vcG_ZO9G1FrEIX5vsxHXYKRUCIqTDSmg\",\"name\":\"Maps\",\"packageName\":\"com.talberen.mcpecenter.maps\"},{\"icon\":\"https://lh3.googleusercontent.com/ZFWsT0vPuJ4U8nQKwCbZ4yotERrMoqO1jbFrrdp8MDSISnS87i4l6abzGonvoL0gQ4A\",\"name\":\"Resources Pack\",\"packageName\":\"com.talberen.mcpecenter.texture\"},{\"icon\":\"https://lh3.googleusercontent.com/hR7Els6kKH1UMthWLt9kOXRK9hIQS1haU4VH3A6I2ubzZw6GUZJ2rst8H0mJxrnRJBfq\",\"name\":\"Skins\",\"packageName\":\"com.talberen.mcpecenter.skins\"},{\"icon\":\"https://lh3.googleusercontent.com/jiYSXyzoXUkiSDUG01D4lRwTfFfyBz_qRk_r2LVcqLZKf3WsRe9K_hr7t1X_HuFISw\",\"name\":\"Seeds\",\"packageName\":\"com.talberen.mcpecenter.seeds\"}," +
                "{\"icon\":\"https://lh3.googleusercontent.com/exJnVo6gxphwU8duYlfdZ6r0h-5iWr2BCY0q4f7rEWuBwqNniYMLxq_p6vmtg2Tu7aQ\",\"name\":\"Game Tuner\",\"packageName\":\"co.pamobile.gamelauncher\"},{\"icon\":\"https://lh3.googleusercontent.com/ir8fq2Xo087Je4flms2PJyiYzd0W2q0HA5OKgu8wOx2w8Vkv_oFSraxOnFgzT12ChddE\",\"name\":\"Pokemon Toolbox\",\"packageName\":\"co.pamobile.pokemon.toolbox\"}]");
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        mFirebaseRemoteConfig.setDefaults(Const.defaultConfigMap);
    }

    /**
     * Compares the installed versionCode with VERSION_CODE and offers a store link when the
     * installed one is lower. For example, installed 32 against "33" shows the dialog, while 33
     * does not. VERSION_CODE must parse as a decimal int, and the link is built from PACKAGE_NAME.
     */
    private void checkCodeVersion() {
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            int code = packageInfo.versionCode;
            if (code < Integer.parseInt(VERSION_CODE)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.new_version_title)
                        .setMessage(R.string.new_version_message)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME));
                            startActivity(intent);
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps the stored count on each open: 0 becomes 1, 1 and 2 step up, 3 shows the rate prompt
     * and then stores 4, and from 4 on nothing changes. Since the later button resets the count to
     * 1, the prompt returns on the third open after that: 1 becomes 2, 2 becomes 3, then 3 shows
     * it.
     */
    private void checkNumOpen() {
        int num = sharedPreference.getNum(getActivity());
        if (num == 0) {
            sharedPreference.saveNum(getActivity(), 1);
        } else {
            if (num <= 3) {
                if (num == 3) {
                    confirmApp();
                }
                sharedPreference.saveNum(getActivity(), ++num);
            }
        }
    }

    /**
     * When opened from checkNumOpen, the count is already saved as 4 after this call. Choosing the
     * store therefore leaves the prompt off for good, while choosing later stores 1.
     */
    public void confirmApp() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton("OPEN PLAY STORE", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME));
                    startActivity(intent);
                })
                .setNegativeButton(R.string.rate_app_later, (dialog, which) -> sharedPreference.saveNum(getActivity().getApplicationContext(), 1))
                .show();
    }

    /**
     * Re-applies the activity's UI settings. The back-stack listener also calls this when a
     * FragmentHome comes back to the top.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getContext()).settingUI();
    }

    /**
     * Removing the listener added in onCreateView stops listeners from piling up across view
     * recreations, each one holding this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    /**
     * Background task that sends one POST for a single size group and fills that group from the
     * reply.
     */
    public class GetHotItem extends ProgressAsyncTask {
        Map<String, String > params;
        GroupItem groupItem;

        private GetHotItem(Context ctx, Map<String, String > params, GroupItem groupItem) {
            super(ctx);
            this.params = params;
            this.groupItem = groupItem;
        }

        @Override
        public void onTaskComplete(Void aVoid) {

        }

        @Override
        public void onDoing() {
            // The queue comes from the injected volleyService, so the injection in onCreateView
            // must happen before any task executes.
            RequestQueue rq = volleyService.getRequestQueue(FragmentHome.this.getContext());

                // Volley sends the map returned by getParams as the form body, here item_type, the
                // size and limit_count.
                StringRequest postRequest = new StringRequest(Request.Method.POST, "https://service.example/mine-craft-sv/index.php/MainHome/get_hot_texture_by_size",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The parsed array is kept in items. A parse failure, or a
                                    // download count that Long.parseLong rejects, jumps to the
                                    // catch, so the group stays empty and the adapter is not
                                    // refreshed.
                                    items = JsonConvert.getArray(response, Item[].class);
                                    ArrayList<ModItem> itemList = new ArrayList<>();
                                    for (int i = 0; i < items.length; i++) {
                                        ModItem itemDesription = new ModItem(items[i].getItemName());
                                        itemDesription.setDownloadCount(Long.parseLong(items[i].getDownloadCount()));
                                        itemDesription.setThumbnailUrl(items[i].getThumbUrl());
                                        itemList.add(itemDesription);
                                    }

                                    // The group's list receives the Item objects themselves, which
                                    // the click handler in loadHotList casts back to Item.
                                    ArrayList list = ArrayConvert.toArrayList(Arrays.asList(items));
                                    groupItem.setListSingleItem(list);
                                    // The adapter is not told which group changed, so every group
                                    // is redrawn.
                                    groupAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network error the group stays empty and only a line is
                                // printed.
                                System.out.println("Error");
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        return GetHotItem.this.params;
                    }
                };

                // Caching is off, so each view creation asks the server again instead of reusing
                // an earlier reply.
                postRequest.setShouldCache(false);
                rq.add(postRequest);
        }

        public Item[] items;
    }

    /**
     * The adapter is built first because GetHotItem's replies refresh groupAdapter. Only then are
     * groups added and requests started, one per size.
     */
    public void loadHotList() {
        homeView.recyclerView.setNestedScrollingEnabled(false);
        groupAdapter = new GroupModAdapter(getContext(), goListItemService, ArrayConvert.toObjectArray(groupItemArrayList));

        // Positions arrive as the group index and the index within that group. The chosen item is
        // put in Storage under CURRENT_ITEM before GoDetailAction opens it.
        groupAdapter.setGroupOnItemClickListener((groupPosition, itemPositionWithinGroup) -> {
            Log.e(TAG, "" + groupPosition + ":" + itemPositionWithinGroup);
            GroupItem groupItem = (GroupItem) groupAdapter.getDataSource().get(groupPosition);
            Storage.getInstance().addValue(StorageConstant.CURRENT_ITEM, groupItem.getListSingleItem().get(itemPositionWithinGroup));
            new GoDetailAction().goDetail(getActivity(), (Item) groupItem.getListSingleItem().get(itemPositionWithinGroup));
        });

        for (int i = 0; i < Const.sizes.length; i++) {
            Map<String, String> param = new HashMap<>();
            // "5" is the Texture entry of the type map. It is sent together with the size and a
            // limit_count of 20.
            param.put("item_type", "5");
            param.put("size", Const.sizes[i]);
            param.put("limit_count", "20");
            // The title is the popular string, a space, the size and " Textures". The last
            // argument is the group's index i.
            final ModGroup groupItem = new ModGroup(getString(R.string.popular) + " " + Const.sizes[i] + " Textures", new ArrayList<>(), i);
            groupItemArrayList.add(groupItem);
            // The data source is reset from the whole list on each pass. The adapter therefore
            // holds every group made so far before that group's request starts.
            groupAdapter.setDataSource(ArrayConvert.toObjectArray(groupItemArrayList));
            new GetHotItem(getContext(), param, groupItem).execute();
        }

        homeView.recyclerView.setHasFixedSize(false);
        homeView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        homeView.recyclerView.setAdapter(groupAdapter);

        ViewTreeObserver vto = homeView.recyclerView.getViewTreeObserver();
        // Each layout pass of the list decrements categoryCount. Once it reaches 0, on the sixth
        // pass from the start value of 6, the dialog is dismissed and nulled, so later passes only
        // decrement. The field is not reset here, so on a recreated view of the same instance the
        // first pass already dismisses the dialog.
        vto.addOnGlobalLayoutListener(() -> {
            categoryCount--;
            if (categoryCount <= 0) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            }
        });
    }

    /**
     * Start value of the layout-pass countdown in loadHotList.
     */
    int categoryCount = 6;

    /**
     * Cancels the timer and nulls it, then waits for thread if one is set. With timer already
     * null, a later call returns at once, and thread is joined only when timer was still set.
     */
    public void stopAnimation() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    int index = 0;
    /**
     * Made once per instance, so after the first onStop it stays null.
     */
    Timer timer = new Timer();
    Thread thread;
    ArrayList<NewsItem> listHotNews = new ArrayList<>();

    /**
     * Returns a fresh listener on each call. On each back-stack change it finds the fragment in
     * R.id.content and, if that is a FragmentHome, calls that fragment's onResume directly, which
     * may be a different instance from this one. It returns early once this fragment has no
     * activity.
     */
    public FragmentManager.OnBackStackChangedListener getListener() {
        return () -> {
            if (getActivity() == null)
                return;

            final FragmentManager manager = getActivity().getSupportFragmentManager();

            if (manager != null) {
                final Fragment currFrag = manager.findFragmentById(R.id.content);

                if (currFrag instanceof FragmentHome) {
                    currFrag.onResume();
                }
            }
        };
    }


    /**
     * Stops the timer on each stop. When thread is set, the join in stopAnimation blocks this call
     * until that thread ends.
     */
    @Override
    public void onStop() {
        stopAnimation();
        super.onStop();
    }
}
