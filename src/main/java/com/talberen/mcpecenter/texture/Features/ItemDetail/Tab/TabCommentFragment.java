/*
 * Shows the comments for one item in a single-column list, loaded through the injected item
 * service. onCreateView binds the views, injects the service, builds an empty adapter and only
 * then loads, because LoadComment needs both itemService and adapter. A successful load fills the
 * adapter, scrolls to the last row and posts the comment count on EventBus. While resumed, the
 * fragment also reloads when it receives a matching refresh string. currentItem must be set before
 * the view is created, since both the load and the event check read it.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.pamobile.pacore.Listener.NetworkAsyncListener;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Detail.Adapter.CommentAdapter;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.Network.Models.ItemComment;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabCommentFragment extends FragmentPattern {

    @Inject
    IItemService itemService;
    @BindView(R.id.rcComment) RecyclerView recyclerView;
    CommentAdapter adapter;
    View.OnClickListener CommentAction;

    public View.OnClickListener getCommentAction() {
        return CommentAction;
    }

    public void setCommentAction(View.OnClickListener commentAction) {
        CommentAction = commentAction;
    }

    public Item currentItem;
    /**
     * Installs a default listener that shows a toast, so getCommentAction returns a usable
     * listener until setCommentAction replaces it.
     */
    public TabCommentFragment(){
        SetupCommentAction();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_detail_comment, container, false);
        ButterKnife.bind(this,view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        setupAdapter();
        LoadComment();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means refresh events are only handled
        // while the fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    void SetupCommentAction(){
        CommentAction = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(),"CommentAction",Toast.LENGTH_SHORT).show();}
        };
    }

    void setupAdapter(){
        // The adapter starts with a null data source and gets its rows from the first successful
        // load.
        adapter = new CommentAdapter(getContext(),null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));

    }

    void LoadComment(){
        itemService.LoadItemComment(getActivity(), currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                ItemComment[] comments = JsonConvert.getArray(response,ItemComment[].class);
                adapter.setDataSource(ArrayConvert.toObjectArray(comments));
                // Jumps to the last row, for example index 11 when 12 comments arrive.
                recyclerView.scrollToPosition(comments.length-1);
                // Subscribers receive a map such as {"UPDATE_TITLE"=12} and can show the count.
                HashMap<String,Integer> map = new HashMap();
                map.put("UPDATE_TITLE",comments.length);
                EventBus.getDefault().post(map);
            }
            @Override
            public void OnError(String error) {}
        });}

    @Subscribe
    public void onMessageEvent(String event) {
        // The event must be "Update Comment" followed by the id, e.g. "Update Comment42" for item
        // 42.
        if (event.equals("Update Comment"+currentItem.getItemId()))
            LoadComment();
    }

}
