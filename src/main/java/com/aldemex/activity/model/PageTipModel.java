/*
 * Keeps one PageTip per Class key in a HashMap held by a single enum instance. updatePageTip
 * replaces any earlier tip for that class, and getPageTip returns null when none is stored.
 */
package com.aldemex.activity.model;

import com.aldemex.activity.model.response.PageTip;

import java.util.HashMap;
import java.util.Map;

public enum PageTipModel {
  instance;
  private Map<Class, PageTip> mPageTipMap;

  public static PageTipModel getInstance() {
    return instance;
  }


  PageTipModel(){
    init();
  }

  private void init(){
    mPageTipMap = new HashMap<>();
  }

  public PageTip getPageTip(Class cls){
    return mPageTipMap.get(cls);
  }

  public void removePageTip(Class cls){
    mPageTipMap.remove(cls);
  }

  public void updatePageTip(Class cls, PageTip pageTip){
    mPageTipMap.put(cls, pageTip);
  }
}
