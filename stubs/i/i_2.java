// Stand-in: Kotlin's Unit under the shortened name the first commit uses.
package i;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
