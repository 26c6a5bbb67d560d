/*
 * Runs in the background, fetches a JSON config from the URL in the app_url string resource and
 * writes six of its fields into the activity's shared preferences. The result is the ads status.
 * It starts as the value already cached under "ads_status" (or "unknown"), and is replaced only
 * after a response has been parsed and committed. A non-200 response, an I/O error or a JSON error
 * is logged, and the cached status is returned instead.
 */
package app.ads;

import android.os.AsyncTask;
import android.util.Log;

import com.telrevex.acremote.panasonic.DataHolderActivity;
import com.telrevex.acremote.panasonic.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchTask extends AsyncTask<String, Void, String> {
    public String adsStatus;
    public final DataHolderActivity activity;

    public ConfigFetchTask(DataHolderActivity dataHolderActivity) {
        this.activity = dataHolderActivity;
        // This cached value is read on the constructing thread and is the fallback result for
        // every failure path.
        this.adsStatus = dataHolderActivity.prefs.getString("ads_status", "unknown");
    }

    @Override
    public final String doInBackground(String[] strArr) {
        DataHolderActivity dataHolderActivity = this.activity;
        try {
            String appUrl = dataHolderActivity.getResources().getString(R.string.app_url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(appUrl).openConnection();
            // Each timeout is 3000 ms. A timeout raises an IOException, which the catch below
            // handles like any other network failure.
            httpURLConnection.setConnectTimeout(3000);
            httpURLConnection.setReadTimeout(3000);
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                // Lines are joined without separators. This is harmless for JSON because line
                // breaks between tokens are only whitespace.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                bufferedReader.close();
                // JSONObject.get throws JSONException for a missing key. In that case commit is
                // never reached and adsStatus keeps its cached value.
                JSONObject jSONObject = new JSONObject(String.valueOf(sb));
                String packageValue = String.valueOf(jSONObject.get("package"));
                dataHolderActivity.prefsEditor.putString("package", packageValue);
                String privacyValue = String.valueOf(jSONObject.get("privacy"));
                dataHolderActivity.prefsEditor.putString("privacy", privacyValue);
                String adsStatusValue = String.valueOf(jSONObject.get("ads_status"));
                dataHolderActivity.prefsEditor.putString("ads_status", adsStatusValue);
                String bannerId = String.valueOf(jSONObject.get("banner_id"));
                dataHolderActivity.prefsEditor.putString("banner_id", bannerId);
                // The key is spelled "intrestitial_id" both in the response and in preferences, so
                // readers of this preference must use that spelling.
                String interstitialId = String.valueOf(jSONObject.get("intrestitial_id"));
                dataHolderActivity.prefsEditor.putString("intrestitial_id", interstitialId);
                String appOpenId = String.valueOf(jSONObject.get("appopen_id"));
                dataHolderActivity.prefsEditor.putString("appopen_id", appOpenId);
                // commit writes synchronously, which is acceptable here because this method runs
                // off the main thread.
                dataHolderActivity.prefsEditor.commit();
                // ads_status is read again rather than reusing adsStatusValue; both calls give the
                // same string.
                this.adsStatus = String.valueOf(jSONObject.get("ads_status"));
            } else {
                Log.e("DataHolderActivity", String.valueOf(httpURLConnection.getResponseCode()));
            }
            httpURLConnection.disconnect();
        } catch (IOException | JSONException e) {
            Log.e("DataHolderActivity", e.toString());
        }
        // Returns either the freshly committed status or the value read in the constructor.
        return this.adsStatus;
    }
}
