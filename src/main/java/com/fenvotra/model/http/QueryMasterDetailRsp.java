/*
 * Holds one MaserDetailBean as its payload, which stays null until setData is called.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.MaserDetailBean;
import java.util.List;

public class QueryMasterDetailRsp extends BaseRspModel implements java.io.Serializable {
	private MaserDetailBean data;

	public MaserDetailBean getData() {
		return data;
	}

	public void setData(MaserDetailBean data) {
		this.data = data;
	}
}
