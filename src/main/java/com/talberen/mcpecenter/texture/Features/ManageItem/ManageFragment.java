package com.talberen.mcpecenter.texture.Features.ManageItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.texture.DependencyInjection.Constant;
import com.talberen.mcpecenter.texture.Features.Detail.Adapter.PackAdapter;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Model.Pack;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the packs installed in the game's resource pack folder; the delete button removes the
 * ticked packs' folders and lists again.
 */
public class ManageFragment extends FragmentPattern {
    /**
     * One tick per listed pack, in list order; PackAdapter writes it.
     */
    public static ArrayList<Boolean> chkArray = new ArrayList<>();
    ManageView manageView;
    ArrayList<Pack> packs = new ArrayList<>();
    ArrayList<File> folders = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage, container, false);
        manageView = new ManageView(view);
        manageView.btnDelete.setOnClickListener(v -> deletePacks());
        loadPacks();
        ((MainActivity) getContext()).setBackIcon();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getContext()).settingUI();
    }

    /**
     * A pack is read from its pack_manifest.json, or its manifest.json when it has only that.
     */
    void loadPacks() {
        packs.clear();
        folders.clear();
        chkArray.clear();
        File[] files = new File(Constant.RESOURCE_PACK_DIR).listFiles();
        if (files != null) {
            for (File folder : files) {
                if (!folder.isDirectory())
                    continue;
                File manifest = new File(folder, "pack_manifest.json");
                if (!manifest.exists())
                    manifest = new File(folder, "manifest.json");
                packs.add(Utils.readPack(manifest.getAbsolutePath()));
                folders.add(folder);
                chkArray.add(false);
            }
        }
        manageView.lvPack.setAdapter(new PackAdapter(getActivity(), packs));
    }

    void deletePacks() {
        for (int i = 0; i < folders.size(); i++) {
            if (chkArray.get(i)) {
                Utils.deleteOldData(folders.get(i));
                folders.get(i).delete();
            }
        }
        loadPacks();
    }
}
