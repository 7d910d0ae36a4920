/*
 * Groups a log panel's views: the root RelativeLayout, a progress bar, and a scroll view with its
 * log text view. Each argument is stored unchecked in the field of the same role.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class LogPanelBinding {
        public final RelativeLayout root;
        public final ProgressBar progress;
        public final ScrollView scrollView;
        public final TextView logText;

        public LogPanelBinding(RelativeLayout root, ProgressBar progress, ScrollView scrollView, TextView logText) {
                this.root = root;
                this.progress = progress;
                this.scrollView = scrollView;
                this.logText = logText;
        }
}
