/*
 * Plain holder for one public, mutable int id, set at construction.
 */
package com.aldemex.activity.module.user.model;

public class RefreshDecoration {

	public int id;

	public RefreshDecoration(int id) {
		this.id = id;
	}
}
