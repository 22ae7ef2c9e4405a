/*
 * Sells coin packs. ShowBuyCoinDialog shows a dialog whose three buttons each start an in-app
 * billing purchase. BuyCoinPackage reports a purchase to the backend, then deletes that order from
 * the locally stored PurchaseData list and closes the dialog. Both methods inject through
 * MineCraftApp, so the context passed in must be an Activity of that app. The dialog is the only
 * state the two calls share.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.JsonConvert;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.request.StringRequest;
import com.google.gson.Gson;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Network.Models.Response;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyCoinService implements IBuyCoinService {
    /**
     * Set by ShowBuyCoinDialog and dismissed in BuyCoinPackage after a server reply. It stays null
     * if the dialog was never shown, which is why BuyCoinPackage checks for null.
     */
    AlertDialog alertDialog;

    @Inject
    IVolleyService volleyService;

    @Inject
    IInAppBillingService inAppBillingService;

    private Context mContext;
    /**
     * Injects the Volley and billing services so BuyCoinPackage can run without the dialog having
     * been shown first.
     */
    @Override
    public void init(Context context) {
        ((MineCraftApp) ((Activity) context).getApplication()).getGeneralComponent().Inject(this);
    }

    /**
     * Injects again on every call and builds a fresh dialog, replacing any earlier one held in
     * alertDialog.
     */
    @Override
    public void ShowBuyCoinDialog(Context context) {
        mContext = context;
        ((MineCraftApp) ((Activity) context).getApplication()).getGeneralComponent().Inject(this);
        alertDialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.layout_buy_coin, null);
        // Each button asks the billing processor to buy its own product id, coinpack1 to
        // coinpack3. The context is cast to Activity for the purchase flow.
        view.findViewById(R.id.buy_099).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inAppBillingService.getBillingProcessor(context).purchase((Activity) context,"coinpack1");
            }
        });
        view.findViewById(R.id.buy_199).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inAppBillingService.getBillingProcessor(context).purchase((Activity) context,"coinpack2");
            }
        });
        view.findViewById(R.id.buy_299).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inAppBillingService.getBillingProcessor(context).purchase((Activity) context,"coinpack3");

            }
        });
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * params is posted unchanged and must contain order_id, which the reply handler dereferences
     * to find the stored purchase.
     */
    @Override
    public void BuyCoinPackage(Context context, Map<String, String> params) {
        new ProgressAsyncTask(context) {
            @Override
            public void onDoing() {
                RequestQueue queue = volleyService.getRequestQueue(context);
                StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/mine-craft-sv/index.php/general/buy_coin_package",
                        response -> {
                            // Only the first Response's code is logged. A 303 adds a success log,
                            // but the cleanup below runs for any code the server returns.
                            Response[] resObject  = JsonConvert.getArray(response, Response[].class);
                            Log.e("BuyCoin",String.valueOf(resObject[0].getResponseCode()));
                            if(resObject[0].getResponseCode() == 303){
                                Log.e("BuyCoin","BuyCoin Success");
                            }

                            ArrayList<String> purchases_SKU = new ArrayList<>();
                            String purchaseData = "";
                            SharedPreference pref = new SharedPreference(context);
                            // PurchaseData holds a JSON array of strings, each one a purchase JSON
                            // with an orderId. For example, with entries for orders A and B and an
                            // order_id of B, the B entry is removed and an array holding only A's
                            // entry is written back.
                            if(pref.settings.contains("PurchaseData")){
                                purchaseData = pref.settings.getString("PurchaseData", null);
                                String[] listPurchase =new Gson().fromJson(purchaseData, String[].class);
                                purchases_SKU.addAll(Arrays.asList(listPurchase));
                                for(int i = 0; i < purchases_SKU.size() ; i ++)
                                {
                                    JSONObject jsonPurchased = null;
                                    try {
                                        jsonPurchased = new JSONObject(purchases_SKU.get(i));
                                        String orderId = jsonPurchased.optString("orderId");
                                        if(params.get("order_id").equals(orderId)){
                                            purchases_SKU.remove(purchases_SKU.get(i));
                                            // The preference is rewritten right after each
                                            // removal, so the stored list matches purchases_SKU.
                                            pref.editor.putString("PurchaseData", pref.gson.toJson(purchases_SKU));
                                            pref.editor.apply();
                                        }
                                    }
                                    catch (JSONException e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            if(alertDialog != null){
                                alertDialog.dismiss();
                            }


                        },
                        error -> System.out.println("Error")
                ) {
                    @Override
                    protected Map<String, String> getParams()
                    {
                        // Returns the caller's map as it is, so its keys are the form fields sent.
                        return params;
                    }
                };
                postRequest.setShouldCache(false);
                queue.add(postRequest);
            }
            @Override
            public void onTaskComplete(Void result) {
            }
        }.execute();
    }
}
