/*
 * Response holding one ScoreDetailBean, not a list, in data beside the inherited BaseRspModel
 * fields.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.ScoreDetailBean;
import java.util.List;

public class QueryScoreDetailRsp extends BaseRspModel implements java.io.Serializable {
	private ScoreDetailBean data;

	public ScoreDetailBean getData() {
		return data;
	}

	public void setData(ScoreDetailBean data) {
		this.data = data;
	}
}
