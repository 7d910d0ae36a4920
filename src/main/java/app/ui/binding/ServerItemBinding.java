/*
 * Holds the two text views of a server row, key name then server name; the card root is accepted
 * but not kept.
 */
package app.ui.binding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ServerItemBinding {
    public final MaterialTextView keyNameText;
    public final MaterialTextView serverNameText;

    public ServerItemBinding(MaterialCardView root, MaterialTextView tvKeyName, MaterialTextView tvServerName) {
        this.keyNameText = tvKeyName;
        this.serverNameText = tvServerName;
    }

}
