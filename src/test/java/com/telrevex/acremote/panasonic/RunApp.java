package com.telrevex.acremote.panasonic;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: `mvn test -Dtest=RunApp` starts the app as the launcher does, with the config server
 * stand-in up, and prints the stored settings and what the first screen shows.
 */
@RunWith(AppRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        View screen = Screens.launch().get().getWindow().getDecorView();
        System.out.println("settings: " + PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll());
        dump(screen, "");
    }

    static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Views without an id have a non-positive id (View.NO_ID is -1), so only set ids are
        // looked up.
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        // Each level indents two spaces more, so the printout mirrors the view tree.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
