package app.ui.actions;

import android.view.View;

import com.pvpn.mm.ui.LogcatActivity;

public final class LogcatScrollRunnable implements Runnable {
    public final LogcatActivity activity;

    public LogcatScrollRunnable(LogcatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Touches a view, so this must run on the UI thread.
        // Scroll to the bottom of the log.
        this.activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
