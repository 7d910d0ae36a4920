// Stand-in: kotlinx.coroutines' CoroutineScope under the shortened name the first commit uses.
package e.a;

public interface w {
}
