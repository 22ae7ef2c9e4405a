/*
 * Binds MoreAppItem entries into grid cells that show a name and an icon loaded by Glide. A tap
 * opens a browser, Facebook, YouTube, an installed app or the Play Store, depending on the item's
 * package name string. The activity passes the list in the constructor, and getItemCount and
 * getItem read it directly. setData only replaces the reference.
 */
package com.talberen.mcpecenter.texture.Features.Loading.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.Features.Loading.Model.MoreAppItem;
import com.talberen.mcpecenter.texture.Model.Convert;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {

    private Activity mActivity;
    /**
     * The constructor stores the caller's list itself, so later changes to that list show up here.
     */
    private List<MoreAppItem> data = new ArrayList<>();

    public MoreAppAdapter(Activity activity, List<MoreAppItem> data) {
        this.mActivity = activity;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the item root's layout_width and layout_height attributes are not
        // applied at inflate time.
        View v = View.inflate(mActivity, R.layout.more_app_item, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MoreAppItem item = getItem(position);

        // A null entry leaves the name and icon as the recycled holder last showed them.
        if (item != null) {
            holder.txtName.setText(item.getName());

            Glide.with(mActivity)
                    .load(item.getImg())
                    .crossFade()
                    .into(holder.imgIconApp);
        }

        // On tablets the icon grows to 60 dp square and the name to text size 16; the cast
        // requires the icon's parent in more_app_item to be a LinearLayout.
        if (mActivity.getResources().getBoolean(R.bool.isTablet)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imgIconApp.getLayoutParams();
            layoutParams.width = (int) Convert.convertDpToPixel(60);
            layoutParams.height = (int) Convert.convertDpToPixel(60);
            holder.imgIconApp.setLayoutParams(layoutParams);
            holder.txtName.setTextSize(16);
        }

        holder.itemView.setOnClickListener(v -> {
            // Values starting with http are treated as URLs: facebook.com and youtube.com links go
            // to the matching Utils helpers, anything else opens with ACTION_VIEW, and a failure
            // there is only logged.
            if (item.getPackageName().startsWith("http")) {
                if (item.getPackageName().contains("facebook.com")) {
                    Utils.openFacebookURL(mActivity, item.getPackageName());
                } else if (item.getPackageName().contains("youtube.com")) {
                    Utils.openYouTubeURL(mActivity, item.getPackageName());
                } else {
                    try {
                        Uri webpage = Uri.parse(item.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Intent launchIntent = mActivity.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                try {
                    if (launchIntent == null)
                        launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPackageName()));
                    mActivity.startActivity(launchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + item.getPackageName()));
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public MoreAppItem getItem(int position) {
        return data.get(position);
    }

    public List<MoreAppItem> getData() {
        return data;
    }

    public void setData(List<MoreAppItem> data) {
        this.data = data;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView imgIconApp;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtName = itemView.findViewById(R.id.txt_name);
            this.imgIconApp = itemView.findViewById(R.id.img_icon);
        }
    }
}
