// Stand-in: Kotlin's Intrinsics under the shortened name the first commit uses; hands on to kotlin-stdlib.
package i.n.c;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    /** A parameter that must not be null. */
    public static void d(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** An expression that must not be null. */
    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Null-safe equals. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A value that must not be null. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
