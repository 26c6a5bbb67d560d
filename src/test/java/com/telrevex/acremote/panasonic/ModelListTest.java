/*
 * Checks the model list screen against the bundled code.json asset: one row per model, row titles
 * numbered from 1, a tap that stores the model's JSON and opens its remote screen, and the back
 * button.
 */
package com.telrevex.acremote.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class ModelListTest {
    static JSONArray models() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("code.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as one string.
            return new JSONArray(new Scanner(in).useDelimiter("\\A").next());
        }
    }

    @Test
    public void everyModelHasARowAndATapOpensItsRemote() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RemoteModelListActivity list =
                (RemoteModelListActivity) Screens.start(new Intent(app, RemoteModelListActivity.class));
        ListView rows = list.findViewById(R.id.remote_list_view);
        JSONArray models = models();
        assertEquals(models.length(), rows.getCount());
        // getChildAt works because setup has laid the list out; row 1 is the second model, so its
        // title ends in 2.
        assertEquals("AC  Remote  2", ((TextView) rows.getChildAt(1).findViewById(R.id.textView)).getText());

        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals(1, list.selectedPosition);
        // The stored text must equal org.json's serialisation of that model object, not merely
        // hold the same data.
        assertEquals(models.getJSONObject(1).toString(),
                PreferenceManager.getDefaultSharedPreferences(app).getString("jsonData", null));
        Intent remote = shadowOf(list).getNextStartedActivity();
        assertEquals(RemoteActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals("2", remote.getStringExtra("title"));

        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }
}
