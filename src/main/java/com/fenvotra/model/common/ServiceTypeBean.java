/*
 * Carries a serviceType and a typeName through setters, plus param1 and param2, which only the
 * two-argument constructor sets and no method reads.
 */
package com.fenvotra.model.common;

import java.util.List;

public class ServiceTypeBean implements java.io.Serializable {
	private String param1;
	private String param2;

	/**
	 * Leaves all four fields null.
	 */
	public ServiceTypeBean() {
	}

	public ServiceTypeBean(String param1, String param2) {
		this.param1 = param1;
		this.param2 = param2;
	}

	private String serviceType;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	private String typeName;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
