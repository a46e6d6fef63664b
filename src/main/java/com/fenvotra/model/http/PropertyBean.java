/*
 * Plain bean for a project code, name and sort key, where setting a non-null name also fills
 * sortKey through StringUtil.getEname.
 */
package com.fenvotra.model.http;

import com.fenvotra.util.StringUtil;

public class PropertyBean {
	private String projectCode;// 小区编码
	private String projectName;// 小区名称
	private String sortKey;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
		if (projectName != null) {

			sortKey = StringUtil.getEname(projectName);
		}
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	/**
	 * Returns the stored value as is, so a later setSortKey call overrides the one derived from
	 * the name.
	 */
	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

}
