/*
 * Response with a list of StaffGroup in data, stored and returned by reference through its
 * accessors.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.StaffGroup;
import java.util.List;

public class StaffListRsp extends BaseRspModel implements java.io.Serializable {
	private List<StaffGroup> data;

	public List<StaffGroup> getData() {
		return data;
	}

	public void setData(List<StaffGroup> data) {
		this.data = data;
	}
}
