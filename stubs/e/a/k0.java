// Stand-in: kotlinx.coroutines' GlobalScope under the shortened name the first commit uses.
package e.a;

public final class k0 implements w {
    public static final k0 e = new k0();

    private k0() {
    }
}
