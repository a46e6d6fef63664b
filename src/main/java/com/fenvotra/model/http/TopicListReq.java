/*
 * Builds the "queryTopicList" request in one of two forms. Each constructor sets the same function
 * id on a new head but fills a different subset of a shared Parameter.
 */
package com.fenvotra.model.http;

import java.util.List;

public class TopicListReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/**
	 * Fills param1, lastID, region, param4 through param7, pageSize and param9; userId, param2 and
	 * param8 stay null or 0.
	 */
	public TopicListReq(String param1, String lastID, String region, String param4, String param5, String param6, int param7, int pageSize, String param9) {
		head = new HeadReq();
		head.setFunctionid("queryTopicList");
		parameter = new Parameter();
		parameter.param1 = param1;
		parameter.lastID = lastID;
		parameter.region = region;
		parameter.param4 = param4;
		parameter.param5 = param5;
		parameter.param6 = param6;
		parameter.param7 = param7;
		parameter.pageSize = pageSize;
		parameter.param9 = param9;
	}

	/**
	 * Fills userId, param2, region and param4 through param8; param1, lastID, pageSize and param9
	 * stay null or 0, so the constructor chosen decides which fields are set.
	 */
	public TopicListReq(String userId, String param2, String region, String param4, String param5, String param6, int param7, int param8) {
		head = new HeadReq();
		head.setFunctionid("queryTopicList");
		parameter = new Parameter();
		parameter.userId = userId;
		parameter.param2 = param2;
		parameter.region = region;
		parameter.param4 = param4;
		parameter.param5 = param5;
		parameter.param6 = param6;
		parameter.param7 = param7;
		parameter.param8 = param8;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String param1;
		String lastID;
		String region;
		String param4;
		String param5;
		String param6;
		int param7;
		int pageSize;
		String param9;
		String userId;
		String param2;
		int param8;
	}

}
