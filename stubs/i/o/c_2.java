// Stand-in: Kotlin's default Random under the shortened name the first commit uses.
package i.o;

import kotlin.random.Random;

public final class c_2 {
    public static final Random f = Random.Default;
}
