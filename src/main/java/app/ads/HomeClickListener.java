/*
 * Handles taps on the four home-screen buttons, with the target chosen by the mode given at
 * construction. 0 opens the remote model list, 1 shares a Play Store link to this package, 2 opens
 * the privacy URL, and any other value opens the package's Play Store page. The package name and
 * privacy URL are read from fields of HomeActivity.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.telrevex.acremote.panasonic.HomeActivity;
import com.telrevex.acremote.panasonic.R;
import com.telrevex.acremote.panasonic.RemoteModelListActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        HomeActivity homeActivity = this.activity;
        // Only the values 0, 1 and 2 have their own cases; any other value goes to the store page.
        switch (mode) {
            case 0:
                homeActivity.startActivity(new Intent(homeActivity, RemoteModelListActivity.class));
                return;
            case 1:
                try {
                    // This is a plain-text share: the subject is the app name and the text is the
                    // store link followed by two line breaks.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, homeActivity.getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + homeActivity.packageName + "\n\n");
                    // The chooser lets the user pick a target app. Any exception is logged and the
                    // tap does nothing.
                    homeActivity.startActivity(Intent.createChooser(intent, "Select"));
                    return;
                } catch (Exception e) {
                    Log.e("HomeActivity", e.toString());
                    return;
                }
            case 2:
                try {
                    // The privacy URL is parsed as given. If no app can view it, the
                    // ActivityNotFoundException stack trace is printed and the tap does nothing.
                    homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(homeActivity.privacyUrl)));
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // The store URL is built from the same package name used in the share text.
                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + homeActivity.packageName);
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, storeUri);
                try {
                    homeActivity.startActivity(storeIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // When no app can open the store link, the user sees a long toast instead.
                    Toast.makeText(homeActivity, "App can not find in Play Store", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
