// Stand-in: Kotlin's string functions under the shortened name the first commit uses; hands on to kotlin-stdlib.
package i.s;

import kotlin.text.StringsKt;

public final class g_2 {
    /** isBlank: empty or only whitespace. */
    public static boolean j(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
