/*
 * Start screen. It requests a consent information update through the User Messaging Platform's
 * consent classes, running the request on that library's task executor with ConsentListener for
 * success. Its welcome card goes to ActivityClickListener with code 5. Back calls the default
 * handling, finishes every activity in the task, and ends the process.
 */
package com.telrevex.acremote.panasonic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import compat.ActivityClickListener;

import com.google.android.gms.internal.consent_sdk.ConsentFormHolder;
import com.google.android.gms.internal.consent_sdk.ConsentRunnable;
import com.google.android.gms.internal.consent_sdk.ConsentTaskQueue;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import updates.ConsentListener;

public class WelcomeActivity extends AppCompatActivity {

    public DataHolderActivity dataHolder;
    public static final int startState = 0;
    public final AtomicBoolean consentChecked = new AtomicBoolean(false);
    public ConsentInformation consentInfo;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
        // Exit code 0 comes from startState.
        System.exit(startState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);

        dataHolder = (DataHolderActivity) getApplication();

        // Request settings: not tagged as under the age of consent, with no app id and no debug
        // settings.
        ConsentRequestParameters params = new ConsentRequestParameters();
        params.tagForUnderAgeOfConsent = false;
        params.appId = null;
        params.debugSettings = null;

        consentInfo = UserMessagingPlatform.getInstance(this).consentInformationProvider.get();

        ConsentListener onSuccessListener = new ConsentListener(this);
        ConsentFormHolder onFailureListener = new ConsentFormHolder();

        // The in-progress flag is set under the consent object's lock before the task is queued,
        // so code that reads it under the same lock sees it before the request runs.
        synchronized (consentInfo.lock) {
            consentInfo.requestInProgress = true;
        }
        ConsentTaskQueue consentTaskQueue = consentInfo.taskQueue;
        // The runnable gets the queue, this activity, the parameters, both listeners and the value
        // 3, and runs on the queue's executor rather than on the main thread.
        consentTaskQueue.executor.execute(new ConsentRunnable(consentTaskQueue, this, params, onSuccessListener, onFailureListener,3));

        CardView welcome_button = findViewById(R.id.welcome_button);
        welcome_button.setOnClickListener(new ActivityClickListener(5, this));
    }
}
