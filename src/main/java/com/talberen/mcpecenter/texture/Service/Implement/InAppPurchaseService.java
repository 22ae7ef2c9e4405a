/*
 * Keeps one BillingProcessor at a time, tied to the last context asked for, and acts as its
 * purchase handler. Buying "premium" sets the in-memory flag, saves it and posts an EventBus
 * message. Any other product is saved locally, then consumed, then reported to BuyCoinService with
 * its order id if a user is signed in. Both paths use the context that getBillingProcessor last
 * stored, so a processor must be obtained before a purchase result arrives.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands out one BillingProcessor per context and handles what it reports: "premium" makes the user
 * premium, a coin pack is kept under PurchaseData and sent to the server for its coins.
 */
public class InAppPurchaseService implements IInAppBillingService, BillingProcessor.IBillingHandler {
    BillingProcessor billingProcessor;
    Context context;

    @Override
    public BillingProcessor getBillingProcessor(Context context) {
        // A new context releases the old processor first, so only one is bound at a time. Asking
        // again with the same context returns the same object.
        if (billingProcessor == null || this.context != context) {
            if (billingProcessor != null) billingProcessor.release();
            this.context = context;
            billingProcessor = new BillingProcessor(context, context.getString(R.string.billing_license_key), this);
        }
        return billingProcessor;
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        if (productId.equals("premium")) {
            MainActivity.isPremium = true;
            new SharedPreference(context).savePremiumState(context);
            // Subscribers to String events receive the text "Buy Success".
            EventBus.getDefault().post("Buy Success");
            return;
        }
        // Kept until BuyCoinPackage hears back from the server, in the form it reads.
        SharedPreference pref = new SharedPreference(context);
        ArrayList<String> purchases = new ArrayList<>();
        // Appends to the saved JSON array. With [a] stored, saving b gives [a, b]; without the
        // key, the list starts empty.
        if (pref.settings.contains(SharedPreference.PURCHASEDATA))
            purchases.addAll(Arrays.asList(new Gson().fromJson(pref.settings.getString(SharedPreference.PURCHASEDATA, null), String[].class)));
        purchases.add(details.purchaseInfo.responseData);
        pref.editor.putString(SharedPreference.PURCHASEDATA, pref.gson.toJson(purchases));
        pref.editor.apply();
        // Consumed so the same pack can be bought again.
        billingProcessor.consumePurchase(productId);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            Map<String, String> params = new HashMap<>();
            // Without a signed-in user no request is sent, and the purchase stays only in
            // PURCHASEDATA.
            params.put("order_id", details.purchaseInfo.purchaseData.orderId);
            params.put("user_id", user.getUid());
            params.put("product_id", productId);
            // The service is created here rather than injected, so the component's Inject on the
            // next line fills its fields before BuyCoinPackage uses them.
            BuyCoinService buyCoinService = new BuyCoinService();
            ((MineCraftApp) context.getApplicationContext()).getGeneralComponent().Inject(buyCoinService);
            buyCoinService.BuyCoinPackage(context, params);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }
}
