// Stand-in: Kotlin's Function2 under the shortened name the first commit uses.
package i.n.b;

public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
