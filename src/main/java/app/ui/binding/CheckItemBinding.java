/*
 * Holds typed references to the views of a check row: a checkbox, an icon, a title and a subtitle.
 * The root LinearLayout is taken by the constructor but not kept, and no argument is checked for
 * null.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class CheckItemBinding {
        public final MaterialCheckBox checkBox;
        public final AppCompatImageView iconView;
        public final MaterialTextView titleText;
        public final MaterialTextView subtitleText;

        public CheckItemBinding(LinearLayout root, MaterialCheckBox ckbBox, AppCompatImageView imgIcon,
                        MaterialTextView tvTitle, MaterialTextView tvSubtitle) {
                this.checkBox = ckbBox;
                this.iconView = imgIcon;
                this.titleText = tvTitle;
                this.subtitleText = tvSubtitle;
        }

}
