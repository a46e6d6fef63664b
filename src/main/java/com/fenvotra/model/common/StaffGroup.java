/*
 * Groups a list of StaffItem entries under a role name with an int count. The count is set
 * separately and is not derived from the list's size.
 */
package com.fenvotra.model.common;

import java.util.List;

public class StaffGroup implements java.io.Serializable {
	private List<StaffItem> userList;

	public List<StaffItem> getUserList() {
		return userList;
	}

	public void setUserList(List<StaffItem> userList) {
		this.userList = userList;
	}
	private String roleName;

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
