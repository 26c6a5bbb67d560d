/*
 * Sends the power IR command when a power button is tapped. The listener holds a RemoteActivity
 * and its command array, and each click scans every entry. For type 0 it calls sendIrCode for each
 * entry whose buttonfragment is "PowerOff"; for any other type it does so for each entry marked
 * "PowerOn". Unlike the fan listener, it changes no activity flags and needs no temperature text.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.telrevex.acremote.panasonic.RemoteActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PowerCommandListener implements View.OnClickListener {
    public final int type;

    public final RemoteActivity activity;

    public final JSONArray commands;

    public PowerCommandListener(RemoteActivity activity, JSONArray commands, int type) {
        this.type = type;

        this.activity = activity;
        this.commands = commands;
    }

    @Override
    public final void onClick(View view) {

        // Only 0 is treated specially; every other type value, negative or large, sends power-on.
        switch (type) {

            // power off listener
            case 0: {

                // All matching entries are sent in array order. An empty array, or one with no
                // matching entry, sends nothing.
                for (int i = 0; i < commands.length(); i++) {
                    try {
                        JSONObject jsonObject = commands.getJSONObject(i);

                        if (jsonObject.getString("buttonfragment").equals("PowerOff")) {
                            String buttonFragment = jsonObject.getString("buttonfragment");
                            String frequency = jsonObject.getString("frequency");
                            String mainframe = jsonObject.getString("mainframe");

                            Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                            activity.sendIrCode(frequency, mainframe);
                        }

                    } catch (JSONException e) {
                        // An entry missing a field stops the scan with an unchecked exception,
                        // after any sends for earlier entries.
                        throw new RuntimeException(e);
                    }
                }
                break;
            }

            // power on listener
            default: {

                for (int i = 0; i < commands.length(); i++) {
                    try {
                        JSONObject jsonObject = commands.getJSONObject(i);

                        if (jsonObject.getString("buttonfragment").equals("PowerOn")) {
                            String buttonFragment = jsonObject.getString("buttonfragment");
                            String frequency = jsonObject.getString("frequency");
                            String mainframe = jsonObject.getString("mainframe");

                            Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                            // Same send path as power-off, with only the buttonfragment value
                            // differing.
                            activity.sendIrCode(frequency, mainframe);
                        }

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            }

        }
    }

}
