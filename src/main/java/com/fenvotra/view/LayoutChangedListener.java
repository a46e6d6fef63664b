package com.fenvotra.view;

/**
 * 此类的主要作用是用于当布局大小发生改变是进行的监听接口
 * 
 */
public interface LayoutChangedListener {
	/**
	 * 
	 * @param l
	 *            原布局的靠左边位置
	 * @param t
	 *            原布局的靠上位置
	 * @param r
	 *            原布局的靠右位置
	 * @param b
	 *            原布局的靠下位置
	 */
	public void onLayoutChanged(int l, int t, int r, int b);
}
