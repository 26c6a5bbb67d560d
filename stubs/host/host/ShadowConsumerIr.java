package host;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's IR emitter. Robolectric has no ConsumerIrManager service, so
 * getSystemService(CONSUMER_IR_SERVICE) would be null; this shadow, registered in
 * robolectric.properties, makes it exist. An emitter is present unless a test says otherwise, and
 * each transmission is recorded as "frequency [pattern]".
 */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIr {
    public static boolean hasIrEmitter = true;
    public static final List<String> transmitted = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
        // the real constructor fails: there is no "consumer_ir" service
    }

    @Implementation
    protected boolean hasIrEmitter() {
        // The real manager asks the IR service; here a test sets the answer.
        return hasIrEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        transmitted.add(carrierFrequency + " " + Arrays.toString(pattern));
    }

    /** Robolectric resets no custom shadow's state: the test runner calls this before each test. */
    public static void reset() {
        hasIrEmitter = true;
        transmitted.clear();
    }
}
