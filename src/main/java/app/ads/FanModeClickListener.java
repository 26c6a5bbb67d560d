/*
 * Handles taps on the remote screen's fan and mode buttons, and can also run an XML onClick
 * handler that it finds by name. When built from a RemoteActivity with a type from 0 to 5, a click
 * first updates the activity's coolSelected, heatSelected, fanAutoSelected or powerOn flags and
 * swaps the button icon. It then scans the command array and calls sendIrCode for each entry whose
 * buttonfragment matches the pressed button or a key built from the temperature text. Fan taps
 * read powerOn and mode taps read the fan flags, so each group changes what the other sends
 * through this shared activity state. When built from a view and a method name, a click finds that
 * public method by reflection along the view's context chain, caches it and invokes it.
 */
package app.ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevex.acremote.panasonic.R;
import com.telrevex.acremote.panasonic.RemoteActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one button, and the action chosen at construction fixes its behaviour. The
 * fields hold different things depending on which constructor filled them, and each branch casts
 * them back to what it expects.
 */
public final class FanModeClickListener implements View.OnClickListener {
    /**
     * For types 0 to 5, this is the tapped image whose drawable is replaced. For action 6, it is
     * the view whose context chain is searched and whose id and class name appear in the lookup
     * error.
     */
    public final View view;

    /**
     * Holds a TextView with the temperature text for types 0 to 5, or the method name String for
     * action 6.
     */
    public final Object source;

    /**
     * Chooses the switch branch in onClick: 0 fan high, 1 fan medium, 2 fan low, 3 fan auto, 4
     * cool, 5 heat. Any other value, including the 6 set by the name constructor, goes to the
     * reflective default branch.
     */
    public final int action;

    /**
     * Holds the JSONArray of commands for types 0 to 5. For action 6 it starts null and becomes
     * the resolved Method after the first successful lookup, so later clicks skip the search.
     */
    public Object payload;

    /**
     * Holds the RemoteActivity for types 0 to 5. For action 6 it stays null until the lookup
     * stores the context that declared the method, and that context then receives the invoke call.
     */
    public Context context;

    /**
     * Leaves context and payload null, because the method is only looked up on the first click; a
     * missing method therefore shows up only when the view is tapped.
     */
    public FanModeClickListener(View view, String method) {
        action = 6;
        this.view = view;
        source = method;
    }

    /**
     * The image, text view and array are stored in the general-purpose fields, so onClick casts
     * them back to their real types on every click.
     */
    public FanModeClickListener(RemoteActivity activity, ImageView fanLow, TextView temp, JSONArray commands, int type) {
         action = type;

         context = activity;
         view = fanLow;
         source = temp;
         payload = commands;

    }

