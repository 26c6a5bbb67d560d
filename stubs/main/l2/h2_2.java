package l2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's task that starts the SDK on a background thread.
 */
public final class h2_2 implements Runnable {
    public final j2_2 instance;
    public final Context context;

    public h2_2(j2_2 instance, Context context, int kind) {
        this.instance = instance;
        this.context = context;
    }

    @Override
    public void run() {
        instance.d(context);
    }
}
