/*
 * Builds a language picker from a raw XML resource. The resource is read into a string and parsed
 * into a DOM. Each entry element becomes a name/code map in the shared list that backs the
 * ListView. Tapping a row saves its code under "language" in the default shared preferences, makes
 * that row bold, relaunches MainActivity and shows a toast. Exceptions are printed and swallowed,
 * so a parse failure leaves an empty list rather than a crash.
 */
package com.talberen.mcpecenter.texture.Features.Language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.XMLParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LanguageFragment extends FragmentPattern {
    // All static variables
    public static final String KEY_ENTRY = "entry";
    public static final String KEY_NAME = "name";
    public static final String KEY_CODE = "code";

    private ListView list;
    private LanguageAdapter adapter;

    private XMLParser parser = new XMLParser();
    /**
     * If parsing throws, doc stays null, and showListview's lookup then fails inside its own try,
     * so no rows are added.
     */
    private Document doc;

    /**
     * The list is static, so it is shared by every instance; showListview clears it before
     * refilling, so entries never pile up.
     */
    public static ArrayList<HashMap<String, String>> langList = new ArrayList<HashMap<String, String>>();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_language, container, false);
        list = view.findViewById(R.id.list_language);
        loadLanguageList();
        ((MainActivity) getContext()).setBackIcon();
        return  view;
    }


    protected void loadLanguageList() {
        try {
            String xml ="";
            InputStream in = getResources().openRawResource(R.raw.language);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The char array only sizes the byte buffer, so the resource is read in 1024-byte
            // chunks. The bytes are decoded as UTF-8 once all are read, so no character is split.
            final char[] buffer = new char[1024];
            byte[] bufferByt = new byte[buffer.length];
            int len;
            try {
                // read returns -1 only at the end of the stream, so a zero-length read just loops
                // again.
                while ((len = in.read(bufferByt)) >= 0) {
                    out.write(bufferByt, 0, len);
                }
            } catch (IOException e) {
            } finally {
                try {
                    in.close();
                } catch (IOException e2) {
                }
            }
            // If a read failed partway, the bytes read so far are still decoded and parsed.
            xml = out.toString("UTF-8");

            doc = parser.getDomElement(xml); // getting DOM element
        } catch (Exception e) {
        e.printStackTrace();
    }
        showListview();
}

    private void showListview() {
        langList.clear();

        // looping through all entry nodes <entry>
        try {
            // Only elements named entry count; each must contain name and code children to give
            // non-null values.
            NodeList nl = doc.getElementsByTagName(KEY_ENTRY);
            for (int i = 0; i < nl.getLength(); i++) {
                // creating new HashMap
                HashMap<String, String> map = new HashMap<String, String>();
                Element e = (Element) nl.item(i);

                String name = parser.getValue(e, KEY_NAME);
                String code = parser.getValue(e, KEY_CODE);

                // adding each child node to HashMap key => value
                map.put(KEY_NAME, name);
                map.put(KEY_CODE, code);

                // adding HashList to ArrayList
                langList.add(map);
            }

            adapter= new LanguageAdapter(getActivity(),langList);

            // Getting adapter by passing xml data ArrayList
            list.setAdapter(adapter);

            // Click event for single list row
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                            try {
                        // The previous bold row is reset before the tapped row is bolded, so at
                        // most one visible row appears selected.
                        clearLanguageSelection();
                        HashMap<String, String> item = (HashMap<String, String>) adapter.getItem(position);
                        SharedPreferences.Editor editor;

                        SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        // The empty default means the first selection always differs and gets
                        // written.
                        String savedLang = prefer.getString("language", "");

                        String langChange = item.get(KEY_NAME);
                        final String language_code = item.get(KEY_CODE);

                        if (!savedLang.equals(language_code)) {
                            editor = prefer.edit();
                            editor.putString("language", language_code);

                            // commit writes the preference synchronously, so it is stored before
                            // MainActivity is relaunched below.
                            editor.commit();
                        }

                        TextView item_text = view.findViewById(R.id.tv_title);
                        item_text.setTypeface(null, Typeface.BOLD);

                        changeLanguage(language_code);

                        Toast.makeText(
                                getActivity()
                                        .getApplicationContext(),
                                langChange + " " + "selected !!",
                                Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                            e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity in the task.
     * The code argument is not read here, so the choice reaches MainActivity only through the
     * preference saved earlier.
     */
    private void changeLanguage(String code)
    {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void clearLanguageSelection()
    {
        try {
            for (int i = 0; i < list.getCount(); i++) {
                // getChildAt only covers rows that currently have views; if it returns null, the
                // exception is caught and the remaining rows are skipped.
                TextView item_text = list.getChildAt(i).findViewById(R.id.tv_title);
                item_text.setTypeface(null, Typeface.NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
