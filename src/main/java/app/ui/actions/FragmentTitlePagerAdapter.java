/*
 * Pairs a list of fragments with a list of titles for a pager, index by index. The size of the
 * fragment list alone sets the page count.
 */
package app.ui.actions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** This PagerAdapter simply correlates a list of fragments with a list of labels. */
public final class FragmentTitlePagerAdapter extends FragmentPagerAdapter {
  @SuppressWarnings("unchecked")
  public FragmentTitlePagerAdapter(
    final FragmentManager fm,
    final List<? extends Fragment> mFragments,
    final List<String> mTitles) {
    super(fm);
    // The unchecked cast holds because the adapter only reads the list with get and size, and
    // never adds to it.
    this.fragments = (List<Fragment>) mFragments;
    this.titles = mTitles;
  }

  public final List<Fragment> fragments;
  public final List<String> titles;

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // titles needs at least as many entries as fragments, or later pages throw
    // IndexOutOfBoundsException here.
    return titles.get(position);
  }
}
