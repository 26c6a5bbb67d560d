package e2;

/**
 * Stand-in for the ads SDK's full-screen content callback: b() dismissed, c() failed to show,
 * d() shown.
 */
public abstract class u_2 {
    public u_2(int kind) {
    }

    public abstract void b();

    public abstract void c();

    public abstract void d();
}
