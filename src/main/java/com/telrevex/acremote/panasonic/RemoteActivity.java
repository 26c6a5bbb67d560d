/*
 * Remote control screen for one model. It reads that model's IR code data from the preference
 * "jsonData", which must be a JSON object holding a "modeldata" array, and shows a banner when ads
 * are on. Power, fan-speed, cool and heat, and temperature buttons go to three listener classes;
 * each gets this activity, the shared array and a button index, and some also get display views.
 * The public state fields and sendIrCode are visible to those listeners. sendIrCode turns a
 * comma-separated pulse string into an int array and sends it through the consumer IR service
 * after a short vibration.
 */
package com.telrevex.acremote.panasonic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import compat.ActivityClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.FanModeClickListener;
import app.ads.FrequencyStepper;
import app.ads.PowerCommandListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteActivity extends AppCompatActivity {

    public ConsumerIrManager irManager;
    public SharedPreferences prefs;
    public Vibrator vibrator;
    public String jsonData;
    public TextView toolbarTitle;
    /**
     * Starts at 24; the key formats below place a value where %s is.
     */
    public int temperature = 24;
    /**
     * Initial state: neither cool nor heat selected, fan auto off, fan and power on.
     */
    public boolean coolSelected = false;
    public boolean heatSelected = false;
    public boolean fanAutoSelected = false;
    public boolean fanOn = true;
    public boolean powerOn = true;

    /**
     * Filled with String.format, e.g. tempKeyFormat with 24 gives "T_24", and fan1CoolKeyFormat
     * with 24 gives "24_F_1_C".
     */
    public final String tempKeyFormat = "T_%s";
    public final String fan1CoolKeyFormat = "%s_F_1_C";
    public final String fan1HeatKeyFormat = "%s_F_1_H";
    public final String fan2CoolKeyFormat = "%s_F_2_C";
    public final String fan2HeatKeyFormat = "%s_F_2_H";
    public final String fan3CoolKeyFormat = "%s_F_3_C";
    public final String fan3HeatKeyFormat = "%s_F_3_H";
    public final String fanAutoCoolKeyFormat = "%s_F_A_C";
    public final String fanAutoHeatKeyFormat = "%s_F_A_H";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity);

        // Null on devices that lack the service; sendIrCode checks for this before use.
        irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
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
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ActivityClickListener(3, this));

        toolbarTitle = findViewById(R.id.toolbar_title);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Two spaces separate the words; a "title" extra of "3" gives "AC  Remote  3".
        String modelTitle = "AC  Remote  " + title;
        toolbarTitle.setText(modelTitle);

        ImageView fanModeDisplay = findViewById(R.id.fan_mode_display);
        ImageView coolModeDisplay = findViewById(R.id.cool_mode_display);
        TextView tempDisplay = findViewById(R.id.temp_text);
        ImageView off = findViewById(R.id.off);
        ImageView on = findViewById(R.id.on);
        ImageView fanHigh = findViewById(R.id.fan_high);
        ImageView fanMed = findViewById(R.id.fan_med);
        ImageView fanLow = findViewById(R.id.fan_low);
        ImageView fanAuto = findViewById(R.id.fan_auto);
        ImageView cool = findViewById(R.id.cool_mode);
        ImageView heat = findViewById(R.id.heat_mode);
        ImageView increaseTemperature = findViewById(R.id.tempUp);
        ImageView decreaseTemperature = findViewById(R.id.tempDown);

        // If nothing is stored, or the text is not an object with a "modeldata" array, parsing
        // throws, and the catch below rethrows it unchecked, ending onCreate.
        jsonData = prefs.getString("jsonData", "");

        try {
            JSONObject jsonObj = new JSONObject(jsonData);
            JSONArray jsonArr = jsonObj.getJSONArray("modeldata");
            // the last argument tells the shared listener which button it serves
            off.setOnClickListener(new PowerCommandListener(this, jsonArr, 0));
            on.setOnClickListener(new PowerCommandListener(this, jsonArr, 1));

            // Speed buttons update fanModeDisplay, while cool and heat (indices 4 and 5) share the
            // same listener class but update coolModeDisplay; all of them also get the temperature
            // text.
            fanHigh.setOnClickListener(new FanModeClickListener(this, fanModeDisplay, tempDisplay, jsonArr, 0));
            fanMed.setOnClickListener(new FanModeClickListener(this, fanModeDisplay, tempDisplay, jsonArr, 1));
            fanLow.setOnClickListener(new FanModeClickListener(this, fanModeDisplay, tempDisplay, jsonArr, 2));
            fanAuto.setOnClickListener(new FanModeClickListener(this, fanModeDisplay, tempDisplay, jsonArr, 3));

            cool.setOnClickListener(new FanModeClickListener(this, coolModeDisplay, tempDisplay, jsonArr, 4));
            heat.setOnClickListener(new FanModeClickListener(this, coolModeDisplay, tempDisplay, jsonArr, 5));

            // By view name, index 0 is the up button and index 1 the down button, and both update
            // the same temperature text.
            increaseTemperature.setOnClickListener(new FrequencyStepper(this, tempDisplay, jsonArr, 0));
            decreaseTemperature.setOnClickListener(new FrequencyStepper(this, tempDisplay, jsonArr, 1));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * ir_freq is the carrier frequency in hertz as decimal text, e.g. "38000", and ir_code lists
     * pulse lengths separated by exactly ", ", e.g. "9000, 4500, 560", which becomes {9000, 4500,
     * 560}.
     */
    public final void sendIrCode(String ir_freq, String ir_code) {
        try {
            // Vibrates for 50 ms on every call, even when no emitter is found.
            vibrator.vibrate(50);
            // Without the service or an emitter, only a toast is shown and nothing is sent.
            if (irManager != null && irManager.hasIrEmitter()) {
                String[] irValues = ir_code.split(", ");
                int irIntLen = irValues.length;
                int[] irInt = new int[irIntLen];
                for (int i = 0; i < irIntLen; i++) {
                    irInt[i] = Integer.parseInt(irValues[i]);
                }
                // transmit takes alternating on/off durations in microseconds, starting with on.
                irManager.transmit(Integer.parseInt(ir_freq), irInt);
            } else {
                Toast.makeText(this, "Your device doesn't have IR blaster.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure is printed and the command is dropped, including a null argument or a
            // number split wrongly because of a different separator.
            System.out.println(e);
        }
    }
}
