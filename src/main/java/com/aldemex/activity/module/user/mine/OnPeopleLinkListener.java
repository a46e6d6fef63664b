package com.aldemex.activity.module.user.mine;

import android.widget.TextView;

/**
 * Lets a host expose its right menu TextView and be told whether the pages hold other or deleted
 * residents.
 */
public interface OnPeopleLinkListener {
  TextView getRightMenuTv();
  void setHasOtherPeople(boolean hasOtherPeople);
  void setHasDeletedPeople(boolean hasDeletedPeople);
}
