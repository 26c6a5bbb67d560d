/*
 * Click handler for the temperature buttons of the remote screen. Mode 0 raises the shared
 * temperature by one, up to 30, and any other mode lowers it by one, down to 16. After a step, it
 * shows the new value in tempDisplay and formats two lookup keys from the new temperature. One key
 * comes from the temperature format and one from a mode format. It then sends every command whose
 * buttonfragment equals either key through RemoteActivity.sendIrCode. The mode format is chosen by
 * powerOn (the Cool formats when true, the Heat formats when false) and then by the first set flag
 * among fanAutoSelected, coolSelected and heatSelected, with a fourth format when none is set.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.telrevex.acremote.panasonic.RemoteActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FrequencyStepper implements View.OnClickListener {
    /**
     * 0 makes a click step up; any other value makes it step down.
     */
    public final int mode;
    public final RemoteActivity activity;
    /**
     * Entries are objects holding "buttonfragment", "frequency" and "mainframe" strings. A missing
     * key makes getString throw, which ends the click in a RuntimeException.
     */
    public final JSONArray commands;
    /**
     * Receives the new temperature as text after each successful step.
     */
    public final TextView tempDisplay;

    /**
     * The activity, display and command array are shared with the caller; this listener reads and
     * writes the activity's temperature and flags directly.
     */
    public FrequencyStepper(RemoteActivity remoteActivity, TextView tempDisplay, JSONArray commands, int mode) {
        this.mode = mode;
        this.activity = remoteActivity;
        this.tempDisplay = tempDisplay;
        this.commands = commands;
    }

    // Raises the temperature (up to 30) and sends every code whose button fragment
    // matches the plain temperature key or the key of the selected mode.
    private void incrementTemperature() {
        RemoteActivity remoteActivity = this.activity;
        try {
            // Despite its name, this flag only selects the format family here: true uses the
            // *CoolKeyFormat fields and false uses the *HeatKeyFormat fields.
            boolean powerOn = remoteActivity.powerOn;
            TextView textView = this.tempDisplay;
            JSONArray jSONArray = this.commands;
            // Each branch runs exactly one loop, so this single index starting at 0 covers the
            // whole array once.
            int i = 0;
            if (powerOn) {
                // The flags are tested in a fixed order, fanAutoSelected first. If several are
                // set, the earliest one decides the format.
                if (remoteActivity.fanAutoSelected) {
                    int current = remoteActivity.temperature;
                    // The upper limit is inclusive. From 29 a click gives 30; at 30 nothing
                    // happens, with no display change and no code sent.
                    if (30 > current) {
                        int next = current + 1;
                        // The activity's temperature is updated before the keys are built, so both
                        // formats receive the new value, not the old one.
                        remoteActivity.temperature = next;
                        textView.setText(String.valueOf(next));
                        // Each format receives the new temperature as its single Integer argument.
                        String modeKey = String.format(remoteActivity.fanAutoCoolKeyFormat, Integer.valueOf(remoteActivity.temperature));
                        String tempKey = String.format(remoteActivity.tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                        // The scan has no break, so every matching entry is sent in array order.
                        // If nothing matches, the display still changes but no code is sent.
                        for (; i < jSONArray.length(); i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            // Matching is exact, case-sensitive string equality against either
                            // key. An entry equal to both keys is still sent only once.
                            if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                String buttonFragment = jSONObject.getString("buttonfragment");
                                String frequency = jSONObject.getString("frequency");
                                String mainframe = jSONObject.getString("mainframe");
                                // Each send is logged at error level with its fragment, frequency
                                // and mainframe.
                                Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                // Frequency and mainframe are passed on as raw strings; any
                                // parsing is left to sendIrCode.
                                remoteActivity.sendIrCode(frequency, mainframe);
                            }
                        }
                    }
                } else if (remoteActivity.coolSelected) {
                    int current = remoteActivity.temperature;
                    // The limit check sits inside each branch, so at 30 the flag branch is chosen
                    // but does nothing.
                    if (30 > current) {
                        int next = current + 1;
                        remoteActivity.temperature = next;
                        textView.setText(String.valueOf(next));
                        // This is the only place the fan1 cool format is used when stepping up.
                        String modeKey = String.format(remoteActivity.fan1CoolKeyFormat, Integer.valueOf(remoteActivity.temperature));
                        String tempKey = String.format(remoteActivity.tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                        for (; i < jSONArray.length(); i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                String buttonFragment = jSONObject.getString("buttonfragment");
                                String frequency = jSONObject.getString("frequency");
                                String mainframe = jSONObject.getString("mainframe");
                                Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                remoteActivity.sendIrCode(frequency, mainframe);
                            }
                        }
                    }
                } else if (remoteActivity.heatSelected) {
                    int current = remoteActivity.temperature;
                    if (30 > current) {
                        int next = current + 1;
                        remoteActivity.temperature = next;
                        textView.setText(String.valueOf(next));
                        // With temperature 22 before the click, both keys here are formatted with
                        // 23.
                        String modeKey = String.format(remoteActivity.fan2CoolKeyFormat, Integer.valueOf(remoteActivity.temperature));
                        String tempKey = String.format(remoteActivity.tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                        for (; i < jSONArray.length(); i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                String buttonFragment = jSONObject.getString("buttonfragment");
                                String frequency = jSONObject.getString("frequency");
                                String mainframe = jSONObject.getString("mainframe");
                                Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                remoteActivity.sendIrCode(frequency, mainframe);
                            }
                        }
                    }
                } else {
                    int current = remoteActivity.temperature;
                    if (30 > current) {
                        int next = current + 1;
                        remoteActivity.temperature = next;
                        textView.setText(String.valueOf(next));
                        // With no flag set, the fan3 format still produces a second key, so up to
                        // two kinds of entries can match.
                        String modeKey = String.format(remoteActivity.fan3CoolKeyFormat, Integer.valueOf(remoteActivity.temperature));
                        String tempKey = String.format(remoteActivity.tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                        for (; i < jSONArray.length(); i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                String buttonFragment = jSONObject.getString("buttonfragment");
                                String frequency = jSONObject.getString("frequency");
                                String mainframe = jSONObject.getString("mainframe");
                                Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                remoteActivity.sendIrCode(frequency, mainframe);
                            }
                        }
                    }
                }
            } else if (remoteActivity.fanAutoSelected) {
                int current = remoteActivity.temperature;
                // Only the upper limit is checked when stepping up. A temperature below 16, set
                // elsewhere, still rises one step at a time, so 10 becomes 11.
                if (30 > current) {
                    int next = current + 1;
                    remoteActivity.temperature = next;
                    textView.setText(String.valueOf(next));
                    // This is the fanAuto heat format, the counterpart of the fanAuto cool format
                    // used when powerOn is true.
                    String modeKey = String.format(remoteActivity.fanAutoHeatKeyFormat, Integer.valueOf(remoteActivity.temperature));
                    String tempKey = String.format(remoteActivity.tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                    for (; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                            String buttonFragment = jSONObject.getString("buttonfragment");
                            String frequency = jSONObject.getString("frequency");
                            String mainframe = jSONObject.getString("mainframe");
                            Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                            remoteActivity.sendIrCode(frequency, mainframe);
                        }
                    }
                }
            } else if (remoteActivity.coolSelected) {
                int current = remoteActivity.temperature;
                if (30 > current) {
                    int next = current + 1;
                    remoteActivity.temperature = next;
                    textView.setText(String.valueOf(next));
                    // The key is built after the display update. If formatting throws, the display
                    // already shows the new temperature.
                    String modeKey = String.format(remoteActivity.fan1HeatKeyFormat, Integer.valueOf(remoteActivity.temperature));
                    String tempKey = String.format(remoteActivity.tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                    for (; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                            String buttonFragment = jSONObject.getString("buttonfragment");
                            String frequency = jSONObject.getString("frequency");
                            String mainframe = jSONObject.getString("mainframe");
                            Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                            remoteActivity.sendIrCode(frequency, mainframe);
                        }
                    }
                }
            } else if (remoteActivity.heatSelected) {
                int current = remoteActivity.temperature;
                if (30 > current) {
                    int next = current + 1;
                    remoteActivity.temperature = next;
                    textView.setText(String.valueOf(next));
                    // The temperature format is the same in all eight branches; only this second
                    // key varies.
                    String modeKey = String.format(remoteActivity.fan2HeatKeyFormat, Integer.valueOf(remoteActivity.temperature));
                    String tempKey = String.format(remoteActivity.tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                    for (; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                            String buttonFragment = jSONObject.getString("buttonfragment");
                            String frequency = jSONObject.getString("frequency");
                            String mainframe = jSONObject.getString("mainframe");
                            Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                            remoteActivity.sendIrCode(frequency, mainframe);
                        }
                    }
                }
            } else {
                int current = remoteActivity.temperature;
                if (30 > current) {
                    int next = current + 1;
                    remoteActivity.temperature = next;
                    textView.setText(String.valueOf(next));
                    // With temperature 30 nothing reaches this line; with 29, both keys are
                    // formatted with 30.
                    String modeKey = String.format(remoteActivity.fan3HeatKeyFormat, Integer.valueOf(remoteActivity.temperature));
                    String tempKey = String.format(remoteActivity.tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                    for (; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                            String buttonFragment = jSONObject.getString("buttonfragment");
                            String frequency = jSONObject.getString("frequency");
                            String mainframe = jSONObject.getString("mainframe");
                            Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                            remoteActivity.sendIrCode(frequency, mainframe);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onClick(View view) {
        // Only 0 steps up. Every other mode value falls into the step-down branch below.
        switch (this.mode) {
            case 0:
                incrementTemperature();
                return;
            default:
                // Lowers the temperature (down to 16) and sends the matching codes
                RemoteActivity remoteActivity = this.activity;
                try {
                    boolean powerOn = remoteActivity.powerOn;
                    // The temperature format is read once here. The step-up path reads the field
                    // again in each branch; on one thread both see the same value.
                    String tempKeyFormat = remoteActivity.tempKeyFormat;
                    TextView textView = this.tempDisplay;
                    JSONArray jSONArray = this.commands;
                    int i = 0;
                    // The same powerOn split applies when stepping down: Cool formats when true,
                    // Heat formats when false.
                    if (powerOn) {
                        if (remoteActivity.fanAutoSelected) {
                            int current = remoteActivity.temperature;
                            // The lower limit is inclusive. From 17 a click gives 16; at 16
                            // nothing is shown or sent.
                            if (16 < current) {
                                int next = current - 1;
                                // The field is written before formatting, so the keys use the
                                // lowered value.
                                remoteActivity.temperature = next;
                                textView.setText(String.valueOf(next));
                                String modeKey = String.format(remoteActivity.fanAutoCoolKeyFormat, Integer.valueOf(remoteActivity.temperature));
                                String tempKey = String.format(tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                                // As when stepping up, the loop has no break and sends each
                                // matching entry in array order.
                                for (; i < jSONArray.length(); i++) {
                                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                                    if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                        String buttonFragment = jSONObject.getString("buttonfragment");
                                        String frequency = jSONObject.getString("frequency");
                                        String mainframe = jSONObject.getString("mainframe");
                                        Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                        remoteActivity.sendIrCode(frequency, mainframe);
                                    }
                                }
                            }
                        } else if (remoteActivity.coolSelected) {
                            int current = remoteActivity.temperature;
                            // Only the lower limit is checked here. A temperature of 31, set
                            // elsewhere, steps down to 30.
                            if (16 < current) {
                                int next = current - 1;
                                remoteActivity.temperature = next;
                                textView.setText(String.valueOf(next));
                                // This uses the fan1 cool format, the same one the step-up
                                // coolSelected branch uses.
                                String modeKey = String.format(remoteActivity.fan1CoolKeyFormat, Integer.valueOf(remoteActivity.temperature));
                                String tempKey = String.format(tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                                for (; i < jSONArray.length(); i++) {
                                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                                    if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                        String buttonFragment = jSONObject.getString("buttonfragment");
                                        String frequency = jSONObject.getString("frequency");
                                        String mainframe = jSONObject.getString("mainframe");
                                        Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                        remoteActivity.sendIrCode(frequency, mainframe);
                                    }
                                }
                            }
                        } else if (remoteActivity.heatSelected) {
                            int current = remoteActivity.temperature;
                            if (16 < current) {
                                int next = current - 1;
                                remoteActivity.temperature = next;
                                textView.setText(String.valueOf(next));
                                // With temperature 25 before the click, both keys here are
                                // formatted with 24.
                                String modeKey = String.format(remoteActivity.fan2CoolKeyFormat, Integer.valueOf(remoteActivity.temperature));
                                String tempKey = String.format(tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                                for (; i < jSONArray.length(); i++) {
                                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                                    if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                        String buttonFragment = jSONObject.getString("buttonfragment");
                                        String frequency = jSONObject.getString("frequency");
                                        String mainframe = jSONObject.getString("mainframe");
                                        Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                        remoteActivity.sendIrCode(frequency, mainframe);
                                    }
                                }
                            }
                        } else {
                            int current = remoteActivity.temperature;
                            if (16 < current) {
                                int next = current - 1;
                                remoteActivity.temperature = next;
                                textView.setText(String.valueOf(next));
                                // The fan3 cool format mirrors the step-up fallback, so a step up
                                // followed by a step down sends codes for both temperatures in
                                // turn.
                                String modeKey = String.format(remoteActivity.fan3CoolKeyFormat, Integer.valueOf(remoteActivity.temperature));
                                String tempKey = String.format(tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                                for (; i < jSONArray.length(); i++) {
                                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                                    if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                        String buttonFragment = jSONObject.getString("buttonfragment");
                                        String frequency = jSONObject.getString("frequency");
                                        String mainframe = jSONObject.getString("mainframe");
                                        Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                        remoteActivity.sendIrCode(frequency, mainframe);
                                    }
                                }
                            }
                        }
                    } else if (remoteActivity.fanAutoSelected) {
                        int current = remoteActivity.temperature;
                        if (16 < current) {
                            int next = current - 1;
                            remoteActivity.temperature = next;
                            textView.setText(String.valueOf(next));
                            // fanAutoSelected with powerOn false uses the fanAuto heat format.
                            String modeKey = String.format(remoteActivity.fanAutoHeatKeyFormat, Integer.valueOf(remoteActivity.temperature));
                            String tempKey = String.format(tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                            for (; i < jSONArray.length(); i++) {
                                JSONObject jSONObject = jSONArray.getJSONObject(i);
                                if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                    String buttonFragment = jSONObject.getString("buttonfragment");
                                    String frequency = jSONObject.getString("frequency");
                                    String mainframe = jSONObject.getString("mainframe");
                                    Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                    remoteActivity.sendIrCode(frequency, mainframe);
                                }
                            }
                        }
                    } else if (remoteActivity.coolSelected) {
                        int current = remoteActivity.temperature;
                        if (16 < current) {
                            int next = current - 1;
                            remoteActivity.temperature = next;
                            textView.setText(String.valueOf(next));
                            // A failed format here happens after the display already shows the
                            // lowered value.
                            String modeKey = String.format(remoteActivity.fan1HeatKeyFormat, Integer.valueOf(remoteActivity.temperature));
                            String tempKey = String.format(tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                            for (; i < jSONArray.length(); i++) {
                                JSONObject jSONObject = jSONArray.getJSONObject(i);
                                if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                    String buttonFragment = jSONObject.getString("buttonfragment");
                                    String frequency = jSONObject.getString("frequency");
                                    String mainframe = jSONObject.getString("mainframe");
                                    Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                    remoteActivity.sendIrCode(frequency, mainframe);
                                }
                            }
                        }
                    } else if (remoteActivity.heatSelected) {
                        int current = remoteActivity.temperature;
                        if (16 < current) {
                            int next = current - 1;
                            remoteActivity.temperature = next;
                            textView.setText(String.valueOf(next));
                            // The lookup rules are the same as in every other branch: exact
                            // equality against either key.
                            String modeKey = String.format(remoteActivity.fan2HeatKeyFormat, Integer.valueOf(remoteActivity.temperature));
                            String tempKey = String.format(tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                            for (; i < jSONArray.length(); i++) {
                                JSONObject jSONObject = jSONArray.getJSONObject(i);
                                if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                    String buttonFragment = jSONObject.getString("buttonfragment");
                                    String frequency = jSONObject.getString("frequency");
                                    String mainframe = jSONObject.getString("mainframe");
                                    Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                    remoteActivity.sendIrCode(frequency, mainframe);
                                }
                            }
                        }
                    } else {
                        int current = remoteActivity.temperature;
                        if (16 < current) {
                            int next = current - 1;
                            remoteActivity.temperature = next;
                            textView.setText(String.valueOf(next));
                            // The fan3 heat format completes the eight combinations of powerOn and
                            // flag choice.
                            String modeKey = String.format(remoteActivity.fan3HeatKeyFormat, Integer.valueOf(remoteActivity.temperature));
                            String tempKey = String.format(tempKeyFormat, Integer.valueOf(remoteActivity.temperature));
                            for (; i < jSONArray.length(); i++) {
                                JSONObject jSONObject = jSONArray.getJSONObject(i);
                                if (jSONObject.getString("buttonfragment").equals(tempKey) || jSONObject.getString("buttonfragment").equals(modeKey)) {
                                    String buttonFragment = jSONObject.getString("buttonfragment");
                                    String frequency = jSONObject.getString("frequency");
                                    String mainframe = jSONObject.getString("mainframe");
                                    Log.e("RemoteActivity", buttonFragment + " - Frequency : " + frequency + "\n Mainframe : " + mainframe);
                                    remoteActivity.sendIrCode(frequency, mainframe);
                                }
                            }
                        }
                    }
                    // This is reached after any of the eight branches, including those that did
                    // nothing at the limit.
                    return;
                } catch (Exception e) {
                    // This wraps failures unchecked, the same way as the step-up path.
                    throw new RuntimeException(e);
                }
        }
    }
}
