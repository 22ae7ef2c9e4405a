/*
 * Shows the detail screen for one Item: an auto-advancing image slider, a two-tab pager for info
 * and comments, and a bottom bar holding either the install row, the premium panel or the comment
 * box. onCreateView injects the services, wires the click handlers, then fills the tabs and slides
 * from currentItem. onStart and onStop start and stop the slide timer. Paid items stay locked
 * until the user is premium or a "Buy Success" event arrives. EventBus events come in between the
 * register in onCreateView and the unregister in onDetach. Comments are sent through itemService
 * and reload the comment tab with an event.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import co.pamobile.pacore.Listener.NetworkAsyncListener;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;
import co.pamobile.pacore.View.ViewPagerAdapter;

import com.talberen.mcpecenter.texture.DependencyInjection.Constant;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Detail.Adapter.ImagePagerAdapter;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog.PremiumDialog;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Tab.TabCommentFragment;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Tab.TabInfoFragment;
import com.talberen.mcpecenter.texture.Features.Youtube.YoutubeActivity;
import com.talberen.mcpecenter.texture.Helper.PermissionHelper;
import com.talberen.mcpecenter.texture.Helper.PermissionType;
import com.talberen.mcpecenter.texture.ImportItem.Install;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.Network.Models.Response;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentItemDetail extends FragmentPattern {
    /**
     * Must be set by whoever creates the fragment before its view is made; when it is still null,
     * onCreateView restarts MainActivity instead of building the tabs and slides.
     */
    public Item currentItem ;
    public ViewPagerAdapter viewPagerAdapter ;
    @Inject
    IItemService itemService;
    @Inject
    IInAppBillingService inAppBillingService;
    @Inject
    IAuthenticationService authenticationService;
    /**
     * Holds the views bound from fragment_detail; it is replaced each time onCreateView runs.
     */
    ItemDetailView itemDetailView;
    /**
     * Slide image URLs shown by imagePagerAdapter; its size also bounds the auto-slide position.
     */
    ArrayList<String> listImage = new ArrayList<>();
    ImagePagerAdapter imagePagerAdapter;
    String[] TabTitle ;
    /**
     * Shared by performOnBackgroundThread, which creates it again when it is null, and
     * stopAnimation, which cancels it and sets it to null, so each start after a stop gets a new
     * Timer.
     */
    Timer currentTimer = new Timer();
    /**
     * Index of the next slide the timer moves to; it wraps to 0 after the last slide.
     */
    int position = 0 ;
    /**
     * Thread that schedules the timer; stopAnimation joins it after cancelling the timer.
     */
    Thread thread;
    SharedPreference sharedPreference = new SharedPreference();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        itemDetailView = new ItemDetailView(view);
        prepareUI();
        // Without an item there is nothing to show, so processPremium and settingSlide are skipped
        // and the activity is restarted.
        if(currentItem == null) {
            MainActivity.restartActivity(getActivity());
        } else {
            processPremium();
            settingSlide();
        }
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.tint_ic_action_back));

        // The interstitial shows only when the stored count is a multiple of AD_RATE, the ad is
        // loaded and the user is not premium. With AD_RATE 3, counts 0, 3, 6 show it. The count is
        // raised afterwards, so the check uses the value from before this view.
        int viewNumber = sharedPreference.getViewCount(getContext());
        if ((viewNumber % Integer.valueOf(FragmentHome.AD_RATE)) == 0){
            if (MainActivity.mInterstitialAd.isLoaded()){
                if (!MainActivity.isPremium) MainActivity.mInterstitialAd.show();
            }
        }

        viewNumber ++;
        sharedPreference.saveViewCount(getContext(), viewNumber);
        // Paired with the unregister in onDetach. The view is made again on a back-stack return
        // while the fragment stays registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        return view;

    }



    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.tint_ic_action_back));
    }

    /**
     * Hides both bottom panels until setUpTab picks one, and routes each button to its action
     * method.
     */
    void prepareUI(){
        itemDetailView.lnInstall.setVisibility(View.GONE);
        itemDetailView.fr_Premium.setVisibility(View.GONE);
        itemDetailView.btnSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendComment();
            }
        });
        itemDetailView.fr_Premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenPremiumDialog();
            }
        });
        itemDetailView.btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InstallItemAction();
            }
        });
        itemDetailView.btnRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnlockPremium();
            }
        });
    }

    /**
     * Shows the install row when unlocked, or the premium panel when locked. It then builds fresh
     * info and comment tab fragments that share currentItem, and sets them on the pager with the
     * tab titles. Each call adds another page-change listener, and that listener keeps the
     * isUnlocked value it was given.
     */
    public void setUpTab(boolean isUnlocked) {
        if(isUnlocked) {
            itemDetailView.lnInstall.setVisibility(View.VISIBLE);
            itemDetailView.fr_Premium.setVisibility(View.GONE);
        } else {
            itemDetailView.fr_Premium.setVisibility(View.VISIBLE);
            itemDetailView.lnInstall.setVisibility(View.GONE);
        }
        String[] tabTitles = new String[] {
                getResources().getString(R.string.tab_detail),
                getResources().getString(R.string.tab_comment),
        };

        TabInfoFragment tabInfoFragment = new TabInfoFragment();
        tabInfoFragment.currentItem = currentItem;
        TabCommentFragment tabCommentFragment = new TabCommentFragment();
        tabCommentFragment.currentItem = currentItem;

        FragmentPattern[] FragmentArr = {
                tabInfoFragment,
                tabCommentFragment,
        };
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), tabTitles, FragmentArr);
        itemDetailView.viewPager.setAdapter(viewPagerAdapter);
        itemDetailView.tabLayout.setupWithViewPager(itemDetailView.viewPager);


        // Page 0 is the info tab and page 1 the comment tab. Unlocked items show the install row
        // on page 0, locked items show the premium panel, and page 1 always shows only the comment
        // box.
        itemDetailView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(isUnlocked) {
                    itemDetailView.fr_Premium.setVisibility(View.GONE);
                    if (i == 0) {
                        itemDetailView.lnInstall.setVisibility(View.VISIBLE);
                        itemDetailView.lnComment.setVisibility(View.GONE);
                    } else {
                        itemDetailView.lnInstall.setVisibility(View.GONE);
                        itemDetailView.lnComment.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (i == 0) {
                        itemDetailView.fr_Premium.setVisibility(View.VISIBLE);
                        itemDetailView.lnInstall.setVisibility(View.GONE);
                        itemDetailView.lnComment.setVisibility(View.GONE);
                    } else {
                        itemDetailView.fr_Premium.setVisibility(View.GONE);
                        itemDetailView.lnInstall.setVisibility(View.GONE);
                        itemDetailView.lnComment.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * An item counts as paid when its price is above zero; a price of 0 or less is free.
     */
    public boolean checkPremium(){
        if(currentItem.getPrice() > 0) return true;
        return false;
    }
    /**
     * The remove-ads button is hidden for premium users. Tabs start unlocked for free items and
     * for premium users, and locked only for a paid item viewed by a non-premium user.
     */
    public void processPremium(){
        if(MainActivity.isPremium)
            itemDetailView.btnRemoveAds.setVisibility(View.GONE);
        else
            itemDetailView.btnRemoveAds.setVisibility(View.VISIBLE);
        if(checkPremium()){
            if(MainActivity.isPremium) setUpTab(true);
            else setUpTab(false);
        } else {
            setUpTab(true);
        }
    }
    void settingSlide(){
        // The video thumbnail goes first, so when a video code exists it is slide 0 and the item
        // image is slide 1. The list is refilled when the view is made again.
        listImage.clear();
        if(currentItem.getVideoCode() != null && !currentItem.getVideoCode().equals("")) {
            String videoUrl = "https://img.youtube.com/vi/" + currentItem.getVideoCode() + "/0.jpg";
            listImage.add(videoUrl);
        }
        listImage.add(currentItem.getImageUrl());

        imagePagerAdapter = new ImagePagerAdapter(getActivity() , listImage );
        // A click on any slide opens YoutubeActivity with the item's video code; an item without
        // one opens nothing.
        imagePagerAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentItem.getVideoCode() == null || currentItem.getVideoCode().equals("")) return;
                Intent intent = new Intent(getContext(), YoutubeActivity.class);
                //create a bundle object
                Bundle extras = new Bundle();
                extras.putString("video_code", currentItem.getVideoCode());
                intent.putExtras(extras);
                getActivity().startActivity(intent);

            }
        });
        itemDetailView.presentationViewPager.setAdapter(imagePagerAdapter);
        itemDetailView.circleIndicator.setViewPager(itemDetailView.presentationViewPager);
        itemDetailView.presentationViewPager.setDurationScroll(500);


    }
    /**
     * Starts a thread whose only work is to schedule a fixed-rate task: first run at once, then
     * every 3000 ms. Each tick posts to the UI thread, so the pager is changed only there. With
     * two slides the pager goes 0, 1, 0, 1. The tick skips its work once the fragment has no
     * activity.
     */
    public Thread performOnBackgroundThread() {
        final Thread t = new Thread() {
            @Override
            public void run() {
                if(currentTimer == null) currentTimer = new Timer();

                currentTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    itemDetailView.presentationViewPager.setCurrentItem(position);
                                    position++;
                                    // With a one-slide list, position goes 0 → 1 → 0, so the pager
                                    // stays on slide 0.
                                    if (position > listImage.size() - 1) {
                                        position = 0;
                                    }
                                }
                            });
                        }
                    }
                }, 0L, 3000);

            }
        };
        t.start();
        return t;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Started here rather than with the slides, so the auto-slide resumes after onStop (for
        // example on return from YoutubeActivity).
        thread = performOnBackgroundThread();
    }
    @Override
    public void onStop() {
        super.onStop();
        stopAnimation();
    }
    /**
     * Cancelling stops future ticks. Setting the field to null lets the next onStart create a new
     * Timer, because a cancelled Timer cannot schedule again. The join waits for the scheduling
     * thread to finish.
     */
    private void stopAnimation() {
        if(currentTimer != null) {
            currentTimer.cancel();
            currentTimer = null;
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * The install steps run in the callback handed to PermissionHelper with the STORAGE type. The
     * helper is kept in MainActivity's list.
     */
    void InstallItemAction() {
        PermissionHelper helper = PermissionHelper.permissionHelper(PermissionType.STORAGE, getActivity(), () -> {
            // mkdir makes only the last path segment and is skipped when the folder already
            // exists.
            File Games = new File(Constant.GAMES_DIR);
            if (!Games.isDirectory()) {
                Games.mkdir();
            }
            File PaMobile = new File(Constant.PAMOBILE_MINECRAFT_DIR);
            if (!PaMobile.isDirectory()) {
                PaMobile.mkdir();
            }
            MainActivity.versionV4 = Utils.checkVersionV4(getActivity());
            // Old data in the target folder is deleted before Install runs. The download count is
            // then reported, and its result is ignored. When Utils.checkInstallMC fails, a dialog
            // is shown instead and nothing is installed.
            if (Utils.checkInstallMC(getActivity())) {
                Utils.deleteOldData(new File(Constant.PAMOBILE_MINECRAFT_DIR));
                 new Install(getActivity(), currentItem).beginInstallation();
                 itemService.SetDownloadCount(getActivity(), currentItem, new NetworkAsyncListener() {
                     @Override
                     public void OnSuccess(String s) {

                     }

                     @Override
                     public void OnError(String error) {

                     }
                 });
            } else {
                Utils.dialogInstallMC(getActivity());
            }
        });

        MainActivity.mPermissionHelpers.add(helper);
    }
    /**
     * Builds a two-button dialog from layout_dialog_not_found_games: Create calls
     * Utils.launchMinecraft and closes it, Cancel only closes it.
     */
    public void dialogNotFoundGamesFolder() {
        AlertDialog alertAddon = new AlertDialog.Builder(getActivity()).create();
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.layout_dialog_not_found_games, null);
        alertAddon.setView(dialogLayout);

        Button btnCreate = dialogLayout.findViewById(R.id.btnCreate);
        Button btnCancel = dialogLayout.findViewById(R.id.btnCancel);

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.launchMinecraft(getActivity());
                alertAddon.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertAddon.dismiss();
            }
        });

        alertAddon.show();
    }

    /**
     * The remove-ads button buys the "premium" product.
     */
    void UnlockPremium() {
        inAppBillingService.getBillingProcessor(getActivity()).purchase(getActivity(), "premium");
    }

    /**
     * The premium panel unlocks this one item with coins; the dialog needs a signed-in user, so
     * sign-in is asked for first.
     */
    void OpenPremiumDialog() {
        if (!authenticationService.isLogin()) {
            authenticationService.CheckAuthState(getActivity());
            return;
        }
        PremiumDialog premiumDialog = new PremiumDialog(getActivity(), currentItem);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(premiumDialog);
        premiumDialog.show();
    }

    /**
     * Sends the typed comment for the signed-in user (asking for sign-in when nobody is); blank
     * text is not sent. The comment tab reloads on "Update Comment" + the item id.
     */
    void SendComment() {
        if (!authenticationService.isLogin()) {
            authenticationService.CheckAuthState(getActivity());
            return;
        }
        String comment = itemDetailView.edtComment.getText().toString();
        if (comment.trim().equals("")) return;
        itemDetailView.edtComment.setText("");
        itemService.Comment(getActivity(), currentItem, authenticationService.getFireBaseUser().getUid(), comment, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                if (JsonConvert.getArray(response, Response[].class)[0].getResponseCode() == 200)
                    EventBus.getDefault().post("Update Comment" + currentItem.getItemId());
            }

            @Override
            public void OnError(String error) {
            }
        });
    }
    /**
     * A "Buy Success" string unlocks the tabs by rebuilding them with setUpTab(true); other
     * strings are ignored here.
     */
    @Subscribe
    public void onMessageEvent(String event){
        if(event.equals("Buy Success"))
            setUpTab(true);
    }

    @Subscribe
    public void onMessageEvent(HashMap<String, Integer> event) {
        // Tab 1 is the comment tab. A missing "UPDATE_TITLE" key shows "(null)".
        try {
            itemDetailView.tabLayout.getTabAt(1).setText(getString(R.string.tab_comment) + " (" + String.valueOf(event.get("UPDATE_TITLE")) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unregisters at detach, so events stop reaching this fragment once it leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
