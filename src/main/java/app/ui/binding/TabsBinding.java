/*
 * Groups a tabbed layout's root LinearLayout, TabLayout and ViewPager, storing each argument as
 * given in the field of the same role.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
    public final LinearLayout layout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabsBinding(LinearLayout root, TabLayout tabs, ViewPager pager) {
        this.layout = root;
        this.tabLayout = tabs;
        this.viewPager = pager;
    }

}
