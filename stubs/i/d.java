// Stand-in: Kotlin's Pair under the shortened name the first commit uses (e first, f second).
package i;

public final class d<A, B> {
    public final A e;
    public final B f;

    public d(A first, B second) {
        this.e = first;
        this.f = second;
    }
}
