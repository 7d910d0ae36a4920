/*
 * Runs logcat -d on a background thread, with its output and error streams merged, then switches
 * to the UI thread to fill the text view, hide the progress bar and queue a scroll. The log is one
 * snapshot taken when the screen opens; nothing follows it as it grows.
 */
package com.pvpn.mm.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.actions.BaseActivity;
import app.ui.actions.LogcatScrollRunnable;
import app.ui.binding.LogPanelBinding;

import com.pvpn.mm.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Shows the device log, read with `logcat -d` off the UI thread, scrolled to its end. */
public final class LogcatActivity extends BaseActivity {
    public LogPanelBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_logcat, null, false);
        this.binding = new LogPanelBinding(root, root.findViewById(R.id.progress),
                root.findViewById(R.id.scrollView), root.findViewById(R.id.tvLog));
        setContentView(root);
        new Thread(() -> {
            String log;
            try {
                // -d dumps the current buffer and exits, so the read below ends; redirecting
                // stderr puts error output in the same text.
                Process process = new ProcessBuilder("logcat", "-d").redirectErrorStream(true).start();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = process.getInputStream()) {
                    // The output is drained fully before waitFor, so a full pipe cannot stall the
                    // process.
                    in.transferTo(out);
                }
                process.waitFor();
                log = out.toString();
            } catch (Exception e) {
                log = String.valueOf(e.getMessage());
            }
            String text = log;
            runOnUiThread(() -> {
                this.binding.logText.setText(text);
                this.binding.progress.setVisibility(View.GONE);
                this.binding.scrollView.post(new LogcatScrollRunnable(this));
            });
        }).start();
    }
}
