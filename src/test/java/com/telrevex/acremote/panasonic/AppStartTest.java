/*
 * Checks the application's start-up against the local config server: fetched settings land in the
 * default preferences, a partial answer or no server leaves them unchanged, built-in defaults are
 * written only while no ads status is stored, a server that never replies does not block onCreate,
 * and a failed interstitial load is retried up to three times. Fetches run on the serial AsyncTask
 * executor, so each test waits for them with Screens.fetched before reading preferences.
 */
package com.telrevex.acremote.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads.ConfigFetchTask;
import app.ads.InterstitialLoadCallback;

import com.google.android.gms.ads.LoadAdError;

import host.ConfigServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class AppStartTest {
    /**
     * The application the runner has already started once; the tests call its onCreate again to
     * act as a further start.
     */
    private final DataHolderActivity app = (DataHolderActivity) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void startStoresTheServedConfigAndLoadsTheAds() throws Exception {
        JSONObject served = new JSONObject(new String(Files.readAllBytes(ConfigServer.file)));
        Map<String, Object> expected = new HashMap<>();
        // Each served value is read as a string, so the stored map must hold exactly these keys
        // with the served text and nothing else.
        for (Iterator<String> keys = served.keys(); keys.hasNext(); ) {
            String key = keys.next();
            expected.put(key, served.getString(key));
        }
        Screens.fetched();
        assertEquals(expected, prefs.getAll());
        // the next start goes on with what the fetch stored
        app.onCreate();
        Screens.idle();
        assertNotNull(app.interstitialAd);
        // onCreate has now run twice and appOpen returns the handler registered last, so this
        // checks the one built from the stored settings.
        assertEquals(served.getString("appopen_id"), Screens.appOpen().appOpenId);
    }

    @Test
    public void aPartialConfigOrNoServerKeepsTheStoredSettings() throws Exception {
        Screens.fetched();
        Map<String, ?> stored = prefs.getAll();
        Path partial = Files.createTempFile("config", ".json");
        Files.write(partial, "{\"package\": \"p\", \"privacy\": \"q\", \"ads_status\": \"false\"}".getBytes());
        Path served = ConfigServer.file;
        ConfigServer.file = partial;
        try {
            // A fetch that stores nothing still reports "true".
            assertEquals("true", new ConfigFetchTask(app).execute("").get());
        } finally {
            ConfigServer.file = served;
        }
        assertEquals(stored, prefs.getAll());

        ConfigServer.stop();
        try {
            assertEquals("true", new ConfigFetchTask(app).execute("").get());
        } finally {
            ConfigServer.start();
        }
        assertEquals(stored, prefs.getAll());
    }

    @Test
    public void defaultsAreSeededOnlyWhileNoStatusIsStored() throws Exception {
        // The start-up fetch finishes before the server goes down, so it cannot write into the
        // store cleared below.
        Screens.fetched();
        ConfigServer.stop();
        try {
            prefs.edit().clear().commit();
            // With the server down and the store empty, this start can only fill the store from
            // the string resources.
            app.onCreate();
            Screens.fetched();
            assertEquals(app.getString(R.string.ads_status), prefs.getString("ads_status", null));
            assertEquals(app.getString(R.string.banner_id), prefs.getString("banner_id", null));

            prefs.edit().putString("banner_id", "kept").commit();
            // ads_status is now stored, so this start leaves the changed banner id as it is.
            app.onCreate();
            Screens.fetched();
            assertEquals("kept", prefs.getString("banner_id", null));
        } finally {
            ConfigServer.start();
        }
    }

    @Test
    public void aConfigServerThatNeverAnswersDoesNotHoldUpTheStart() throws Exception {
        ConfigServer.stop();
        // The socket accepts connections on the config port but never reads or replies, so a fetch
        // sent to it stalls.
        try (ServerSocket silent = new ServerSocket(ConfigServer.PORT, 50, InetAddress.getLoopbackAddress())) {
            long start = System.nanoTime();
            app.onCreate();
            // The start must return within one second even though its fetch gets no answer.
            assertTrue(System.nanoTime() - start < 1_000_000_000L);
        } finally {
            // The socket is closed before this block runs; waiting lets the stalled fetch end
            // before the server is started again.
            Screens.fetched();
            ConfigServer.start();
        }
    }

    @Test
    public void interstitialLoadRetriesThreeTimesThenResets() {
        // Lets the load begun at start-up finish, so no queued load runs between the failures
        // below.
        Screens.idle();
        InterstitialLoadCallback callback = new InterstitialLoadCallback(app);
        for (int retries = 1; retries <= 3; retries++) {
            callback.onAdFailedToLoad(new LoadAdError("no fill"));
            assertEquals(retries, app.adRetries);
            assertNull(app.interstitialAd);
        }
        // A fourth failure brings the count back to 0.
        callback.onAdFailedToLoad(new LoadAdError("no fill"));
        assertEquals(0, app.adRetries);

        // the retries' loads succeed, and a success resets the count
        app.adRetries = 2;
        // Running the main looper's queued work completes the loads the failures scheduled.
        Screens.idle();
        assertNotNull(app.interstitialAd);
        assertEquals(0, app.adRetries);
    }
}
