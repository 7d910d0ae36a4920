/*
 * Builds the drawer screen by hand from activity_main, wires each view to its listener, and
 * subscribes three observers to MainViewModel's LiveData. Start-up then reads the saved selection,
 * starts the ads SDK, launches the legacy migration as a main-thread coroutine and fetches the
 * server list through Volley, whose ServerListCallback shows a loading dialog and hands the JSON
 * to HandleServerListResponse. Connecting goes through startVpn into VpnController, which sets
 * connectionState for the observers.
 */
package com.pvpn.mm.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import app.core.AppConstants;
import app.core.VpnController;
import app.net.fetch.GithubRawRequest;
import app.net.fetch.RemoteCallback;
import app.net.fetch.ResponseErrorListener;
import app.net.fetch.ResponseSuccessListener;
import app.server.dialog.ServerListAdapter;
import app.ui.actions.AdLoadedListener;
import app.ui.actions.ConnectActionClickListener;
import app.ui.actions.ConnectButtonClickListener;
import app.ui.actions.ConnectClickListener;
import app.ui.actions.ConnectResultObserver;
import app.ui.actions.ConnectionStateObserver;
import app.ui.actions.HandleServerListResponse;
import app.ui.actions.MigrateLegacyConfigJob;
import app.ui.actions.NoticeDialogClickListener;
import app.ui.actions.SelectedServerObserver;
import app.ui.actions.ServersDialogClickListener;
import app.ui.actions.ToggleClickListener;
import app.ui.binding.MainDrawerBinding;
import app.ui.servers.LoadingDialogFragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.pvpn.mm.R;
import com.pvpn.mm.model.Notice;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The launcher: the drawer screen with the server card and the connect button. At start it migrates
 * the legacy config, fetches the server list and shows the banner ad.
 */
