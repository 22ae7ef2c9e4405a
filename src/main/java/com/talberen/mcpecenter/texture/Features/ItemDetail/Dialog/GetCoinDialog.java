/*
 * Offers three ways to get coins. The reward button starts RotateActivity, and the buy button
 * opens an injected BuyCoinDialog. The more-coins button shows an alert built from a string
 * resource. The stored Activity launches the activity and owns the alert, and it is also handed to
 * the purchase dialog, while the dialog's own Context creates that purchase dialog. Nothing here
 * is injected, so the dialog can be created and shown directly, as PremiumDialog does.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.texture.R;

public class GetCoinDialog extends Dialog {
    @BindView(R.id.btnGetMoreCoin)
    Button btnGetMoreCoin;
    @BindView(R.id.btnReward)
    Button btnReward;
    @BindView(R.id.btnBuyCoin)
    Button btnBuyCoin;
    /**
     * Used for startActivity, getApplication and the AlertDialog builder. It must stay a live
     * Activity while the dialog is showing.
     */
    Activity activity;
    public GetCoinDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_get_coin);
        ButterKnife.bind(this);

        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog is not dismissed before the launch, so it is still shown when the
                // user comes back.
                Intent intent = new Intent(activity, RotateActivity.class);
                activity.startActivity(intent);
            }
        });

        btnBuyCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pack dialog opens on top of this one, and this dialog stays shown
                // underneath. Injected so its buttons reach billing.
                BuyCoinDialog buyCoinDialog = new BuyCoinDialog(getContext(),activity);
                ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(buyCoinDialog);
                buyCoinDialog.show();
            }
        });

        btnGetMoreCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog();
            }
        });
    }

    /**
     * The CLOSE button is the only way out of this alert, and the coin dialog stays open beneath
     * it.
     */
    public void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);//Empêcher l'utilisateur de fermer la boîte de dialogue
        builder.setMessage(R.string.no_reward_ads);
        builder.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }
}