    /**
     * Fan-high handler. It makes coolSelected the only true fan flag, and a later cool or heat tap
     * reads that flag to pick the fan1 key formats. powerOn chooses between fan1CoolKeyFormat and
     * fan1HeatKeyFormat, so this button sends cool or heat codes depending on the last mode
     * tapped.
     */
    private void sendFanHigh() {
        ((RemoteActivity)context).coolSelected = true;
        ((RemoteActivity)context).heatSelected = false;
        ((RemoteActivity)context).fanAutoSelected = false;

        ((ImageView) view).setImageResource(R.drawable.fan_high_icon);


        // The text is read at click time, so the key uses whatever temperature the text view shows
        // now, not what it showed at construction.
        String temp = (String) ((TextView)source).getText();

        // The cool-mode branch sets powerOn to true and the heat-mode branch sets it to false, so
        // here it works as the current cool/heat selector.
        if (((RemoteActivity)context).powerOn) {
            // The temperature text is put into the activity's format string to build the key. For
            // example, a format "X_%s" with text 24 would give the key "X_24", which must equal an
            // entry's buttonfragment exactly to match.
            String key = String.format(((RemoteActivity)context).fan1CoolKeyFormat, temp);

            // Every entry is checked with no early exit. A plain FAN_HIGH entry, a keyed entry and
            // any duplicates each trigger a send, in array order, and an empty array sends
            // nothing.
            for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                try {
                    JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                    // If an entry has no buttonfragment, JSONException is thrown here, before
                    // anything is sent for that entry.
                    if (jsonObject.getString("buttonfragment").equals("FAN_HIGH") || jsonObject.getString("buttonfragment").equals(key)) {
                        String buttonFragment = jsonObject.getString("buttonfragment");
                        String frequency = jsonObject.getString("frequency");
                        String mainframe = jsonObject.getString("mainframe");

                        // Logged at error level under the RemoteActivity tag for every matched
                        // entry, just before its code is sent.
                        Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                        ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                    }

                } catch (JSONException e) {
                    // A malformed entry ends the whole click with an unchecked exception. Codes
                    // already sent for earlier entries in the array are not undone.
                    throw new RuntimeException(e);
                }
            }

        } else {
            // When powerOn is false, the heat format is used with the same temperature text and
            // the same matching rule.
            String key = String.format(((RemoteActivity)context).fan1HeatKeyFormat, temp);

            for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                try {
                    JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                    if (jsonObject.getString("buttonfragment").equals("FAN_HIGH") || jsonObject.getString("buttonfragment").equals(key)) {
                        String buttonFragment = jsonObject.getString("buttonfragment");
                        String frequency = jsonObject.getString("frequency");
                        String mainframe = jsonObject.getString("mainframe");

                        Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                        ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                    }

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Fan-medium handler, with the same shape as sendFanHigh. It makes heatSelected the only true
     * fan flag, so later mode taps pick the fan2 key formats. It matches FAN_MED or the fan2 key
     * chosen by powerOn.
     */
    private void sendFanMed() {
        ((RemoteActivity)context).coolSelected = false;
        ((RemoteActivity)context).heatSelected = true;


        ((RemoteActivity)context).fanAutoSelected = false;

        ((ImageView) view).setImageResource(R.drawable.fan_med_icon);

        String temp = (String) ((TextView)source).getText();

        if (((RemoteActivity)context).powerOn) {
            // Cool branch: matches a FAN_MED entry or the fan2 cool key for the current
            // temperature.
            String key = String.format(((RemoteActivity)context).fan2CoolKeyFormat, temp);

            for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                try {
                    JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                    if (jsonObject.getString("buttonfragment").equals("FAN_MED") || jsonObject.getString("buttonfragment").equals(key)) {
                        String buttonFragment = jsonObject.getString("buttonfragment");
                        String frequency = jsonObject.getString("frequency");
                        String mainframe = jsonObject.getString("mainframe");

                        Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                        ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                    }

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

        } else {
            // Heat branch: matches a FAN_MED entry or the fan2 heat key for the current
            // temperature.
            String key = String.format(((RemoteActivity)context).fan2HeatKeyFormat, temp);

            for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                try {
                    JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                    if (jsonObject.getString("buttonfragment").equals("FAN_MED") || jsonObject.getString("buttonfragment").equals(key)) {
                        String buttonFragment = jsonObject.getString("buttonfragment");
                        String frequency = jsonObject.getString("frequency");
                        String mainframe = jsonObject.getString("mainframe");

                        Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                        ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                    }

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }


    /**
     * For types 0 to 5, the clicked view argument is ignored and the stored view is used. Only the
     * reflective branch passes the clicked view on, to the invoked method.
     */
    @Override
    public final void onClick(View view) {

        // Cases 0 to 5 each end with break, so only the default branch reaches the invoke block
        // after it.
        switch (action) {
            // fan high listener
            case 0: {
                sendFanHigh();
                break;
            }

            // fan med listener
            case 1: {
                sendFanMed();
                break;
            }

            // fan low listener
            case 2: {
                ((RemoteActivity)context).coolSelected = false;
                ((RemoteActivity)context).heatSelected = false;
                ((RemoteActivity)context).fanAutoSelected = false;

                ((ImageView) this.view).setImageResource(R.drawable.fan_low_icon);


                // Fan low clears all three fan flags. A later mode tap then finds none of them set
                // and uses the fan3 format in its final else.
                String temp = (String) ((TextView)source).getText();

                if (((RemoteActivity)context).powerOn) {
                    // Chosen by powerOn, as for the other fan buttons. Matches a FAN_LOW entry or
                    // the fan3 key.
                    String key = String.format(((RemoteActivity)context).fan3CoolKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("FAN_LOW") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                } else {
                    // Heat counterpart: FAN_LOW or the fan3 heat key.
                    String key = String.format(((RemoteActivity)context).fan3HeatKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("FAN_LOW") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }

                break;
            }

            // fan auto listener
            case 3: {
                ((RemoteActivity)context).coolSelected = false;
                ((RemoteActivity)context).heatSelected = false;
                ((RemoteActivity)context).fanAutoSelected = true;
                ((ImageView) this.view).setImageResource(R.drawable.fan_auto_icon);

                // Fan auto sets only fanAutoSelected. Mode taps test this flag first, so the
                // fanAuto formats take priority.
                String temp = (String) ((TextView)source).getText();

                if (((RemoteActivity)context).powerOn) {
                    // Sends any FAN_AUTO entry plus the fanAuto key for the current temperature
                    // and mode.
                    String key = String.format(((RemoteActivity)context).fanAutoCoolKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("FAN_AUTO") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                } else {
                    // Heat counterpart, using fanAutoHeatKeyFormat.
                    String key = String.format(((RemoteActivity)context).fanAutoHeatKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("FAN_AUTO") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }

                break;
            }

            // cool mode listener
            case 4: {
                ((RemoteActivity)context).powerOn = true;
                ((ImageView) this.view).setImageResource(R.drawable.cool_mode_icon);

                // Cool mode has already set powerOn to true above, so from now on fan taps send
                // cool-format keys.
                String temp = (String) ((TextView)source).getText();

                // The flags are tested in a fixed order: fanAutoSelected (fanAuto format), then
                // coolSelected (set by fan high, fan1), then heatSelected (set by fan medium,
                // fan2), otherwise fan3. The fan3 case covers fan low and the state before any fan
                // button is tapped. For example, after a fan-medium tap only heatSelected is true,
                // so the fan2CoolKeyFormat branch runs.
                if (((RemoteActivity)context).fanAutoSelected) {
                    String key = String.format(((RemoteActivity)context).fanAutoCoolKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            // Each mode branch also sends the plain COOL entry, so one tap can
                            // emit two codes: the mode itself and the fan/temperature combination.
                            if (jsonObject.getString("buttonfragment").equals("COOL") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                } else if (((RemoteActivity)context).coolSelected) {
                    // Reached after fan high. Uses the fan1 cool key.
                    String key = String.format(((RemoteActivity)context).fan1CoolKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("COOL") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                } else if (((RemoteActivity)context).heatSelected) {
                    // Reached after fan medium. Uses the fan2 cool key.
                    String key = String.format(((RemoteActivity)context).fan2CoolKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("COOL") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                } else {
                    // Reached after fan low or when no fan flag is set. Uses the fan3 cool key.
                    String key = String.format(((RemoteActivity)context).fan3CoolKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("COOL") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }

                break;
            }

            // heat mode listener
            case 5: {
                ((RemoteActivity)context).powerOn = false;
                ((ImageView) this.view).setImageResource(R.drawable.heat_mode_icon);

                // Heat mode has already set powerOn to false above, so from now on fan taps send
                // heat-format keys.
                String temp = (String) ((TextView)source).getText();

                // Same flag order as cool mode, but with HEAT entries and the heat formats. With
                // all flags false, for example on a fresh screen, the final fan3HeatKeyFormat
                // branch runs.
                if (((RemoteActivity)context).fanAutoSelected) {
                    String key = String.format(((RemoteActivity)context).fanAutoHeatKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("HEAT") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                } else if (((RemoteActivity)context).coolSelected) {
                    // Reached after fan high. Uses the fan1 heat key.
                    String key = String.format(((RemoteActivity)context).fan1HeatKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("HEAT") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                } else if (((RemoteActivity)context).heatSelected) {
                    // Reached after fan medium. Uses the fan2 heat key.
                    String key = String.format(((RemoteActivity)context).fan2HeatKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("HEAT") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                } else {
                    // Reached after fan low or when no fan flag is set. Uses the fan3 heat key.
                    String key = String.format(((RemoteActivity)context).fan3HeatKeyFormat, temp);

                    for (int i = 0; i < ((JSONArray)payload).length(); i++) {
                        try {
                            JSONObject jsonObject = ((JSONArray)payload).getJSONObject(i);

                            if (jsonObject.getString("buttonfragment").equals("HEAT") || jsonObject.getString("buttonfragment").equals(key)) {
                                String buttonFragment = jsonObject.getString("buttonfragment");
                                String frequency = jsonObject.getString("frequency");
                                String mainframe = jsonObject.getString("mainframe");

                                Log.e("RemoteActivity", buttonFragment + " - " + "Frequency : " + frequency + "\n Mainframe : " + mainframe);

                                ((RemoteActivity)context).sendIrCode(frequency, mainframe);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }

                break;
            }


            // Reached for action 6 and for any other action outside 0 to 5.
            default: {

                // When payload already holds a Method, the search is skipped. After a successful
                // lookup, break lookup leaves this if block and skips the throw at its end.
                lookup:
                if (payload == null) {
                    // This local variable hides the field. The search starts from the view's own
                    // context, not from any stored one.
                    Context context = this.view.getContext();
                    Method method = null;

                    // Walks from the view's context through each ContextWrapper's base context
                    // until one exposes the method or the chain ends.
                    while (context != null) {
                        try {
                            // Restricted contexts are passed over without calling getMethod.
                            if (!context.isRestricted()) {
                                // getMethod only finds public methods, including inherited ones,
                                // that take exactly one View parameter. Other signatures throw
                                // NoSuchMethodException and the walk continues.
                                method = context.getClass().getMethod((String) source, View.class);
                                if (method != null) {
                                    // Caches the Method and the context that declared it, so later
                                    // clicks go straight to invoke.
                                    payload = method;
                                    this.context = context;
                                    break lookup;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                            // Failed to find method, keep searching up the hierarchy.
                        }

                        // A context that is not a wrapper has no base context, so the search ends
                        // and falls through to the error below.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            // Can't search up the hierarchy, null out and fail.
                            context = null;
                        }
                    }

                    // Reached only when the whole chain has been searched without a match. The
                    // resource entry name is added to the message only when the view has an id.
                    final int id = this.view.getId();
                    final String idText = id == View.NO_ID ? "" : " with id '"
                            + this.view.getContext().getResources().getResourceEntryName(id) + "'";
                    throw new IllegalStateException("Could not find method "
                            + source + "(View) in a parent or ancestor Context for android:onClick "
                            + "attribute defined on view " + this.view.getClass() + idText);
                }
            }

            // Runs with the cached method or the one just found, on the stored context, passing
            // the clicked view argument.
            try {
                ((Method) payload).invoke(context, view);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(
                        "Could not execute non-public method for android:onClick", e);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the target method arrives as
                // InvocationTargetException and is kept as the cause of the IllegalStateException.
                throw new IllegalStateException(
                        "Could not execute method for android:onClick", e);
            }

        }
    }



}
