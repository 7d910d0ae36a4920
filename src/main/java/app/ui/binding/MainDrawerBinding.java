/*
 * Holds typed references to the main drawer screen's views: the drawer, navigation view, toolbar,
 * a card, an action button and three text views. The constructor stores each argument once, with
 * no null checks, and the final fields never change after construction.
 */
package app.ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

public final class MainDrawerBinding {
        /**
         * Comes from rootView; drawerContainer comes from the separate rootLayout argument, so the
         * two fields hold different DrawerLayouts or the same one, depending on what the caller
         * passes.
         */
        public final DrawerLayout drawerLayout;

        public final LinearLayoutCompat contentLayout;
        public final MaterialButton actionButton;
        public final LinearLayoutCompat btnConnectBorder;
        public final DrawerLayout drawerContainer;
        public final NavigationView navigationView;
        public final MaterialCardView cardView;
        public final Toolbar toolbar;
        public final MaterialTextView titleText;
        public final MaterialTextView subtitleText;
        public final MaterialTextView statusText;

        /**
         * layoutContent is accepted but not stored in any field.
         */
        public MainDrawerBinding(DrawerLayout rootView, LinearLayoutCompat layoutDrawer, MaterialButton buttonAction,
                        LinearLayoutCompat layoutContainer, DrawerLayout rootLayout, LinearLayoutCompat layoutContent,
                        NavigationView navView, MaterialCardView infoCard, Toolbar toolbar,
                        MaterialTextView tvTitle, MaterialTextView tvSubtitle, MaterialTextView tvStatus) {
                this.drawerLayout = rootView;
                // The stored names differ from the arguments: layoutDrawer goes to contentLayout,
                // layoutContainer to btnConnectBorder, and rootLayout to drawerContainer.
                this.contentLayout = layoutDrawer;
                this.actionButton = buttonAction;
                this.btnConnectBorder = layoutContainer;
                this.drawerContainer = rootLayout;
                this.navigationView = navView;
                this.cardView = infoCard;
                this.toolbar = toolbar;
                this.titleText = tvTitle;
                this.subtitleText = tvSubtitle;
                this.statusText = tvStatus;
        }

}
