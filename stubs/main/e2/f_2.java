package e2;

import e.n0_2;

/**
 * Stand-in for the ads SDK's ad request, built from a request builder.
 */
public class f_2 {
    public f_2(n0_2 builder) {
    }
}
