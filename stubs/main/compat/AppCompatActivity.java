package compat;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, which no registry here serves. The screens
 * use only members of android.app.Activity.
 */
public class AppCompatActivity extends Activity {
}
