/*
 * Signs the user in with FirebaseUI, registers them with the app's backend and tracks whether they
 * are premium. CheckAuthState must run first: it stores the activity, injects the Volley service
 * and installs an auth listener. That listener either opens the Google/Facebook sign-in screen or
 * calls doLogin for a user who is already signed in. doLogin chains two POSTs, login and then
 * premium status, and the second one updates the isPremium flags, the stored premium state and a
 * removeAds bus event. LogOut clears the premium state and detaches the listener before signing
 * out of Firebase.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.JsonConvert;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.texture.Model.Const;
import com.talberen.mcpecenter.texture.Model.User;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationService implements IAuthenticationService {
    public static String TAG = "AuthenticationService";
    /**
     * Request codes passed to startActivityForResult; onActivityResult branches on them and
     * ignores results that carry RC_SIGN_OUT.
     */
    private static final int RC_SIGN_OUT = 2;
    private static final int RC_SIGN_IN = 1;

    /**
     * The single listener registered by CheckAuthState; it is null until the first call.
     */
    private FirebaseAuth.AuthStateListener mAuthStateListener;
    private FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    /**
     * Set by CheckAuthState and read by doLogin's tasks and callbacks when they run, so a later
     * CheckAuthState changes which activity they use.
     */
    private Activity activity;
    private User user = new User();
    /**
     * Per-instance premium flag. It is false until get_premium_status returns premium 1, set false
     * again by a non-1 reply, and reset by LogOut.
     */
    private boolean isPremium = false;

    @Inject
    IVolleyService volleyService;
    /**
     * Requires an activity whose application is MineCraftApp, because of the cast used for
     * injection. Firebase calls the new listener when it is registered and on each sign-in or
     * sign-out, so the listener also handles a user who is already signed in.
     */
    @Override
    public void CheckAuthState(Activity activity) {
        this.activity = activity;
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(this);
        // One listener at a time, so LogOut's removal leaves none to ask for sign-in again.
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        mAuthStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                // With no user, opens FirebaseUI's sign-in screen limited to Google and Facebook,
                // with Smart Lock off. The outcome comes back through the activity's
                // onActivityResult with RC_SIGN_IN, which must be forwarded here.
                if (user == null) {
                    // User is signed out
                    activity.startActivityForResult(
                            AuthUI.getInstance()
                                    .createSignInIntentBuilder()
                                    .setIsSmartLockEnabled(false)
                                    .setAvailableProviders(
                                            Arrays.asList(
                                                    new AuthUI.IdpConfig.Builder("google.com").build(),
                                                    new AuthUI.IdpConfig.Builder("facebook.com").build()))
                                    .build(),
                            RC_SIGN_IN);
                } else {
                    // A signed-in user goes straight to backend login. A missing photo URL is sent
                    // as an empty string, so the avatar parameter is always present.
                    doLogin(user.getUid(),user.getDisplayName(),user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString(),Const.ORDER_ID);
                }
            }
        };
        mFirebaseAuth.addAuthStateListener(mAuthStateListener);
    }

    /**
     * A null intent returns at once, so a cancelled sign-in with no result data is ignored
     * entirely. Only a successful RC_SIGN_IN leads to doLogin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        IdpResponse response = IdpResponse.fromResultIntent(data);

        // A sign-in that did not succeed falls through to the error handling below.
        if(requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            // Reads the user Firebase holds once FirebaseUI has finished, and registers it with
            // the backend the same way the listener does.
            FirebaseUser user = mFirebaseAuth.getCurrentUser();
            if (resultCode == Activity.RESULT_OK) {
                // user is signed in!
                Log.e(TAG, user.getDisplayName());
                doLogin(user.getUid(),user.getDisplayName(),user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString(),Const.ORDER_ID);
            }
        }
        else if(requestCode== RC_SIGN_OUT)
        {

        }
        else {
            // Reached for any other request code or a failed RC_SIGN_IN. The catch also covers
            // fromResultIntent returning no response, so nothing here propagates.
            try {
                // error code 1 means no network
                if (response.getErrorCode() == 1) {
                    Log.e(TAG, "No network");
                }
                else
                    Log.e(TAG, "UNKNOWN_ERROR");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public FirebaseUser getFireBaseUser() {
        return mFirebaseAuth.getCurrentUser();
    }

    /**
     * Local premium state is cleared and saved as "0" before the Firebase sign-out. The same
     * removeAds event that doLogin posts is sent once the flags are false. Removing the listener
     * must come before signOut; reversing the two would let the signed-out callback run.
     */
    @Override
    public void LogOut(Activity activity) {
        Const.unlocked_items.clear();
        isPremium = false;
        MainActivity.isPremium = false;
        new SharedPreference(activity).editor.putString(SharedPreference.PREMIUM_USER, "0").apply();
        ((MineCraftApp) activity.getApplication()).getBus().post("removeAds");
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        mFirebaseAuth.signOut();
    }

    /**
     * Detaches the listener without signing out, so later auth changes no longer open sign-in or
     * call doLogin. The empty catch swallows any exception from the launch, including one caused
     * by an activity that was never stored.
     */
    @Override
    public void removeListener() {
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        try {
            activity.startActivityForResult(null,RC_SIGN_OUT);
        }
        catch (Exception ex){}
    }

    /**
     * Reflects only Firebase's session, not whether the backend login succeeded.
     */
    @Override
    public boolean isLogin() {
        return mFirebaseAuth.getCurrentUser() != null;
    }

    @Override
    public boolean isPremium(){
        return this.isPremium;
    }


    /**
     * Runs the backend login on a ProgressAsyncTask bound to the stored activity. onDoing only
     * queues the request, and the chain continues in Volley callbacks. It reads the injected
     * volleyService, so CheckAuthState must have run first.
     */
    private void doLogin(String user_id,String user_name,String user_avatar,String order_id) {
        new ProgressAsyncTask(activity) {
            @Override
            public void onDoing() {
                RequestQueue queue = volleyService.getRequestQueue(activity);
                StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/mine-craft-sv/index.php/login/do_login",
                        new Response.Listener<String>()
                        {
                            @Override
                            public void onResponse(String response) {
                                // The body must be a JSON array of Response objects. Only the
                                // first element's response_code is checked, and any code other
                                // than 204 ends the chain with no message.
                                com.talberen.mcpecenter.texture.Network.Models.Response[] resObject  = JsonConvert.getArray(response, com.talberen.mcpecenter.texture.Network.Models.Response[].class);
                                if(resObject[0].getResponseCode() == 204){
                                    Log.e("Login","Login Success");

                                    // Premium status is fetched only after a confirmed login, in a
                                    // second task. It uses the user id read again from Firebase
                                    // when the parameters are built.
                                    new ProgressAsyncTask(activity) {
                                        @Override
                                        public void onDoing() {
                                            RequestQueue queue = volleyService.getRequestQueue(activity);
                                            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/mine-craft-sv/index.php/login/get_premium_status",
                                                    new Response.Listener<String>()
                                                    {
                                                        @Override
                                                        public void onResponse(String resOject) {
                                                            try {

                                                                // Expects an array whose first object holds an
                                                                // integer premium field; for example,
                                                                // [{"premium":1}] marks the user premium and saves
                                                                // that state.
                                                                JSONArray jsonArray =  new JSONArray(resOject);
                                                                JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                                                                int premium = jsonObject.getInt("premium");
                                                                if(premium == 1){
                                                                    isPremium = true;
                                                                    MainActivity.isPremium = true;
                                                                    SharedPreference preference = new SharedPreference(activity);
                                                                    preference.savePremiumState(activity);
                                                                }else {
                                                                    // Any other value clears only this service's flag;
                                                                    // MainActivity.isPremium and the stored preference
                                                                    // keep their previous values.
                                                                    isPremium = false;
                                                                }
                                                                ((MineCraftApp) activity.getApplication()).getBus().post("removeAds");
                                                                // Calls back into RotateActivity only when that is
                                                                // the stored activity.
                                                                if(activity instanceof RotateActivity){
                                                                    ((RotateActivity) activity).checkLogin();
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    },
                                                    new Response.ErrorListener()
                                                    {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error)
                                                        {
                                                            System.out.println("Error");
                                                            // A failed premium request shows the
                                                            // connection_failed string, and the chain stops
                                                            // here.
                                                            Utils.showMessage(activity, activity.getString(R.string.connection_failed));
                                                        }
                                                    }
                                            ) {
                                                @Override
                                                protected Map<String, String> getParams()
                                                {
                                                    Map<String, String>  params = new HashMap<String, String>();
                                                    params.put("user_id", mFirebaseAuth.getCurrentUser().getUid());
                                                    return params;
                                                }
                                            };
                                            // Disables Volley's response cache so each call
                                            // reaches the server.
                                            postRequest.setShouldCache(false);
                                            queue.add(postRequest);
                                        }

                                        @Override
                                        public void onTaskComplete(Void result) {
                                        }
                                    }.execute();

                                }

                            }
                        },
                        new Response.ErrorListener()
                        {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {
                                System.out.println("Error");
                                Utils.showMessage(activity, activity.getString(R.string.connection_failed));
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams()
                    {
                        // Sends the Firebase uid, the display name, the avatar URL or an empty
                        // string, and Const.ORDER_ID as form parameters.
                        Map<String, String>  params = new HashMap<String, String>();
                        params.put("user_id", user_id);
                        params.put("user_name", user_name);
                        params.put("user_avatar", user_avatar);
                        params.put("order_id", order_id);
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
