/*
 * Carries a response whose payload is a list of PromotionInfoBean, kept in data beside the fields
 * inherited from BaseRspModel.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.PromotionInfoBean;
import java.util.List;

public class QueryPromotionInfoRsp extends BaseRspModel implements java.io.Serializable {
	private List<PromotionInfoBean> data;

	public List<PromotionInfoBean> getData() {
		return data;
	}

	public void setData(List<PromotionInfoBean> data) {
		this.data = data;
	}
}
