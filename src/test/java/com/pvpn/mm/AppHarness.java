/*
 * Base class for the app's Robolectric tests. Before each test it starts a ServerListServer on a
 * fixed port and points the app at it through system properties. After each test it stops that
 * server and clears the shared VPN tunnel. Tests call serve and response to choose the JSON the
 * app reads, launch to open the main screen as the launcher would, and waitFor to pump the main
 * looper until background work settles. The static controller lets a test recreate the last
 * launched activity.
 */
package com.pvpn.mm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.core.VpnController;

import com.pvpn.mm.ui.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import serverlist.ServerListServer;

/** Starts the server-list stand-in for each test and launches the app as its launcher does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    public ServerListServer server;
    /** The last launch's controller, to re-create its activity as a rotation does. */
    public static ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws IOException {
        // Port 18765 is fixed, and ConnectTest's server entries point at this same port, so a
        // connection attempt there finds a listening socket. A fresh server starts for every test
        // and is stopped in stopServer.
        this.server = new ServerListServer(18765);
        System.setProperty("pvpn.serverListUrl", this.server.url());
        // Cleared so a file chosen by an earlier test's serve call cannot leak into this one; only
        // a serve call in this test sets it again.
        System.clearProperty("pvpn.serverListFile");
    }

    @After
    public void stopServer() {
        this.server.stop();
        // VpnController.INSTANCE outlives a single test, so a tunnel left open by one test would
        // otherwise still be there in the next.
        VpnController.INSTANCE.tunnel = null;
    }

    /** Serves this JSON instead of stubs/servers.json. */
    public static void serve(String json) throws IOException {
        // A new temporary file on every call, removed when the JVM exits, so repeated serve calls
        // in one test never overwrite a file the app may still be reading.
        File file = File.createTempFile("servers", ".json");
        file.deleteOnExit();
        // Single quotes become double quotes so tests can write JSON in Java strings without
        // escaping; any apostrophe inside a value is turned into a quote too.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("pvpn.serverListFile", file.getPath());
    }

    /** A response with these servers (JSON members), no update and a disabled notice. */
    public static String response(String servers) {
        // With an empty argument, as the no-server tests pass, this yields an empty servers object
        // followed by the fixed update and notice sections.
        return "{'servers':{" + servers + "},'update':{'versionCode':40},'notice':{'enabled':false}}";
    }

    /** Launches MainActivity through the launcher intent and waits until the server list is answered. */
    public static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start, resume and visible, so views are laid
        // out before the wait below.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // Per this method's contract, loadingDialog is null again once the list request has been
        // answered, so every test starts after the first load.
        waitFor(() -> activity.loadingDialog == null);
        return activity;
    }

    /** Lets the main looper run until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second wall-clock limit for the whole wait.
        long deadline = System.currentTimeMillis() + 10_000L;
        while (true) {
            // idleFor advances the paused main looper's clock by 10 ms, running tasks that fall
            // due, including delayed posts. The sleep below gives background threads, such as the
            // HTTP request, real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition, so a condition that turns true on the last pass
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than a silently shortened wait.
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the snackbar on screen, or null. */
    public static String snackbar(MainActivity activity) {
        // The Material snackbar's text view. findViewById returns null when no snackbar is shown.
        View view = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
