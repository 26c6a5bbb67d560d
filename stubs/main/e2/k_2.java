package e2;

/**
 * Stand-in for the ads SDK's load error. The stand-in loads never fail, so only a caller that
 * reports a failure itself makes one.
 */
public final class k_2 {
    public final String message;

    public k_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
