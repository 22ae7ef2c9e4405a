package com.talberen.mcpecenter.texture.Features.ItemDetail.Tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.pamobile.pacore.Listener.AdapterOnItemClick;
import co.pamobile.pacore.Listener.NetworkAsyncListener;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Features.Detail.Adapter.SuggestAdapter;
import com.talberen.mcpecenter.texture.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;

import javax.inject.Inject;

/**
 * Detail tab of one item: its texts, a row of suggested items and a button that lists more items.
 */
public class TabInfoFragment extends FragmentPattern {
    @Inject
    IItemService itemService;
    @Inject
    IGoListItemService goListItemService;
    @Inject
    IAuthenticationService authenticationService;

    @BindView(R.id.rcSuggest)
    RecyclerView rcSuggest;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_author)
    TextView txt_author;
    @BindView(R.id.txt_version)
    TextView txt_version;
    @BindView(R.id.ln_whats_new)
    LinearLayout ln_whats_new;
    @BindView(R.id.new_content)
    TextView txt_NewContent;
    @BindView(R.id.txt_description)
    TextView txt_description;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.nativeAdContainer)
    LinearLayout nativeAdContainer;

    /**
     * Must be set before the view is created.
     */
    public Item currentItem;
    SuggestAdapter suggestAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_info, container, false);
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        txt_name.setText(currentItem.getItemName());
        txt_author.setText(currentItem.getAuthorName());
        txt_version.setText(currentItem.getVersion());
        txt_description.setText(currentItem.getDescription());
        if (currentItem.getNewContent() == null || currentItem.getNewContent().equals(""))
            ln_whats_new.setVisibility(View.GONE);
        else
            txt_NewContent.setText(currentItem.getNewContent());
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadMore();
            }
        });
        setupSuggest();
        return view;
    }

    void setupSuggest() {
        suggestAdapter = new SuggestAdapter(getContext(), null);
        // Set before any row is bound, since the adapter attaches the click only when it exists.
        suggestAdapter.setAdapterOnItemClick(new AdapterOnItemClick() {
            @Override
            public void OnClick(int position, Object item) {
                new GoDetailAction().goDetail(getActivity(), (Item) item);
            }
        });
        rcSuggest.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcSuggest.setAdapter(suggestAdapter);
        itemService.LoadSuggestItem(getActivity(), currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                suggestAdapter.setDataSource(ArrayConvert.toObjectArray(JsonConvert.getArray(response, Item[].class)));
            }

            @Override
            public void OnError(String error) {
            }
        });
    }

    void LoadMore() {
        itemService.LoadMoreItem(getActivity(), currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                goListItemService.goListItems(getContext(), JsonConvert.getArray(response, Item[].class));
            }

            @Override
            public void OnError(String error) {
            }
        });
    }
}
