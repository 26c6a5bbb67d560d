package l2;

/**
 * Stand-in for the ads SDK's flag reader: r_2.d.c.a(flag). No flag is on.
 */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
