/*
 * Pairs a search layout's FrameLayout container with its text input field; both are stored as
 * given and never reassigned.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchBinding {
        public final FrameLayout container;
        public final TextInputEditText inputField;

        public SearchBinding(FrameLayout container, TextInputEditText inputField) {
                this.container = container;
                this.inputField = inputField;
        }

}
