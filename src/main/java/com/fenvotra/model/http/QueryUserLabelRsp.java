/*
 * Response whose data holds a list of UserLabel; the setter stores the list reference as given.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.UserLabel;
import java.util.List;

public class QueryUserLabelRsp extends BaseRspModel implements java.io.Serializable {
	private List<UserLabel> data;

	public List<UserLabel> getData() {
		return data;
	}

	public void setData(List<UserLabel> data) {
		this.data = data;
	}
}
