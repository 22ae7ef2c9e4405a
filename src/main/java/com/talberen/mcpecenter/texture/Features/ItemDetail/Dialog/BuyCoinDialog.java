/*
 * Shows three purchase buttons, and each one starts an in-app billing purchase of a fixed product
 * id through the injected billing service. The constructor keeps the Activity. onCreate inflates
 * the layout, binds the views and then wires the listeners. Each listener reads
 * inAppBillingService only when it is clicked, so injection must be done before the first tap.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;

import javax.inject.Inject;

public class BuyCoinDialog extends Dialog {
    /**
     * Activity given both to getBillingProcessor and to purchase. It is kept apart from the
     * Context passed to the Dialog base.
     */
    Activity activity;
    @BindView(R.id.buy_099)
    Button btn_099;
    @BindView(R.id.buy_199)
    Button btn_199;
    @BindView(R.id.buy_299)
    Button btn_299;
    /**
     * This class never sets it. Whoever creates the dialog must inject it before a button is
     * clicked, as GetCoinDialog does.
     */
    @Inject
    IInAppBillingService inAppBillingService;
    public BuyCoinDialog(Context context,Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_buy_coin);
        // Binding has to follow setContentView so the button ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        OnClickBinding();
    }

    /**
     * Mapping is buy_099 to coinpack1, buy_199 to coinpack2 and buy_299 to coinpack3. The billing
     * processor is looked up again on every click.
     */
    public void OnClickBinding(){
        btn_099.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inAppBillingService.getBillingProcessor(activity).purchase(activity,"coinpack1");
            }
        });
        btn_199.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inAppBillingService.getBillingProcessor(activity).purchase(activity,"coinpack2");
            }
        });
        btn_299.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inAppBillingService.getBillingProcessor(activity).purchase(activity,"coinpack3");
            }
        });
    }
}
