/*
 * Models the tag list response, whose data is a list of TopicTagItem entries directly rather than
 * an object wrapping a list.
 */
package com.fenvotra.model.http;

import java.util.List;

public class TopicTagListRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * Each item holds four Strings: a code, a name, a type and a property. None of them are
	 * checked or converted here.
	 */
	public static class TopicTagItem implements java.io.Serializable {
		private String resCode;

		public String getResCode() {
			return resCode;
		}

		public void setResCode(String resCode) {
			this.resCode = resCode;
		}
		private String resName;

		public String getResName() {
			return resName;
		}

		public void setResName(String resName) {
			this.resName = resName;
		}
		private String resType;

		public String getResType() {
			return resType;
		}

		public void setResType(String resType) {
			this.resType = resType;
		}
		private String property;

		public String getProperty() {
			return property;
		}

		public void setProperty(String property) {
			this.property = property;
		}
	}
	/**
	 * Null until setData runs; the list is stored and returned without copying.
	 */
	private List<TopicTagListRsp.TopicTagItem> data;

	public List<TopicTagListRsp.TopicTagItem> getData() {
		return data;
	}

	public void setData(List<TopicTagListRsp.TopicTagItem> data) {
		this.data = data;
	}
}
