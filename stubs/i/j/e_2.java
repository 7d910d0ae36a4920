// Stand-in: Kotlin's collection functions under the shortened name the first commit uses; hands on to kotlin-stdlib.
package i.j;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class e_2 {
    /** getOrNull: the element at index, or null outside the list. */
    public static <T> T c(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** random: one element chosen with the given Random; throws on an empty collection. */
    public static <T> T i(Collection<? extends T> collection, Random random) {
        return CollectionsKt.random(collection, random);
    }

    /** minus: the elements of first that are not in second. */
    public static <T> List<T> f(Iterable<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.minus(first, second);
    }

    /** toList: a new list of the elements. */
    public static <T> List<T> s(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
