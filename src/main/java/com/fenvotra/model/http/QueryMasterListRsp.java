/*
 * Holds a list of MasterListBean as its payload; setData stores the reference it is given and
 * getData returns it.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.MasterListBean;
import java.util.List;

public class QueryMasterListRsp extends BaseRspModel implements java.io.Serializable {
	private List<MasterListBean> data;

	public List<MasterListBean> getData() {
		return data;
	}

	public void setData(List<MasterListBean> data) {
		this.data = data;
	}
}
