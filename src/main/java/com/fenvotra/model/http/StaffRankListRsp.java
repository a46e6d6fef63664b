/*
 * Response whose data is a flat list of StaffItem, with no wrapper object around it.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.StaffItem;
import java.util.List;

public class StaffRankListRsp extends BaseRspModel implements java.io.Serializable {
	private List<StaffItem> data;

	public List<StaffItem> getData() {
		return data;
	}

	public void setData(List<StaffItem> data) {
		this.data = data;
	}
}
