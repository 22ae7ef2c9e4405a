/*
 * Exercises coin spending and coin packs from an item's detail screen against the backend state.
 * It covers unlocking item 103 with enough coins, being routed to the coin dialogs without enough,
 * and crediting a pack that billing reports. Billing completes no purchase by itself here. The
 * last test therefore calls the billing handler directly, then checks the server balance and the
 * stored purchase list.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.talberen.mcpecenter.texture.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.backend.BackendServer;
import stubs.console.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Unlocking a paid item with coins from its detail screen, the coin packs (the dialogs reach billing, which
 * buys nothing here; a reported order is credited) and the rules under them: BuyItem's 216 branch, BuyCoinPackage
 * dropping only its own order.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinTest {
    private Application app;
    /**
     * Set by openDetail or by the test itself; later assertions read detail-screen views from it
     * after dialogs close.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Device.startBackend();
        FirebaseAuth.getInstance().signOut();
        Device.settle(200);
        // isPremium is static and outlives each test, so it is reset before the no-purchase checks
        // read it.
        MainActivity.isPremium = false;
        // Clears the recorded dialogs so getLatestDialog sees only dialogs opened by this test.
        ShadowDialog.reset();
    }

    @Test
    public void premiumPanelUnlocksThePaidItemWithCoins() {
        Device.signIn("user-rich", "Rita Rich");
        openDetail("103");
        View panel = main.findViewById(R.id.fr_Premium);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ln_Install).getVisibility());

        assertTrue(panel.performClick());
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof PremiumDialog);
        // The balance arrives from the backend after the dialog shows, hence the wait. A price of
        // 50 against 5000 coins leaves 4950 after the unlock.
        assertTrue(Device.settleUntil(() -> "5000".equals(text(unlock, R.id.txtMyCoin)), 10000));
        assertEquals("50", text(unlock, R.id.txtPrice));

        assertTrue(unlock.findViewById(R.id.btnUnlock).performClick());
        assertTrue(Device.settleUntil(() -> !unlock.isShowing(), 10000));
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(thanks.isShowing());
        assertEquals(main.getString(R.string.thank_you), shadowOf(thanks).getTitle().toString());
        assertEquals("Item unlocked", ShadowToast.getTextOfLatestToast());
        // A successful unlock swaps the premium panel for the install row on the detail screen
        // still open behind the dialogs.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ln_Install).getVisibility());
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(4950, BackendServer.state().coins("user-rich"));
        assertTrue(BackendServer.state().unlocked.stream().anyMatch(u -> u.user_id.equals("user-rich") && u.item_id.equals("103")));
    }

    /** Too few coins: 216 opens GetCoinDialog; its buy button, each pack and remove-ads reach billing, which buys nothing. */
    @Test
    public void tooFewCoinsLeadToTheCoinPacksWhichBuyNothingHere() {
        Device.signIn("user-poor", "Paul Poor");
        openDetail("103");
        main.findViewById(R.id.fr_Premium).performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        // A balance of 20 is below the price of 50, so unlocking shows GetCoinDialog and a toast
        // and leaves the server state unchanged.
        assertTrue(Device.settleUntil(() -> "20".equals(text(unlock, R.id.txtMyCoin)), 10000));
        unlock.findViewById(R.id.btnUnlock).performClick();
        assertTrue(Device.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof GetCoinDialog, 10000));
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        assertEquals(20, BackendServer.state().coins("user-poor"));
        assertFalse(BackendServer.state().unlocked.stream().anyMatch(u -> u.item_id.equals("103")));

        Dialog getCoin = ShadowDialog.getLatestDialog();
        getCoin.findViewById(R.id.btnReward).performClick();
        assertEquals(RotateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        getCoin.findViewById(R.id.btnBuyCoin).performClick();
        Dialog packs = ShadowDialog.getLatestDialog();
        assertTrue(packs instanceof BuyCoinDialog);
        // Each pack button must have a listener; none of them completes a purchase, as the checks
        // after the settle confirm.
        for (int pack : new int[]{R.id.buy_099, R.id.buy_199, R.id.buy_299})
            assertTrue(packs.findViewById(pack).performClick());
        packs.dismiss();
        getCoin.dismiss();
        unlock.dismiss();
        assertTrue(main.findViewById(R.id.btnRemoveAds).performClick());
        // Gives any asynchronous billing or server work 500 ms before checking that nothing was
        // recorded anywhere.
        Device.settle(500);

        assertEquals(20, BackendServer.state().coins("user-poor"));
        assertTrue(BackendServer.state().orders.isEmpty());
        assertFalse(MainActivity.isPremium);
        assertFalse(new SharedPreference(app).settings.contains(SharedPreference.PURCHASEDATA));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fr_Premium).getVisibility());
    }

    /** A coin pack that billing reports is kept, credited by the server, and then only its order leaves PurchaseData. */
    @Test
    public void reportedCoinPackIsCreditedAndOnlyItsOrderDropped() {
        Device.signIn("user-poor", "Paul Poor");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreference pref = new SharedPreference(app);
        // PurchaseData holds a JSON array of purchase JSON strings. The unrelated order GPA.2 is
        // stored first, so the test can show that cleanup removes only the reported order.
        pref.editor.putString(SharedPreference.PURCHASEDATA, new Gson().toJson(Arrays.asList(
                "{\"orderId\":\"GPA.2\",\"productId\":\"coinpack1\"}"))).commit();
        new GetCoinDialog(main, main).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBuyCoin).performClick();
        BuyCoinDialog packs = (BuyCoinDialog) ShadowDialog.getLatestDialog();
        packs.findViewById(R.id.buy_199).performClick();
        // what billing reports to its handler once the pack is bought
        ((BillingProcessor.IBillingHandler) packs.inAppBillingService).onProductPurchased("coinpack2",
                new TransactionDetails(new PurchaseInfo("{\"orderId\":\"GPA.1\",\"productId\":\"coinpack2\",\"purchaseToken\":\"t1\"}", "")));

        // The wait ends once GPA.1 is absent from the stored data; the balance check right after
        // shows the credit had been made by then.
        assertTrue(Device.settleUntil(() -> !pref.settings.getString(SharedPreference.PURCHASEDATA, "").contains("GPA.1"), 10000));
        // The 20 coins held before plus the 500 credited for the pack give 520.
        assertEquals(520, BackendServer.state().coins("user-poor"));
        assertEquals("GPA.1", BackendServer.state().orders.get(0).get("order_id"));
        // The stored list still holds exactly the GPA.2 entry, so cleanup removed one order rather
        // than clearing the key.
        assertEquals(Arrays.asList("{\"orderId\":\"GPA.2\",\"productId\":\"coinpack1\"}"),
                Arrays.asList(new Gson().fromJson(pref.settings.getString(SharedPreference.PURCHASEDATA, ""), String[].class)));
    }

    // ---- helpers ----

    /** Starts the app and opens the item's detail as a tile tap does (its tile is far down the home rows). */
    private void openDetail(String id) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A Gson round trip turns the backend's item record into the app's Item model by matching
        // JSON field names. Fields without a match keep their defaults.
        Item item = new Gson().fromJson(new Gson().toJson(BackendServer.state().item(id)), Item.class);
        // The detail action is called directly, the same path a tile tap takes, without scrolling
        // the home rows.
        new GoDetailAction().goDetail(main, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
