package e;

/**
 * Stand-in for the ads SDK's ad request builder. Nothing is set on it.
 */
public class n0_2 {
    public n0_2(int kind) {
    }
}
