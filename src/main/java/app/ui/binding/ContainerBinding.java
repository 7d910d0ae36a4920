/*
 * Wraps one layout's root LinearLayoutCompat, stored as given without checks.
 */
package app.ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ContainerBinding {
    public final LinearLayoutCompat root;

    public ContainerBinding(LinearLayoutCompat root) {
        this.root = root;
    }

}
