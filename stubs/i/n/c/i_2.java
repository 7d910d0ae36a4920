// Stand-in: Kotlin's Lambda base class under the shortened name the first commit uses.
package i.n.c;

public abstract class i_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}
