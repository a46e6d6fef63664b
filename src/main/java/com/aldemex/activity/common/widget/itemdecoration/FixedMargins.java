/*
 * Returns the same top and bottom margin for every position, ignoring both arguments; the two
 * package-visible fields start at zero until a caller assigns them.
 */
package com.aldemex.activity.common.widget.itemdecoration;

import androidx.recyclerview.widget.RecyclerView;

class FixedMargins implements VerticalDividerItemDecoration.MarginProvider {

  int topMargin;
  int bottomMargin;

  @Override
  public int getTopMargin(int position, RecyclerView parent) {
    return topMargin;
  }

  @Override
  public int getBottomMargin(int position, RecyclerView parent) {
    return bottomMargin;
  }
}
