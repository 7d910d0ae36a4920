// Stand-in: the Kotlin and coroutine helpers that the first commit calls under this shortened name:
// i0 lazy, P0 throw on a failed result, g0 launch a job on a scope and dispatcher.
package c.d.b.b.b;

import java.util.concurrent.Executor;

public final class b {
    /** lazy: the factory makes the value once, on the first getValue(). */
    public static <T> i.b<T> i0(i.n.b.a<? extends T> factory) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(factory);
        return new i.b<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** Throws the exception of a failed result; any other value passes. */
    public static void P0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** launch: runs job.invoke(scope, null) on the dispatcher's thread. The jobs never suspend. */
    @SuppressWarnings("unchecked")
    public static Object g0(e.a.w scope, Executor dispatcher, int start, i.n.b.p job, int mask, Object marker) {
        dispatcher.execute(() -> job.invoke(scope, null));
        return null;
    }
}
