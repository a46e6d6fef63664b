/*
 * Subclasses the JPush common service without adding or overriding any behavior.
 */
package com.aldemex.activity.common.receiver;

import cn.jpush.android.service.JCommonService;

public class JPushCommonService extends JCommonService {

}
