/*
 * Hosts a login screen with a back-arrow toolbar and a wheel image that spins when btnRotate is
 * tapped. onCreate binds views with ButterKnife, injects the authentication service through the
 * application's component, then asks that service to check the auth state. Activity results are
 * forwarded to the same service.
 */
package com.talberen.mcpecenter.texture.Features.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;

import java.util.Random;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity {

    @Inject
    IAuthenticationService authenticationService;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnRotate)
    Button btnRotate;

    @BindView(R.id.img_rotate)
    ImageView imgRotate;

    /**
     * Sector index from the last spin, read by the delayed runnable.
     */
    int rotateStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        ((MineCraftApp) getApplication()).getGeneralComponent().Inject(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.tint_ic_action_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        authenticationService.CheckAuthState(this);

        // The wheel drawable is loaded as a bitmap and scaled to fit, with itself as the
        // placeholder.
        Glide.with(this).load(R.drawable.wheel1).asBitmap()
                .placeholder(R.drawable.wheel1)
                .fitCenter().into(imgRotate);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code and result goes to the authentication service unfiltered.
        authenticationService.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnRotate)
    public void rotate() {
        AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        // nextInt(7) + 1 gives 1 to 7, so the final rotation set below is one of -45, -90 ... -315
        // degrees.
        rotateStep = new Random().nextInt(7) + 1;
        // Twenty full turns (7200 degrees) about the image centre, lasting 4 * 3600 = 14400 ms.
        RotateAnimation rotate = new RotateAnimation(0, 360 * 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(4 * 3600);
        // Snap the wheel to the chosen sector shortly before the spin ends
        imgRotate.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgRotate.setRotation(rotateStep * -45);
            }
        }, 7100);
        imgRotate.startAnimation(rotate);
    }
}
