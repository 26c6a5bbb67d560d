package l2;

/**
 * Stand-in for the ads SDK's start listener, handed to the settings manager.
 */
public final class i2_2 {
    public i2_2(j2_2 instance) {
    }
}
