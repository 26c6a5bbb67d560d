/*
 * Lists the IR code sets bundled in the asset code.json. Each element of its top-level array
 * becomes one row titled "AC  Remote  n", counting from 1, with that element's JSON text kept in
 * the same row map. Tapping a row goes to ItemClickListener with this activity, code 2 and a
 * preferences editor. A banner appears when the stored ads status contains "true".
 */
package com.telrevex.acremote.panasonic;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import compat.ActivityClickListener;
import compat.ItemClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteModelListActivity extends AppCompatActivity {
    public DataHolderActivity dataHolder;
    /**
     * A raw list of maps with "title" and "jsonData" keys, in asset order; the adapter shows only
     * "title".
     */
    public final ArrayList modelList = new ArrayList();
    /**
     * Sizes the buffer from available() and fills it with a single read, decoding it as UTF-8;
     * returns null when the asset cannot be opened or read.
     */
    public final String readCodeJson() {
        String json = null;
        try {
            InputStream is = this.getApplicationContext().getAssets().open("code.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * The loop counter is a field, so the loop in onCreate starts from 0 only because each
     * activity instance starts there.
     */
    public int arrayIndex = 0, displayNumber;
    public int selectedPosition = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.model_list_activity);

        dataHolder = (DataHolderActivity) getApplication();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        String adsStatus = prefs.getString("ads_status", "unknown");
        String bannerId = prefs.getString("banner_id", "unknown");
        LinearLayout bannerAdView = findViewById(R.id.bannerAdView);
        if (adsStatus.contains("true")) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(bannerId);
            bannerAdView.addView(adView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } else {
            bannerAdView.setVisibility(View.GONE);
        }

        this.readCodeJson();

        try {
            JSONArray jSONArray = new JSONArray(this.readCodeJson());

            for (; arrayIndex < jSONArray.length(); arrayIndex++) {
                JSONObject jSONObject = jSONArray.getJSONObject(arrayIndex);
                // For example, index 0 becomes display number 1 and the title "AC  Remote  1".
                displayNumber = arrayIndex + 1;
                Map datum = new LinkedHashMap();
                datum.put("title", "AC  Remote  " + String.valueOf(displayNumber));
                // The element is serialized back to text under the same key name that
                // RemoteActivity reads from preferences.
                datum.put("jsonData", jSONObject.toString());
                modelList.add(datum);
            }
        } catch (JSONException ex) {
            // On a parse error it only logs, so rows added before the failure stay and the list
            // may be partial or empty.
            ex.printStackTrace();
        }

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ActivityClickListener(4, this));

        ListView remote_list = findViewById(R.id.remote_list_view);

        // Each row's "title" value is bound to R.id.textView in model_list_item.
        SimpleAdapter adapter = new SimpleAdapter(
                this,
                modelList,
                R.layout.model_list_item,
                new String[]{"title"},
                new int[]{R.id.textView});

        remote_list.setAdapter(adapter);
        // The editor made in onCreate is handed to the item listener, so that listener can write
        // preferences for the chosen row.
        remote_list.setOnItemClickListener(new ItemClickListener(this, 2, prefsEditor));
    }
}
