package com.fenvotra.model.http;

import com.fenvotra.adapter.item.HouseInfoItem;
import java.util.List;

public class SportGameRsp extends BaseRspModel {
	public static class Data {
			private List<HouseInfoItem> list;

		public List<HouseInfoItem> getList() {
			return list;
		}

		public void setList(List<HouseInfoItem> list) {
			this.list = list;
		}
}
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	public static class SportGamen {
	}
}
