/*
 * Binds news comments into comment_item rows, with one VHCommentItem per row. Each bind casts the
 * entry at the position to NewsComment and fills the message, user name, avatar and publish time.
 * The list lives in the base adapter: it is passed to the constructor and later replaced through
 * setDataSource by the fragment that loads comments. getUser looks up a cached FUser by uid in
 * Const.listUser.
 */
package com.talberen.mcpecenter.texture.Features.News.Comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.View.RecycleViewAdapterPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.texture.Features.Detail.Adapter.VHCommentItem;
import com.talberen.mcpecenter.texture.Model.Const;
import com.talberen.mcpecenter.texture.Network.Models.FUser;
import com.talberen.mcpecenter.texture.Network.Models.NewsComment;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import java.text.ParseException;
import java.util.ArrayList;

public class NewsCommentAdapter extends RecycleViewAdapterPattern {
    IVolleyService volleyService;

    //#region CONTRUCTOR
    public NewsCommentAdapter(Context context,IVolleyService volleyService, @Nullable ArrayList<Object> dataSource) {
        super(context, dataSource);
        this.volleyService = volleyService;
    }

    //#endregion
    //#region RECYCLEVIEW PATTERN
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's theme but not attached (false), because
        // RecyclerView attaches the holder's view itself.
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_item, parent, false);

        return new VHCommentItem(root, getContext()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        VHCommentItem vhCommentItem = (VHCommentItem) holder;
        // Every entry in the data source must be a NewsComment; any other type makes this cast
        // throw ClassCastException.
        NewsComment item = (NewsComment) getDataSource().get(position);
        vhCommentItem.setComment(item.getCommentMessage());
        // The name and avatar are set before the publish time, so a time that throws
        // ParseException leaves only the time as last set on this holder.
        try
        {
            vhCommentItem.setUserName(item.getUserName());
            // The default avatar shows while Glide loads the image, and the image is decoded as a
            // bitmap and scaled with fitCenter into the holder's avatar view.
            Glide.with(getContext()).load(item.getUserAvatar()).asBitmap().placeholder(R.drawable.default_avatar).fitCenter().into(vhCommentItem.img_avatar);
            vhCommentItem.setPublishTime(item.getDuration());
        }
        catch (ParseException e) {
            e.printStackTrace();
        }


    }
    /**
     * Scans Const.listUser in order and returns the first user whose uid equals the argument, or
     * null when none matches or the list is empty.
     */
    public FUser getUser(String uid) {
        for (FUser item : Const.listUser) {
            if (item.getUid().equals(uid)) return item;
        }
        return null;
    }
    //#endregion
}
