/*
 * Builds a request with head function id "queryServiceDetail" whose parameter holds the one
 * service id given to the constructor.
 */
package com.fenvotra.model.http;

/**
 * 
 * @功能说明 查询服务详情
 */
public class QueryBusinessDetailReq extends BaseReqModel {
	BusinesDetailParameter parameter;

	public BusinesDetailParameter getParameter() {
		return parameter;
	}

	public void setParameter(BusinesDetailParameter parameter) {
		this.parameter = parameter;
	}

	public QueryBusinessDetailReq(String serviceId) {
		super();
		this.head = new HeadReq();
		this.head.setFunctionid("queryServiceDetail");
		this.parameter = new BusinesDetailParameter(serviceId);
	}

	/**
	 * Package-private inner class, so code outside this package can call getParameter but cannot
	 * name its type.
	 */
	class BusinesDetailParameter {
		String serviceId;// 服务主键

		public BusinesDetailParameter(String serviceId) {
			super();
			this.serviceId = serviceId;
		}

		public String getServiceId() {
			return serviceId;
		}

		public void setServiceId(String serviceId) {
			this.serviceId = serviceId;
		}
	}
}
