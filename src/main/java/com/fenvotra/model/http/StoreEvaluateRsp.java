/*
 * Response whose data is one StoreEvaluateData holding eleven int properties: leftRejectCount
 * beside rejectCount, leftRecoverCount beside recoverCount, the all-prefixed laud, stamp, comment,
 * reject and recover counts, isAlive and lifeCount. StoreEvaluateValidRsp declares a
 * field-for-field identical nested type, so keeping the two shapes in step means editing both.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StoreEvaluateRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * Every field is a primitive int, so a counter never set defaults to 0 and cannot be told
	 * apart from a real zero.
	 */
	public static class StoreEvaluateData implements java.io.Serializable {
		private int leftRejectCount;

		public int getLeftRejectCount() {
			return leftRejectCount;
		}

		public void setLeftRejectCount(int leftRejectCount) {
			this.leftRejectCount = leftRejectCount;
		}
		private int rejectCount;

		public int getRejectCount() {
			return rejectCount;
		}

		public void setRejectCount(int rejectCount) {
			this.rejectCount = rejectCount;
		}
		private int leftRecoverCount;

		public int getLeftRecoverCount() {
			return leftRecoverCount;
		}

		public void setLeftRecoverCount(int leftRecoverCount) {
			this.leftRecoverCount = leftRecoverCount;
		}
		private int recoverCount;

		public int getRecoverCount() {
			return recoverCount;
		}

		public void setRecoverCount(int recoverCount) {
			this.recoverCount = recoverCount;
		}
		private int allLaudCount;

		public int getAllLaudCount() {
			return allLaudCount;
		}

		public void setAllLaudCount(int allLaudCount) {
			this.allLaudCount = allLaudCount;
		}
		private int allStampCount;

		public int getAllStampCount() {
			return allStampCount;
		}

		public void setAllStampCount(int allStampCount) {
			this.allStampCount = allStampCount;
		}
		/**
		 * Held as an int rather than a boolean, so callers compare it against numbers; the
		 * accessors do no range check.
		 */
		private int isAlive;

		public int getIsAlive() {
			return isAlive;
		}

		public void setIsAlive(int isAlive) {
			this.isAlive = isAlive;
		}
		private int lifeCount;

		public int getLifeCount() {
			return lifeCount;
		}

		public void setLifeCount(int lifeCount) {
			this.lifeCount = lifeCount;
		}
		private int allCommentCount;

		public int getAllCommentCount() {
			return allCommentCount;
		}

		public void setAllCommentCount(int allCommentCount) {
			this.allCommentCount = allCommentCount;
		}
		private int allRejectCount;

		public int getAllRejectCount() {
			return allRejectCount;
		}

		public void setAllRejectCount(int allRejectCount) {
			this.allRejectCount = allRejectCount;
		}
		private int allRecoverCount;

		public int getAllRecoverCount() {
			return allRecoverCount;
		}

		public void setAllRecoverCount(int allRecoverCount) {
			this.allRecoverCount = allRecoverCount;
		}
	}
	/**
	 * Null until setData runs, so readers must check it before calling any counter getter.
	 */
	private StoreEvaluateRsp.StoreEvaluateData data;

	public StoreEvaluateRsp.StoreEvaluateData getData() {
		return data;
	}

	public void setData(StoreEvaluateRsp.StoreEvaluateData data) {
		this.data = data;
	}
}
