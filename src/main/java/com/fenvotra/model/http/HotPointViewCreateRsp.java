package com.fenvotra.model.http;

/**
 * 社区大事件写日志接口
 */
public class HotPointViewCreateRsp extends BaseRspModel {

}
