/*
 * A single test used as a tool rather than a check. It starts the server on the same port as
 * AppHarness and launches the launcher activity. It then loops until the view model has server
 * keys or ten seconds pass. Finally it prints every visible, non-empty text of the main window and
 * of any showing dialog, and renders the decor view into a PNG. It asserts nothing, so a list that
 * never loads still prints and writes the image. NATIVE graphics mode lets the drawing below
 * produce real pixels.
 */
package com.pvpn.mm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pvpn.mm.ui.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import serverlist.ServerListServer;

/**
 * The start: the host's part only. Serves the server list from the stand-in on loopback, launches the
 * app's launcher activity, lets the main looper run until the list has loaded, prints the texts on the
 * screen and writes target/app-start.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ServerListServer server = new ServerListServer(18765);
        // This class does not extend AppHarness, so it sets the URL itself and stops the server in
        // the finally block.
        System.setProperty("pvpn.serverListUrl", server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            long deadline = System.currentTimeMillis() + 10_000L;
            // The loop ends on either condition with no assertion afterwards, so a timeout only
            // shows up as a screen without servers in the output.
            while (activity.getViewModel().serverKeys.isEmpty() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50L);
            }
            // One more idle so UI work posted in response to the last data runs before anything is
            // printed.
            ShadowLooper.idleMainLooper();
            System.out.println("== main screen");
            print(activity.getWindow().getDecorView());
            // The latest dialog may already be dismissed, hence the isShowing check before
            // printing it.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
            View root = activity.getWindow().getDecorView();
            // Relies on setup() having laid out the decor view; createBitmap throws for a zero
            // width or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Written relative to the working directory; FileOutputStream fails if target/ does
            // not exist there.
            try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== wrote target/app-start.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped together with its whole subtree, so
     * hidden text never prints.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
