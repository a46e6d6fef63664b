/*
 * Response model whose data field holds a single BusinessDetailBean, with package-private field
 * access.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.BusinessDetailBean;

/**
 * 
 * @功能说明 查询服务详情(服务发布人和访问用户id一样时，为发布者，需展示已开锁数组等字段)
 */
public class QueryBusinessDetailRsp extends BaseRspModel {
	BusinessDetailBean data;

	public BusinessDetailBean getData() {
		return data;
	}

	public void setData(BusinessDetailBean data) {
		this.data = data;
	}
}
