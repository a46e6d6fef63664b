package com.aldemex.libvanke.util.statusbar;

/*
 * 描述：状态栏字体颜色helper
 *
 */
public interface IStatusBarFontHelper {

}
