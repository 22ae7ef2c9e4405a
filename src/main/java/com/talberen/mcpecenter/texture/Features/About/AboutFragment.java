/*
 * About screen fragment that inflates its layout and binds five icon clicks through ButterKnife.
 * Each click goes to a handler that opens a Facebook, YouTube or Twitter page or starts an email.
 * It casts its context to MainActivity, switching that activity to a back icon on creation and
 * restoring its UI on destroy.
 */
package com.talberen.mcpecenter.texture.Features.About;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.Utils;

public class AboutFragment extends FragmentPattern {

    public AboutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding after inflation wires the @OnClick method to the five icons, and it throws if
        // any of those views is missing from the layout.
        ButterKnife.bind(this,view);
        ((MainActivity) getContext()).setBackIcon();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getContext()).settingUI();
    }

    @OnClick({R.id.ic_facebook, R.id.ic_youtube, R.id.ic_twitter,R.id.ic_translate,R.id.ic_email})
    public void onClick(View v) {
        // Only the five annotated views get this listener, so no other id reaches this switch.
        switch (v.getId()) {
            case R.id.ic_facebook:
                gotoFacebook();
                break;
            case R.id.ic_youtube:
                gotoYouTube();
                break;
            case R.id.ic_twitter:
                gotoTwitter();
                break;
            case R.id.ic_translate:
                gotoTranslate();
                break;
            case R.id.ic_email:
                gotoEmail();
                break;
        }
    }

    private void gotoFacebook(){
        Utils.openFacebookURL(getActivity(),"https://www.facebook.com/examplestudio");

    }
    private void gotoYouTube(){

        Utils.openYouTubeURL(getActivity(), "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
    }
    private void gotoTwitter(){
        // The app deep link is tried first, with NEW_TASK letting it start in its own task. Any
        // failure, such as no app handling the scheme, falls back to the web profile in a browser.
        try {
            // Try to open the profile in the Twitter app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=0000000000"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // If it's not installed or fails to open, open the generic URL in a browser
            e.printStackTrace();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplestudio")));
        }
    }
    private void gotoTranslate(){
        // Failures while building or launching the email, for example when no app can send it, are
        // caught and only printed.
        try {
            Utils.sendEmail(getActivity(), new String[]{"support@studio.example"}, getString(R.string.about_translate_dialog),
                    getString(R.string.about_translate_subject), getString(R.string.about_translate_content));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void gotoEmail(){
        try {
            Utils.sendEmail(getActivity(), new String[]{"support@studio.example"}, getString(R.string.about_email_dialog),
                    getString(R.string.about_email_subject), getString(R.string.about_email_content));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
