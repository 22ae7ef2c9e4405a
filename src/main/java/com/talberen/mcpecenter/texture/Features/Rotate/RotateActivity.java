/*
 * Runs the lucky-wheel screen. onCreate wires the toolbar, the wheel tap and the buy-coin button,
 * starts the auth check, and loads the user panel and the winners list. A wheel tap posts to the
 * server, which draws a prize; spin then animates the wheel and afterwards reloads the user info
 * and the winners. All server calls go through post, which sends form parameters on the injected
 * Volley queue and hands the raw JSON string to a callback.
 */
package com.talberen.mcpecenter.texture.Features.Rotate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.request.StringRequest;
import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Network.Models.RewardInfo;
import com.talberen.mcpecenter.texture.Network.Models.UserInfo;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lucky wheel: the signed-in user's name, country and coins, the latest winners, and a wheel that
 * spins to the prize the server draws.
 */
public class RotateActivity extends AppCompatActivity {
    @Inject
    IAuthenticationService authenticationService;
    @Inject
    IVolleyService volleyService;
    @Inject
    IBuyCoinService buyCoinService;
    @Inject
    IInAppBillingService inAppBillingService;

    /**
     * Holds this screen's views, built right after setContentView.
     */
    RotateView rotateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        rotateView = new RotateView(this);
        ((MineCraftApp) getApplication()).getGeneralComponent().Inject(this);

        setSupportActionBar(rotateView.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.tint_ic_action_back));
        rotateView.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The adapter arrives later, when loadWinners' response comes in.
        rotateView.rvWinners.setLayoutManager(new LinearLayoutManager(this));
        rotateView.imgRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotate();
            }
        });
        rotateView.more_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyCoinService.ShowBuyCoinDialog(RotateActivity.this);
            }
        });

        // Signed in, this logs in again and then calls checkLogin; signed out, it asks for sign-in.
        authenticationService.CheckAuthState(this);
        // When the user is signed in, get_user_info may be requested twice: here, and again once
        // the re-login finishes.
        checkLogin();
        loadWinners();
    }

    /**
     * Shows the user's name, country and coins, or the sign-in message when nobody is signed in.
     */
    public void checkLogin() {
        // When nobody is signed in, only the sign-in message shows and no request is sent.
        if (!authenticationService.isLogin()) {
            rotateView.ln_message.setVisibility(View.VISIBLE);
            rotateView.txt_message.setText(R.string.rotate_sign_in);
            return;
        }
        rotateView.ln_message.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", authenticationService.getFireBaseUser().getUid());
        post("login/get_user_info", params, response -> {
            UserInfo[] data = JsonConvert.getArray(response, UserInfo[].class);
            // An empty response leaves the name, country, coin and avatar views as they were.
            if (data.length > 0) {
                rotateView.txtUsername.setText(data[0].getUserName());
                rotateView.txtCountry.setText(data[0].getNationName());
                rotateView.txtCoin.setText(data[0].getUserCoin());
                // Glide is given the application context, so the load is not tied to this
                // activity's lifecycle; default_avatar shows until the image arrives or when it
                // fails.
                Glide.with(getApplicationContext()).load(data[0].getUserAvatar()).asBitmap().placeholder(R.drawable.default_avatar).fitCenter().into(rotateView.img_avatar);
            }
        });
    }

    void loadWinners() {
        Map<String, String> params = new HashMap<>();
        // Asks for the 20 most recent winners.
        params.put("limit_amount", "20");
        // Each load builds a new adapter, so a reload after a spin replaces the whole list.
        post("general/get_reward_info", params, response -> rotateView.rvWinners.setAdapter(
                new TheWinnerdAdapter(this, ArrayConvert.toObjectArray(JsonConvert.getArray(response, RewardInfo[].class)))));
    }

    /**
     * The server draws the prize and adds its coins; the wheel then spins to that sector.
     */
    void rotate() {
        // A tap while signed out only brings up the sign-in message.
        if (!authenticationService.isLogin()) {
            checkLogin();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", authenticationService.getFireBaseUser().getUid());
        post("login/rotate_reward", params, response -> {
            com.talberen.mcpecenter.texture.Network.Models.Response[] res = JsonConvert.getArray(response, com.talberen.mcpecenter.texture.Network.Models.Response[].class);
            // A code of 200 means a prize was drawn: getResult is the sector index and
            // getResourceMeaning is the prize text. Any other code shows the server's message and
            // leaves the wheel still.
            if (res[0].getResponseCode() == 200)
                spin(res[0].getResult(), res[0].getResourceMeaning());
            else
                Toast.makeText(this, res[0].getMeaning(), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Same spin as LoginActivity.rotate: 20 turns over 14.4 s, resting on sector step (-45 degrees
     * each). The prize, the new coins and the winners show when it stops.
     */
    void spin(int step, String prize) {
        // Both pivots are 0.5 of the view's own size, so the wheel turns about its center.
        RotateAnimation rotate = new RotateAnimation(0, 360 * 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(4 * 3600);
        // At 7100 ms, about halfway through the 14400 ms animation, the view's own rotation is set
        // to the sector. For example, step 3 gives -135 degrees, and the wheel shows that angle
        // once the animation ends.
        rotateView.imgRotate.postDelayed(() -> rotateView.imgRotate.setRotation(step * -45), 7100);
        rotateView.imgRotate.startAnimation(rotate);
        // This delay equals the animation's duration, so the prize toast and the refresh of coins
        // and winners come just as the wheel stops.
        rotateView.imgRotate.postDelayed(() -> {
            Toast.makeText(this, getString(R.string.rotate_won, prize), Toast.LENGTH_LONG).show();
            checkLogin();
            loadWinners();
        }, 4 * 3600);
    }

    void post(String action, Map<String, String> params, Response.Listener<String> listener) {
        // On a network error only "Error" is printed; the listener is not called and the screen
        // stays as it was.
        StringRequest request = new StringRequest(Request.Method.POST, "https://service.example/mine-craft-sv/index.php/" + action,
                listener, error -> System.out.println("Error")) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as form-encoded POST fields.
                return params;
            }
        };
        // Caching is off because the coins, the winners and the draw all change between calls.
        request.setShouldCache(false);
        volleyService.getRequestQueue(this).add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign-in flow and the in-app billing flow both return their results here, so each
        // service gets every result and handles its own.
        authenticationService.onActivityResult(requestCode, resultCode, data);
        inAppBillingService.getBillingProcessor(this).handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that CheckAuthState registered in onCreate.
        authenticationService.removeListener();
    }
}
