/*
 * Draws vertical dividers between RecyclerView items. Each divider sits at an item's right edge,
 * or at its left edge in a reverse layout, and spans the parent's height minus padding and the
 * per-position top and bottom margins from a MarginProvider. getDividerBound computes where a
 * divider is drawn, and setItemOffsets reserves room for it beside the item. Both take the
 * divider's width from getDividerSize. The Builder supplies the margin provider, which gives zero
 * margins by default, and build() runs checkBuilderParams before constructing.
 */
package com.aldemex.activity.common.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

  private MarginProvider marginProvider;

  protected VerticalDividerItemDecoration(Builder builder) {
    super(builder);
    marginProvider = builder.marginProvider;
  }

  @Override
  protected Rect getDividerBound(int position, RecyclerView parent, View child) {
    Rect bounds = new Rect(0, 0, 0, 0);
    int translationX = (int) ViewCompat.getTranslationX(child);
    int translationY = (int) ViewCompat.getTranslationY(child);
    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
    bounds.top = parent.getPaddingTop() + marginProvider.getTopMargin(position, parent) + translationY;
    bounds.bottom = parent.getHeight() - parent.getPaddingBottom() - marginProvider.getBottomMargin(position, parent) + translationY;

    final int size = getDividerSize(position, parent);
    final boolean divHalfSize = positionInsideItem;
    final boolean reverseLayout = isReverseLayout(parent);

    if (this.dividerType == DividerType.DRAWABLE) {
      if (reverseLayout) {
        bounds.right = child.getLeft() - params.leftMargin + translationX;
        bounds.left = bounds.right - size;
      } else {
        bounds.left = child.getRight() + params.rightMargin + translationX;
        bounds.right = bounds.left + size;
      }
    } else {
      final int halfSize = size / 2;
      if (reverseLayout) {
        bounds.left = child.getLeft() - params.leftMargin - halfSize + translationX;
      } else {
        bounds.left = child.getRight() + params.rightMargin + halfSize + translationX;
      }
      bounds.right = bounds.left;
    }

    // When the divider is drawn inside the item, it is shifted back by a full size onto the item's
    // own edge, matching setItemOffsets, which then reserves nothing. In the example above, the
    // drawable strip moves to 96 to 104-4=100.
    if (divHalfSize) {
      if (reverseLayout) {
        bounds.left += size;
        bounds.right += size;
      } else {
        bounds.left -= size;
        bounds.right -= size;
      }
    }

    return bounds;
  }

  @Override
  protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
    if (positionInsideItem) {
      outRect.set(0, 0, 0, 0);
    } else if (isReverseLayout(parent)) {
      outRect.set(getDividerSize(position, parent), 0, 0, 0);
    } else {
      outRect.set(0, 0, getDividerSize(position, parent), 0);
    }
  }

  /**
   * Uses the first non-null provider in the order paint, size, drawable. A paint gives its stroke
   * width truncated to int, and a drawable gives its intrinsic width. If no provider is set, it
   * throws.
   */
  private int getDividerSize(int position, RecyclerView parent) {
    if (paintProvider != null) {
      return (int) paintProvider.dividerPaint(position, parent).getStrokeWidth();
    } else if (sizeProvider != null) {
      return sizeProvider.dividerSize(position, parent);
    } else if (drawableProvider != null) {
      return drawableProvider.dividerDrawable(position, parent).getIntrinsicWidth();
    }
    throw new RuntimeException("failed to get size");
  }


  public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
    /**
     * Default margins are 0 at both ends, so each divider runs the full padded height of the
     * parent.
     */
    private MarginProvider marginProvider = new MarginProvider() {
      @Override
      public int getTopMargin(int position, RecyclerView parent) {
        return 0;
      }

      @Override
      public int getBottomMargin(int position, RecyclerView parent) {
        return 0;
      }
    };

    public Builder(Context context) {
      super(context);
    }



    public VerticalDividerItemDecoration build() {
      // Builder parameters are checked before the decoration is constructed from this builder's
      // state.
      checkBuilderParams();
      return new VerticalDividerItemDecoration(this);
    }
  }

  /**
   * Per-position pixel amounts, added directly to the divider's top and subtracted from its
   * bottom.
   */
  public interface MarginProvider {

    int getTopMargin(int position, RecyclerView parent);


    int getBottomMargin(int position, RecyclerView parent);
  }
}
