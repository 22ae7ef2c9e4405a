/*
 * Lets a user spend coins to unlock one Item. On create it fetches the coin balance and shows it
 * next to the item price. If the balance is below the price, it starts a coinpack1 purchase right
 * away. The unlock button asks the item service to buy the item, and the reply decides between
 * opening GetCoinDialog and closing with a thank-you alert plus a success event. All four services
 * come from injection. Both network calls use getFireBaseUser().getUid(), so a user must be
 * available.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.pamobile.pacore.Listener.NetworkAsyncListener;
import co.pamobile.pacore.Utilities.JsonConvert;

import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.Network.Models.Response;
import com.talberen.mcpecenter.texture.Network.Models.UserInfo;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;
import com.talberen.mcpecenter.texture.Service.Interface.IUserService;
import com.talberen.mcpecenter.texture.Utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PremiumDialog extends AlertDialog {
    @BindView(R.id.btnUnlock)
    Button btnUnlock;
    @BindView(R.id.txtMyCoin)
    TextView txtMyCoin;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    Item currentItem;
    Activity activity;
    @Inject
    IUserService userService;
    @Inject
    IAuthenticationService authenticationService;
    @Inject
    IItemService itemService;
    @Inject
    IInAppBillingService inAppBillingService;

    /**
     * Injection must run after construction and before show, because onCreate already uses the
     * services.
     */
    public PremiumDialog(Activity activity, final Item data) {
        super(activity);
        this.activity = activity;
        currentItem = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_unlock_premium);
        // Views are bound before getUserCoin so that its callback can write into txtMyCoin and
        // txtPrice.
        ButterKnife.bind(this);
        getUserCoin();
        btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply arrives later as a JSON string and is handled in buyItemSuccess.
                itemService.BuyItem(activity, authenticationService.getFireBaseUser().getUid(), currentItem, new NetworkAsyncListener() {
                    @Override
                    public void OnSuccess(String result) {
                        buyItemSuccess(result);
                    }

                    @Override
                    public void OnError(String result) {

                    }
                });
            }
        });

    }


    /**
     * Parses the reply as a UserInfo array and uses only the first entry. An empty array shows an
     * error message instead. The coin string is parsed with Integer.valueOf for the comparison but
     * displayed as is. Example: balance "40" and price 50 give 40 < 50, so a coinpack1 purchase
     * starts, and the views still show 40 and 50.
     */
    public void getUserCoin() {
        userService.GetUserInfo(activity, authenticationService.getFireBaseUser().getUid(), new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String result) {
                UserInfo[] data = JsonConvert.getArray(result, UserInfo[].class);
                if (data.length > 0) {
                    // Coin Buy
                    if (Integer.valueOf(data[0].getUserCoin()) < currentItem.getPrice()) {
                        inAppBillingService.getBillingProcessor(activity).purchase(activity, "coinpack1");
                    }
                    txtMyCoin.setText(data[0].getUserCoin());
                    txtPrice.setText(String.valueOf(currentItem.getPrice()));
                } else Utils.showMessage(activity, "Error getting user information !!");
            }

            @Override
            public void OnError(String result) {
            }
        });
    }

    /**
     * Reads only the first Response, whose meaning is always toasted. Code 216 opens GetCoinDialog
     * over this dialog. Code 200 closes this dialog and shows the thank-you alert. Any other code
     * leaves the dialog as it is after the toast.
     */
    private void buyItemSuccess(String result) {
        Response[] items = JsonConvert.getArray(result, Response[].class);
        Toast.makeText(getContext(), items[0].getMeaning(), Toast.LENGTH_SHORT).show();
        if (items[0].getResponseCode() == 216) {
            new GetCoinDialog(getContext(), activity).show();
        } else if (items[0].getResponseCode() == 200) {
            dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(true);
            builder.setTitle(R.string.thank_you);
            builder.setMessage(R.string.unlock_item_successfully);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            AlertDialog alert11 = builder.create();
            alert11.show();
            // Notify subscribers that the purchase succeeded
            EventBus.getDefault().post("Buy Success");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs when the dialog window goes away, so the auth listener is removed whether or not a
        // purchase finished.
        authenticationService.removeListener();
    }

}
