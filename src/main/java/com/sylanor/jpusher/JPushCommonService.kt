/*
 * Subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.sylanor.jpusher

import cn.jpush.android.service.JCommonService

class JPushCommonService : JCommonService()
