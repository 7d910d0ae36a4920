package app.ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ListBinding {
        public final LinearLayoutCompat root;
        public final MaterialButton actionButton;
        public final LinearProgressIndicator progressIndicator;
        public final RecyclerView recyclerView;

        /**
         * The arguments go in order to root, actionButton, progressIndicator and recyclerView.
         * They are stored without checks and never reassigned.
         */
        public ListBinding(LinearLayoutCompat rootView, MaterialButton button,
                        LinearProgressIndicator progress, RecyclerView rv) {
                this.root = rootView;
                this.actionButton = button;
                this.progressIndicator = progress;
                this.recyclerView = rv;
        }

}
