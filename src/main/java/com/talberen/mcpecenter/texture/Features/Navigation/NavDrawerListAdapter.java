package com.talberen.mcpecenter.texture.Features.Navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;

import javax.inject.Inject;

/**
 * The drawer's entries, each given by its title string. The sign-in entry turns into sign-out,
 * with the user's name, while a user is signed in.
 */
public class NavDrawerListAdapter extends BaseAdapter {
    public static final int[] TITLES = {R.string.nav_home, R.string.nav_news, R.string.nav_manage,
            R.string.nav_lucky_wheel, R.string.nav_sign_in, R.string.nav_language, R.string.nav_more_apps,
            R.string.nav_about};

    @Inject
    public IAuthenticationService authenticationService;

    private Context context;

    public NavDrawerListAdapter(Context context) {
        this.context = context;
        ((MineCraftApp) context.getApplicationContext()).getGeneralComponent().Inject(this);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Object getItem(int position) {
        return TITLES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        TextView txtTitle = convertView.findViewById(R.id.txtTitle);
        TextView txtUser = convertView.findViewById(R.id.txtUser);
        boolean signedIn = TITLES[position] == R.string.nav_sign_in && authenticationService.isLogin();
        txtTitle.setText(signedIn ? R.string.nav_sign_out : TITLES[position]);
        txtUser.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        if (signedIn)
            txtUser.setText(authenticationService.getFireBaseUser().getDisplayName());
        return convertView;
    }
}
