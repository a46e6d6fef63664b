/*
 * Request codes for starting activities from the chat screen, covering the service shortcuts,
 * camera, photo preview and the local gallery. Each value is unique, so a returned result can be
 * matched to the screen that was opened.
 */
package com.aldemex.activity.module.im.rc.message;

public class MsgRequestCode {
    public static final int WATER = 115;//上面状态栏选择处理用水报修跳转
    public static final int REPAIR = 116;//上面状态栏选择处理报修跳转
    public static final int HELP = 117;//上面状态栏选择处理帮助跳转
    public static final int COMPLAIN = 118;//上面状态栏选择处理投诉跳转
    public static final int HOUSE_SALE = 119;//上面状态栏选择处理卖房跳转
    public static final int HOUSE_RENT = 120;//上面状态栏选择处理租房跳转
    public static final int CAMERA = 121;//打开照相或摄像视图
    public static final int PHOTO_PREVIEW = 122;//预览图片
    public static final int PHOTO = 123;//打开本地图库列表
    public static final int FWJ_TASK = 124;
}
