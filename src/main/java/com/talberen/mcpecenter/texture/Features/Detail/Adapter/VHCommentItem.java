/*
 * Holds the four views of one comment row, whose @BindView fields are filled by
 * VHCommentItem_ViewBinding. Its setters put the user name, the comment text, a relative publish
 * time and an avatar image into those views.
 */
package com.talberen.mcpecenter.texture.Features.Detail.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.TimeParse;

import java.text.ParseException;

public class VHCommentItem extends ViewHolderPattern {
    @BindView(R.id.img_avatar)
    public ImageView img_avatar;

    @BindView(R.id.txt_username)
    public TextView txt_username;

    @BindView(R.id.txt_pubTime)
    public TextView txt_pubtime;

    @BindView(R.id.txt_comment)
    public TextView txt_comment;

    Context context;

    public VHCommentItem(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * Uses the context passed to the constructor; the default avatar shows until the image loads.
     */
    public void setAvatar(String avatar) {
        Glide.with(context).load(avatar).asBitmap().placeholder(R.drawable.default_avatar).fitCenter().into(img_avatar);
    }

    public void setUserName(String name) {
        txt_username.setText(name);
    }

    /**
     * Turns the raw time string into relative text through TimeParse.getTimeAgo; on a
     * ParseException the text view is left unchanged and the exception goes to the caller.
     */
    public void setPublishTime(String time) throws ParseException {
        txt_pubtime.setText(TimeParse.getTimeAgo(time));
    }

    public void setComment(String comment) {
        txt_comment.setText(comment);
    }


}
