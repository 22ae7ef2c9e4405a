/*
 * Binds comment records into the rows of a RecyclerView. onCreateViewHolder inflates the comment
 * row layout and wraps it in a VHCommentItem. onBindViewHolder casts the entry at the position to
 * ItemComment, then pushes its message, relative publish time, user name and avatar into that
 * holder. Every entry in the base class's data list must be an ItemComment, or the cast fails.
 * getUser separately scans the shared Const.listUser for a matching uid.
 */
package com.talberen.mcpecenter.texture.Features.Detail.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.View.RecycleViewAdapterPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.Model.Const;
import com.talberen.mcpecenter.texture.Network.Models.FUser;
import com.talberen.mcpecenter.texture.Network.Models.ItemComment;
import com.talberen.mcpecenter.texture.R;

import java.text.ParseException;
import java.util.ArrayList;

public class CommentAdapter extends RecycleViewAdapterPattern {

    public CommentAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);

        return new VHCommentItem(view,getContext()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHCommentItem vhCommentItem = (VHCommentItem) holder;
        ItemComment itemComment = (ItemComment) getDataSource().get(position);
        vhCommentItem.setComment(itemComment.getCommentMessage());
        // A duration that TimeParse cannot parse is only logged, and the publish-time text keeps
        // whatever it held before; the user name and avatar below are still set.
        try {
            vhCommentItem.setPublishTime(itemComment.getDuration());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        vhCommentItem.setUserName(itemComment.getUserName());
        // The default avatar shows until the image loads, or if it fails to load.
        Glide.with(getContext()).load(itemComment.getUserAvatar()).asBitmap().placeholder(R.drawable.default_avatar).fitCenter().into(vhCommentItem.img_avatar);
    }

    /**
     * Returns the first user whose uid equals id, or null when none matches.
     */
    public FUser getUser(String id) {
        for (FUser user : Const.listUser
                ) {
            if (user.getUid().equals(id))
                return user;
        }
        return null;
    }
}
