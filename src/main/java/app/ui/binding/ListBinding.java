package app.ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ListBinding {
        public final LinearLayoutCompat root;
        public final MaterialButton btnRefresh;
        public final LinearProgressIndicator progress;
        public final RecyclerView recycler;

        /**
         * The arguments go in order to root, btnRefresh, progress and recycler.
         * They are stored without checks and never reassigned.
         */
        public ListBinding(LinearLayoutCompat rootView, MaterialButton button,
                        LinearProgressIndicator progress, RecyclerView rv) {
                this.root = rootView;
                this.btnRefresh = button;
                this.progress = progress;
                this.recycler = rv;
        }

}
