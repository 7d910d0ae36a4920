// Stand-in: Kotlin's Function0 under the shortened name the first commit uses.
package i.n.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
