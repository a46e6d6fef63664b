/*
 * Response with a single UserScoreLabelBean payload in data, set and read through a plain accessor
 * pair.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.UserScoreLabelBean;
import java.util.List;

public class QueryUserScoreLabelRsp extends BaseRspModel implements java.io.Serializable {
	private UserScoreLabelBean data;

	public UserScoreLabelBean getData() {
		return data;
	}

	public void setData(UserScoreLabelBean data) {
		this.data = data;
	}
}
