// Stand-in: kotlinx.coroutines' main-thread dispatcher under the shortened name the first commit uses.
package e.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class o implements Executor {
    public static final o b_3 = new o();

    private o() {
    }

    /** Runs the block on the main looper's thread, after what is already queued there. */
    @Override
    public void execute(Runnable block) {
        new Handler(Looper.getMainLooper()).post(block);
    }
}