public final class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Wall-clock time of the latest startVpn call; static, so it is shared by every instance and
     * outlives a recreated activity.
     */
    public static long connectStartTime;

    public MainDrawerBinding binding;
    /** The chosen server's guid; null until one is chosen or while auto-select has none. */
    public String selectedServer;
    /** Set once the update dialog or notice has been considered, so it shows once per activity. */
    public boolean updateChecked;
    public final Lazy<Animation> fadeInAnimation = LazyKt.lazy(() -> AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
    /**
     * Lazy, so the store is opened only on the first getMmkv, through the factory
     * ServerListAdapter supplies.
     */
    public final Lazy<MMKV> mmkv = LazyKt.lazy(ServerListAdapter.MainStoreFactory.INSTANCE);
    /**
     * One callback for the activity's lifetime; reloadServers reuses it for every fetch.
     */
    public final RemoteCallback serverListCallback = new ServerListCallback(this);
    /**
     * ViewModelProvider returns the same instance across configuration changes, so the server
     * lists and LiveData values survive rotation.
     */
    public MainViewModel viewModel;
    public RequestQueue requestQueue;
    public LoadingDialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawerLayout root = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The arguments follow the order of the views' ids; the root is both drawer arguments.
        this.binding = new MainDrawerBinding(root, root.findViewById(R.id.adLayout), root.findViewById(R.id.btnConnect),
                root.findViewById(R.id.btnConnectBorder), root, root.findViewById(R.id.layoutMain),
                root.findViewById(R.id.navView), root.findViewById(R.id.serverCard), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvSubtitle), root.findViewById(R.id.tvStatus));
        setContentView(root);
        setSupportActionBar(this.binding.toolbar);
        // The toggle links the toolbar's navigation button to the drawer; syncState sets its icon
        // to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, root, this.binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        root.addDrawerListener(toggle);
        toggle.syncState();
        this.binding.navigationView.setNavigationItemSelectedListener(this);

        this.binding.cardView.setOnClickListener(new ServersDialogClickListener(this));
        this.binding.actionButton.setOnClickListener(new ConnectClickListener(this));
        this.binding.btnConnectBorder.setOnClickListener(new ToggleClickListener(this));
        this.binding.subtitleText.setOnClickListener(new ConnectActionClickListener(this));
        this.binding.toolbar.setOnClickListener(new ConnectButtonClickListener(this));
        // The observers are bound to this activity's lifecycle, so they stop when it is destroyed
        // and a recreated activity attaches to the surviving view model; LiveData replays the
        // latest value to each new observer.
        getViewModel().getConnectionState().observe(this, new ConnectResultObserver(this));
        getViewModel().getDelayResult().observe(this, new ConnectionStateObserver(this));
        getViewModel().getUpdatedPosition().observe(this, new SelectedServerObserver(this));

        // This read happens before the migration job below starts: launching on Dispatchers.Main
        // from the main thread queues the job until onCreate returns.
        this.selectedServer = getMmkv().decodeString("SELECTED_SERVER");
        MobileAds.initialize(this, new AdLoadedListener(this));
        // GlobalScope is not tied to this activity, so the job keeps running if the activity is
        // destroyed first.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MigrateLegacyConfigJob(this, null));
        reloadServers();
    }

    public MainViewModel getViewModel() {
        // Cached in a field after the first lookup; later calls skip the provider.
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        }
        return this.viewModel;
    }

    public SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public MMKV getMmkv() {
        return this.mmkv.getValue();
    }

    /** Fetches the server list; the callback shows the loading dialog and handles the answer. */
    public void reloadServers() {
        // Created once and reused; Volley.newRequestQueue also starts the queue's dispatcher
        // threads, so one queue serves every reload.
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this);
        }
        // onStart runs first, so the loading dialog is already showing before even a fast response
        // can dismiss it.
        this.serverListCallback.onStart();
        this.requestQueue.add(new GithubRawRequest(AppConstants.serverListUrl(),
                new ResponseSuccessListener(this.serverListCallback), new ResponseErrorListener(this.serverListCallback)));
    }

    public void showNotice(Notice notice) {
        // Cancelability comes from the notice, so a non-cancelable notice can be closed only
        // through its button.
        new MaterialAlertDialogBuilder(this)
                .setTitle(notice.getTitle())
                .setMessage(notice.getMessage())
                .setCancelable(notice.getCancelable())
                .setPositiveButton(notice.getButtonText(), new NoticeDialogClickListener(notice, this))
                .show();
    }

    public void startVpn() {
        connectStartTime = System.currentTimeMillis();
        VpnController.INSTANCE.start(this);
    }

    /** The connect button's own path: connect, or disconnect while connected. */
    public void toggleConnection() {
        // performClick runs the ConnectClickListener set in onCreate exactly as a tap would, so
        // both paths stay the same.
        this.binding.actionButton.performClick();
    }

    /** A short bounce; it also ends the connecting pulse. */
    public void animateView(View view) {
        // Scales from 90% to full size about the view's center (pivots at 0.5 of its own width and
        // height) over 300 ms.
        ScaleAnimation bounce = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(300L);
        // startAnimation replaces whatever animation the view is running, which is how this ends
        // the pulse.
        view.startAnimation(bounce);
    }

    /** Pulses while connecting, until the next animation replaces it. */
    public void animateConnectButton(View view) {
        // Fades between full and 40% opacity; REVERSE with INFINITE gives a 1.2 s cycle (600 ms
        // down, 600 ms back) that never ends on its own.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
        pulse.setDuration(600L);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the VPN consent that ConnectClickListener asks for.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            startVpn();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.nav_per_app_proxy) {
            startActivity(new Intent(this, PerAppProxyActivity.class));
        } else if (id == R.id.nav_logcat) {
            startActivity(new Intent(this, LogcatActivity.class));
        }
        // The drawer closes for every item, including ids not handled above; returning true shows
        // the item as selected.
        this.binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /** The server-list request's callback: loading dialog, then the response job or an error snackbar. */
    public static final class ServerListCallback extends RemoteCallback {
        public final MainActivity activity;

        public ServerListCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
            this.activity.loadingDialog = new LoadingDialogFragment();
            this.activity.loadingDialog.show(this.activity.getSupportFragmentManager(), LoadingDialogFragment.class.toString());
        }

        @Override
        public void onResult(String key, String source) {
            // The dialog goes before the response job starts, so it does not stay up while the
            // response is handled.
            dismissLoading();
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HandleServerListResponse(source, this.activity, null));
        }

        @Override
        public void onError(String errorMsg) {
            dismissLoading();
            Snackbar.make(this.activity.binding.drawerLayout, this.activity.getString(R.string.error_loading_servers, errorMsg),
                    Snackbar.LENGTH_LONG).show();
        }

        public void dismissLoading() {
            if (this.activity.loadingDialog != null) {
                // dismissAllowingStateLoss avoids the failure a plain dismiss raises when the
                // answer arrives after the activity saved its state, e.g. while it is in the
                // background.
                this.activity.loadingDialog.dismissAllowingStateLoss();
                // Cleared so a later result or error finds no dialog and does nothing.
                this.activity.loadingDialog = null;
            }
        }
    }
}
