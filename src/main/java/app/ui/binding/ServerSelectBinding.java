/*
 * Holds typed references to the server selection screen's views: root, search input, container,
 * progress bar, list and two switches. The search and switch RelativeLayouts and the switch title
 * view are accepted by the constructor but not stored.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ServerSelectBinding {
    public final RelativeLayout root;
    public final TextInputEditText input;
    public final LinearLayoutCompat container;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final SwitchMaterial switchFirst;
    public final SwitchMaterial switchSecond;

    /**
     * switchFirst and switchSecond are stored in argument order; both share one type, so passing
     * them swapped would still compile.
     */
    public ServerSelectBinding(RelativeLayout root, RelativeLayout layoutSearch, RelativeLayout layoutSwitches,
            TextInputEditText input, LinearLayoutCompat container,
            ProgressBar progress, RecyclerView list, SwitchMaterial switchFirst,
            SwitchMaterial switchSecond, MaterialTextView tvSwitchTitle) {
        this.root = root;
        this.input = input;
        this.container = container;
        this.progress = progress;
        this.list = list;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
    }

}
