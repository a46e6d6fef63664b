/*
 * Builds the "checkVersion" request, whose Parameter holds only the resolution string passed to
 * the constructor.
 */
package com.fenvotra.model.http;

import java.util.List;

public class VersionReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * The string is stored as given.
	 */
	public VersionReq(String resolution) {
		head = new HeadReq();
		head.setFunctionid("checkVersion");
		parameter = new Parameter();
		parameter.resolution = resolution;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String resolution;
	}

}
