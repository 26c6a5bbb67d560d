/*
 * Opens remote screens and checks, through ShadowConsumerIr's record of "frequency [mainframe]"
 * strings, which infrared frames each button sends. The main path reaches the second model's
 * remote from the list as a tap does, while openWithModelData writes jsonData directly and starts
 * the screen. The tests cover frames per button, how fan and mode keys combine with the current
 * temperature, the 16 to 30 range, a phone without an emitter, and bad model data.
 */
package com.telrevex.acremote.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import host.ShadowConsumerIr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class RemoteTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private JSONArray model;
    private RemoteActivity remote;

    /** The remote screen of the list's second model, reached as a tap on its row opens it. */
    private void openSecondModel() throws Exception {
        ListView rows = Screens.start(new Intent(app, RemoteModelListActivity.class))
                .findViewById(R.id.remote_list_view);
        // Row 1 stores the second model's JSON and asks for the remote screen, which next then
        // starts.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        remote = (RemoteActivity) Screens.next((android.app.Activity) rows.getContext());
        model = ModelListTest.models().getJSONObject(1).getJSONArray("modeldata");
        ShadowConsumerIr.transmitted.clear();
    }

    /** Clicks the button and checks that exactly the model's frames of these keys went out. */
    private void press(int button, String... keys) throws JSONException {
        ShadowConsumerIr.transmitted.clear();
        remote.findViewById(button).performClick();
        List<String> frames = new ArrayList<>();
        for (int i = 0; i < model.length(); i++) {
            JSONObject entry = model.getJSONObject(i);
            // Entries whose buttonfragment is not among the keys add nothing, so a key the model
            // lacks expects no frame, and a call with no keys expects no transmission at all.
            if (Arrays.asList(keys).contains(entry.getString("buttonfragment"))) {
                frames.add(entry.getString("frequency") + " [" + entry.getString("mainframe") + "]");
            }
        }
        // Lists compare in order, so the frames must go out in the model's entry order.
        assertEquals(frames, ShadowConsumerIr.transmitted);
    }

    private int icon(int display) {
        // getCreatedFromResId gives the resource the image's drawable was made from, so icons are
        // compared by resource id.
        return shadowOf(((ImageView) remote.findViewById(display)).getDrawable()).getCreatedFromResId();
    }

    private String temperature() {
        return ((TextView) remote.findViewById(R.id.temp_text)).getText().toString();
    }

    @Test
    public void buttonsSendTheModelsFramesAndShowTheSettings() throws Exception {
        openSecondModel();
        assertEquals("AC  Remote  2", ((TextView) remote.findViewById(R.id.toolbar_title)).getText());

        press(R.id.on, "PowerOn");
        // The on press also vibrates for 50 ms.
        assertEquals(50, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // As the expected keys here and below show, a fan or mode key is followed by a combined
        // key of temperature, fan level and mode letter: fan high at 24 in heat-free start sends
        // FAN_HIGH, then 24_F_1_C.
        press(R.id.fan_high, "FAN_HIGH", "24_F_1_C");
        assertEquals(R.drawable.fan_high_icon, icon(R.id.fan_mode_display));
        press(R.id.heat_mode, "HEAT", "24_F_1_H");
        assertEquals(R.drawable.heat_mode_icon, icon(R.id.cool_mode_display));
        press(R.id.tempUp, "T_25");
        assertEquals("25", temperature());
        press(R.id.tempDown, "T_24", "24_F_1_H");
        assertEquals("24", temperature());
        press(R.id.off, "PowerOff");

        remote.findViewById(R.id.back).performClick();
        assertTrue(remote.isFinishing());
    }

    @Test
    public void fanAndModeKeysFollowTheLastFanLevelAndMode() throws Exception {
        openSecondModel();
        // The screen starts with fan level 3 in the combined key, so the first cool press sends
        // 24_F_3_C; fan low later gives 3 as well.
        press(R.id.cool_mode, "COOL", "24_F_3_C");
        press(R.id.fan_auto, "FAN_AUTO", "24_F_A_C");
        assertEquals(R.drawable.fan_auto_icon, icon(R.id.fan_mode_display));
        press(R.id.heat_mode, "HEAT", "24_F_A_H");
        press(R.id.tempDown, "T_23");
        press(R.id.tempUp, "T_24", "24_F_A_H");
        press(R.id.fan_med, "FAN_MED", "24_F_2_H");
        assertEquals(R.drawable.fan_med_icon, icon(R.id.fan_mode_display));
        press(R.id.cool_mode, "COOL", "24_F_2_C");
        assertEquals(R.drawable.cool_mode_icon, icon(R.id.cool_mode_display));
        press(R.id.tempUp, "T_25");
        press(R.id.tempDown, "T_24", "24_F_2_C");
        press(R.id.fan_low, "FAN_LOW", "24_F_3_C");
        assertEquals(R.drawable.fan_low_icon, icon(R.id.fan_mode_display));
        // The fan level stays as set while the mode changes, and the mode stays while the fan
        // changes, so heat after fan low sends 24_F_3_H.
        press(R.id.heat_mode, "HEAT", "24_F_3_H");
        press(R.id.fan_high, "FAN_HIGH", "24_F_1_H");
        press(R.id.cool_mode, "COOL", "24_F_1_C");
    }

    @Test
    public void temperatureStaysWithin16And30() throws Exception {
        openSecondModel();
        for (int t = 25; t <= 30; t++) {
            press(R.id.tempUp, "T_" + t, t + "_F_3_C");
        }
        // At 30 a further up press sends nothing and the display stays at 30; down presses stop at
        // 16 the same way.
        press(R.id.tempUp);
        assertEquals("30", temperature());
        for (int t = 29; t >= 16; t--) {
            press(R.id.tempDown, "T_" + t, t + "_F_3_C");
        }
        press(R.id.tempDown);
        assertEquals("16", temperature());
    }

    @Test
    public void withoutAnEmitterAPressShowsAToast() throws Exception {
        openSecondModel();
        // With no emitter reported, the press sends no frame and shows the toast instead.
        ShadowConsumerIr.hasIrEmitter = false;
        press(R.id.on);
        assertEquals("Your device doesn't have IR blaster.", ShadowToast.getTextOfLatestToast());
    }

    private void openWithModelData(String jsonData) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("jsonData", jsonData).commit();
        remote = (RemoteActivity) Screens.start(new Intent(app, RemoteActivity.class).putExtra("title", "1"));
    }

    @Test
    public void aMalformedFrameSendsNothing() throws Exception {
        // A single PowerOn entry the screen does not transmit; press with no keys then checks that
        // the click neither sends anything nor throws.
        model = new JSONArray(Arrays.asList(new JSONObject()
                .put("buttonfragment", "PowerOn").put("frequency", "38000").put("mainframe", "9000,4500")));
        openWithModelData(new JSONObject().put("modeldata", model).toString());
        press(R.id.on);
    }

    @Test
    public void modelDataThatIsNotJsonStopsTheScreen() throws Exception {
        try {
            openWithModelData("not json");
            fail();
        } catch (RuntimeException e) {
            // Starting the screen with text that is not JSON ends in a RuntimeException caused by
            // the parser's JSONException.
            assertTrue(String.valueOf(e), e.getCause() instanceof JSONException);
        }
    }
}
