/*
 * Holds a mod string and a method string plus a ParamBean of content, url and icon, all with plain
 * accessors and all serializable together.
 */
package com.fenvotra.model.common;

import java.util.List;

public class NativeServiceModel implements java.io.Serializable {
	/**
	 * Declared static, so a ParamBean can be built on its own and passed to setParam without an
	 * outer instance. It must stay Serializable for the outer object to serialize when a param is
	 * set.
	 */
	public static class ParamBean implements java.io.Serializable {
		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
		private String icon;

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}
	}
	private String mod;

	public String getMod() {
		return mod;
	}

	public void setMod(String mod) {
		this.mod = mod;
	}
	private String method;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}
	private ParamBean param;

	public ParamBean getParam() {
		return param;
	}

	public void setParam(ParamBean param) {
		this.param = param;
	}
}
