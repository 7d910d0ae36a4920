/*
 * Keeps only a card row's title text view, passed as tvKeyName; the card root argument is not
 * stored.
 */
package app.ui.binding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class TitleBinding {
    public final MaterialTextView titleText;

    public TitleBinding(MaterialCardView root, MaterialTextView tvKeyName) {
        this.titleText = tvKeyName;
    }

}
