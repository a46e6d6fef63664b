/*
 * Holds the constants shared between Pusher and its receivers: preference prefixes, platform
 * names, broadcast actions, the extra key, and numeric type and result codes.
 */
package com.sylanor.pusher.model

open class PushDef {
    companion object{
        val pusherPrefix = "PUSHER_"
        val pushTokenPrefix = "PUSH_TOKEN_"
        val jpushPlatform = "JPUSH"
        val huaweiPlatform = "HUAWEI"
        val honorPlatform = "HONOR"
        val xiaomiPlatform = "XIAOMI"
        val oppoPlatform = "OPPO"
        val vivoPlatform = "VIVO"
        /**
         * Pusher uses this name in switchToDefault and in finishInit to find the client that gets
         * unregistered.
         */
        val defaultPlatform = "DEFAULT"
        val miAppIdKey = "MI_APPID"
        val miAppKeyKey = "MI_APPKEY"

        /**
         * Pusher sends the first five of these actions. A receiver must filter on the same strings
         * to get them.
         */
        val notificationAction = "com.push.pusher.RECEIVE_NOTIFICATION"
        val notificationClickAction = "com.push.pusher.RECEIVE_NOTIFICATION_CLICK"
        val messageAction = "com.push.pusher.RECEIVE_MESSAGE"
        val commandResultAction = "com.push.pusher.RECEIVE_COMMAND_RESULT"
        val connectStatusAction = "com.push.pusher.RECEIVE_CONNECT_STATUS_CHANGED"
        val connectAction = "com.push.pusher.RECEIVE_CONNECT"
        val receiveErrorAction = "com.push.pusher.ACTION_RECEIVE_ERROR"

        /**
         * sendAction and sendBroadcastIntent put the Parcelable under this extra key, so receivers
         * must read it back with the same key.
         */
        val receiverInfoKey = "receiverInfo"

        val typeNone = 0
        val typeSecond = 2

        val typeNotification = 1           //通知
        val typeCommand = 4                //命令下发
        val typeMessage = 5                //消息
        val typeConnect = 6                //通道状态

        /**
         * These values overlap with the message types above: 1 is both typeNotification and
         * typeReceive, and 2 is both typeSecond and typeBind. A value is meaningful only within
         * its own group.
         */
        val typeReceive = 1        //接收
        val typeBind = 2           //绑定
        val typeUnbind = 3         //解绑定

        /**
         * Result codes run from 2000 to 2009. The connect-status sends carry them in
         * ReceiverInfo.resultCode.
         */
        val codeRegisterSuccess = 2000    //注册成功
        val codeRegisterFailed = 2001     //注册失败
        val codeUnregister = 2002         //注销注册
        val codeCommandSuccess = 2003     //命令成功
        val codeCommandFailed = 2004      //命令失败
        val codeConnected = 2005          //连接
        val codeDisconnected = 2006          //断开连接
        val codeTokenResult = 2007          //token结果
        val codeOther = 2008                //其他
        val ServiceStartFailed = 2009       //推送服务启动失败
    }
}
