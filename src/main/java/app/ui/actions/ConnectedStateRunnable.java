/*
 * Runnable that puts the main screen into its connected look. It clears the connect start time,
 * sets the connected background and fades the border in. It then writes the connected message,
 * which names the selected server and adds the second value of the connect result pair. The
 * server's config comes from the view model's map or, failing that, from ServerConfigLoader.
 */
package app.ui.actions;

import android.view.animation.Animation;

import com.pvpn.mm.R;
import com.pvpn.mm.dto.ServerConfig;
import com.pvpn.mm.ui.MainActivity;

import java.util.Map;

import app.core.ServerConfigLoader;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedStateRunnable implements Runnable {
    public final MainActivity activity;
    public final Pair<Boolean, String> connectResult;

    public ConnectedStateRunnable(MainActivity mainActivity, Pair<Boolean, String> connectResult) {
        this.activity = mainActivity;
        this.connectResult = connectResult;
    }

    public final void run() {
        // Zeroes the static connectStartTime that is shared through MainActivity.
        MainActivity.connectStartTime = 0;
        this.activity.binding.btnConnectBorder.setBackgroundResource(R.drawable.btn_connect_connected);
        Animation value = this.activity.fadeInAnimation.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-fadeInAnimation>(...)");
        this.activity.binding.btnConnectBorder.startAnimation(value);
        Map<String, ServerConfig> serverConfigs = this.activity.getViewModel().serverConfigs;
        String guid = this.activity.selectedServer;
        // Expects selectedServer to be set, as ServerSelectionListener does on each selection.
        Intrinsics.checkNotNull(guid);
        MainActivity mainActivity = this.activity;
        ServerConfig serverConfig = serverConfigs.get(guid);
        // A guid that is missing from the view model's map is looked up through ServerConfigLoader
        // instead.
        if (serverConfig == null) {
            String fallbackGuid = mainActivity.selectedServer;
            Intrinsics.checkNotNull(fallbackGuid);
            serverConfig = ServerConfigLoader.load(fallbackGuid);
        }
        // If neither lookup finds a config, null is passed as the server name argument to the
        // msg_connected format string.
        this.activity.binding.subtitleText.setText(this.activity.getString(R.string.msg_connected, serverConfig == null ? null : serverConfig.getServerName(), this.connectResult.getSecond()));
    }
}
