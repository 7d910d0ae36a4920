/*
 * Builds the screen by hand, binds two switches to boolean preferences, and loads the installed
 * apps on a worker thread, sorted by label, before handing them to the adapter on the UI thread.
 * The search field refilters the adapter on every edit; the adapter keeps the full list apart from
 * the filtered one, so clearing the query shows every app again. Each row's checkbox rewrites the
 * saved package set at once, so leaving the screen needs no save step.
 */
package com.pvpn.mm.ui;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.BaseActivity;
import app.ui.actions.PerAppProxyCheckListener;
import app.ui.binding.CheckItemBinding;
import app.ui.binding.ServerSelectBinding;

import com.pvpn.mm.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Chooses the apps whose traffic goes through the proxy. The checked packages are saved in the
 * default preferences under pref_per_app_proxy_set.
 */
public final class PerAppProxyActivity extends BaseActivity {
    public ServerSelectBinding binding;
    public final AppsAdapter adapter = new AppsAdapter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_per_app_proxy, null, false);
        this.binding = new ServerSelectBinding(root, root.findViewById(R.id.layoutSearch),
                root.findViewById(R.id.layoutSwitches), root.findViewById(R.id.etSearch),
                root.findViewById(R.id.layoutList), root.findViewById(R.id.progress),
                root.findViewById(R.id.recyclerApps), root.findViewById(R.id.switchPerAppProxy),
                root.findViewById(R.id.switchBypassApps), root.findViewById(R.id.tvSwitchTitle));
        setContentView(root);

        // Both switches start off when their preference has never been set.
        this.binding.switchFirst.setChecked(prefs().getBoolean("pref_per_app_proxy", false));
        this.binding.switchFirst.setOnCheckedChangeListener(new PerAppProxyCheckListener(this));
        this.binding.switchSecond.setChecked(prefs().getBoolean("pref_bypass_apps", false));
        this.binding.switchSecond.setOnCheckedChangeListener(
                (button, checked) -> prefs().edit().putBoolean("pref_bypass_apps", checked).apply());
        this.binding.list.setLayoutManager(new LinearLayoutManager(this));
        this.binding.list.setAdapter(this.adapter);
        this.binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs after each edit; the list may still be empty then, and the loader refilters
                // with the current text once the apps arrive.
                PerAppProxyActivity.this.adapter.filter(text.toString());
            }
        });

        // The progress bar shows until the installed apps are read off the UI thread.
        this.binding.progress.setVisibility(View.VISIBLE);
        // Fetched here and used by the worker, which does the slow label loading away from the UI
        // thread.
        PackageManager packageManager = getPackageManager();
        new Thread(() -> {
            List<App> apps = new ArrayList<>();
            for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
                apps.add(new App(info.loadLabel(packageManager).toString(), info.packageName, info));
            }
            // Compared without case, e.g. "alpha" comes before "Beta"; List.sort is stable, so
            // equal labels keep their listed order.
            apps.sort((first, second) -> first.name.compareToIgnoreCase(second.name));
            runOnUiThread(() -> {
                // The worker builds its own list; the adapter's lists change only on the UI
                // thread.
                this.adapter.apps.addAll(apps);
                // Refilters with whatever was typed while loading, so a query entered early still
                // applies.
                this.adapter.filter(String.valueOf(this.binding.input.getText()));
                this.binding.progress.setVisibility(View.GONE);
            });
        }).start();
    }

    public SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /** One installed app. */
    public static final class App {
        public final String name;
        public final String packageName;
        public final ApplicationInfo info;

        public App(String name, String packageName, ApplicationInfo info) {
            this.name = name;
            this.packageName = packageName;
            this.info = info;
        }
    }

    /** The apps whose name holds the filter, a CheckItemBinding row each. */
    public static final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {
        public final PerAppProxyActivity activity;
        public final List<App> apps = new ArrayList<>();
        /**
         * The apps that match the filter; row positions index into this list, not into apps.
         */
        public final List<App> shown = new ArrayList<>();

        public AppsAdapter(PerAppProxyActivity activity) {
            this.activity = activity;
        }

        public void filter(String query) {
            this.shown.clear();
            for (App app : this.apps) {
                // Substring match, lowercased with the root locale so the result does not depend
                // on the device language; an empty query keeps every app.
                if (app.name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    this.shown.add(app);
                }
            }
            // The whole list is redrawn, since any number of rows may have appeared or gone.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.shown.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.item_app, parent, false);
            return new Holder(row, new CheckItemBinding(row, row.findViewById(R.id.ckbApp),
                    row.findViewById(R.id.imgIcon), row.findViewById(R.id.tvAppName),
                    row.findViewById(R.id.tvPackageName)));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            App app = this.shown.get(position);
            PackageManager packageManager = this.activity.getPackageManager();
            holder.binding.iconView.setImageDrawable(app.info.loadIcon(packageManager));
            holder.binding.titleText.setText(app.name);
            holder.binding.subtitleText.setText(app.packageName);
            // The old listener is removed first; otherwise setChecked on a recycled row would fire
            // it for the previous app and save that change.
            holder.binding.checkBox.setOnCheckedChangeListener(null);
            // The checked state comes from the saved set rather than the view, since rows are
            // reused for other apps.
            holder.binding.checkBox.setChecked(checkedPackages().contains(app.packageName));
            holder.binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
                // Read, changed and written back whole on each toggle, e.g. saved {a} with b
                // checked becomes {a, b}.
                Set<String> packages = checkedPackages();
                if (checked) {
                    packages.add(app.packageName);
                } else {
                    packages.remove(app.packageName);
                }
                // apply writes in the background but updates the in-memory preferences at once, so
                // a quick second toggle reads the new set.
                this.activity.prefs().edit().putStringSet("pref_per_app_proxy_set", packages).apply();
            });
            // A tap anywhere on the row toggles the box, which fires the listener above.
            holder.itemView.setOnClickListener(view -> holder.binding.checkBox.toggle());
        }

        /** A copy of the saved set, which the preferences do not allow to change in place. */
        public Set<String> checkedPackages() {
            // The default is used only when nothing is saved, giving an empty copy.
            return new HashSet<>(this.activity.prefs().getStringSet("pref_per_app_proxy_set", new HashSet<>()));
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            public final CheckItemBinding binding;

            public Holder(LinearLayout row, CheckItemBinding binding) {
                super(row);
                this.binding = binding;
            }
        }
    }
}
