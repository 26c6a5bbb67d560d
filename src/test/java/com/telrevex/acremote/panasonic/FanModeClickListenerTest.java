/*
 * Checks FanModeClickListener, which on a click looks up the named method taking a View on the
 * view's context and calls it, using the home screen's remote button as the view.
 */
package com.telrevex.acremote.panasonic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;

import app.ads.FanModeClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class FanModeClickListenerTest {
    private static View remoteButton() throws Exception {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))
                .findViewById(R.id.remote);
    }

    @Test
    public void aClickCallsTheNamedMethodOnTheViewsContext() throws Exception {
        View view = remoteButton();
        assertFalse(view.isLongClickable());
        // registerForContextMenu(View) is an Activity method that makes the view long-clickable,
        // so the flag shows the call reached the home screen.
        new FanModeClickListener(view, "registerForContextMenu").onClick(view);
        assertTrue(view.isLongClickable());
    }

    @Test
    public void aMissingMethodFailsNamingTheViewsId() throws Exception {
        View view = remoteButton();
        try {
            new FanModeClickListener(view, "noSuchMethod").onClick(view);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Could not find method noSuchMethod(View)"));
            // The view's id appears as its resource entry name, not its number.
            assertTrue(e.getMessage(), e.getMessage().endsWith(" with id 'remote'"));
        }
    }
}
