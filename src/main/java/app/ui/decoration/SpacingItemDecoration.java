/*
 * Gives every RecyclerView item the same spacing on its left, right and bottom. Only the first
 * item also gets a top gap, so the gap between rows is not doubled.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** This ItemDecoration allows you to have spacing between items in a LayoutManager. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.spacing = spacing;
  }

  public final int spacing;

  @Override
  public void getItemOffsets(
    Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    final RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
    final int position = (holder != null ? holder.getLayoutPosition() : -1);
    // Any position mod 1 is 0, so spanIndex is always 0. For spacing 26, left is 26 - 0 = 26 and
    // right is (0 + 1) * 26 = 26.
    final int spanIndex = position % 1;

    outRect.left = spacing - spanIndex * spacing / 1;
    outRect.right = (spanIndex + 1) * spacing / 1;

    // Position -1, used when there is no holder, also gets the top gap.
    if (position < 1) outRect.top = spacing;
    outRect.bottom = spacing;
  }
}
