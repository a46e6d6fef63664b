package com.aldemex.activity.module.user.mine;

import android.widget.TextView;

/**
 * Lets a host expose a link TextView and control whether it is enabled and visible.
 */
public interface OnPeopleLinkListener {
  TextView getLinkView();
  void setLinkEnabled(boolean enabled);
  void setLinkVisible(boolean visible);
}
