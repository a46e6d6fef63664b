/*
 * Supplies RecyclerView's DiffUtil with the sizes and item comparisons of two CommunityHomeData
 * lists, held in the public oldList and newList fields, which the caller fills before running the
 * diff.
 */
package com.aldemex.activity.module.community;

import androidx.recyclerview.widget.DiffUtil;

import com.aldemex.activity.module.community.model.CommunityHomeData;

import java.util.List;

public class CommunityDiffCallback extends DiffUtil.Callback {

  public List<CommunityHomeData> oldList;
  public List<CommunityHomeData> newList;

  @Override
  public int getOldListSize() {
    // A null list counts as empty, so DiffUtil never asks the comparison methods below for a
    // position in it.
    return oldList != null ? oldList.size() : 0;
  }

  @Override
  public int getNewListSize() {
    return newList != null ? newList.size() : 0;
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    CommunityHomeData newData = newList.get(newItemPosition);
    CommunityHomeData oldData = oldList.get(oldItemPosition);
    // Identity and contents both rest on equals, so a pair that compares unequal is never a
    // changed item; it becomes a removal plus an insertion.
    return newData.equals(oldData);
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    CommunityHomeData newData = newList.get(newItemPosition);
    CommunityHomeData oldData = oldList.get(oldItemPosition);
    //TODO 具体什么条件相等
    return newData.equals(oldData);
  }
}
