// Stand-in: Kotlin's Lazy under the shortened name the first commit uses.
package i;

public interface b<T> extends kotlin.Lazy<T> {
}
