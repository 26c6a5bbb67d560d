package compat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telrevex.acremote.panasonic.HomeActivity;

/**
 * One listener class for the navigation buttons. mode 5 is the welcome button and opens the home
 * screen; any other value is a back image and closes its screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public ActivityClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 5:
                activity.startActivity(new Intent(activity, HomeActivity.class));
                // Without this return, case 5 would fall through and also finish the welcome
                // screen.
                return;
            default:
                activity.finish();
        }
    }
}
