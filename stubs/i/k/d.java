// Stand-in: Kotlin's Continuation under the shortened name the first commit uses. The jobs never suspend.
package i.k;

public interface d<T> {
}
