package com.fenvotra.model.http;

import java.util.List;

public class StoreEvaluateValidRsp extends BaseRspModel implements java.io.Serializable {
	public static class StoreEvaluateValidData implements java.io.Serializable {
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
		private String allStampCount;

		public String getAllStampCount() {
			return allStampCount;
		}

		public void setAllStampCount(String allStampCount) {
			this.allStampCount = allStampCount;
		}
		private String isAlive;

		public String getIsAlive() {
			return isAlive;
		}

		public void setIsAlive(String isAlive) {
			this.isAlive = isAlive;
		}
		private String lifeCount;

		public String getLifeCount() {
			return lifeCount;
		}

		public void setLifeCount(String lifeCount) {
			this.lifeCount = lifeCount;
		}
		private String allCommentCount;

		public String getAllCommentCount() {
			return allCommentCount;
		}

		public void setAllCommentCount(String allCommentCount) {
			this.allCommentCount = allCommentCount;
		}
		private String allRejectCount;

		public String getAllRejectCount() {
			return allRejectCount;
		}

		public void setAllRejectCount(String allRejectCount) {
			this.allRejectCount = allRejectCount;
		}
		private String allRecoverCount;

		public String getAllRecoverCount() {
			return allRecoverCount;
		}

		public void setAllRecoverCount(String allRecoverCount) {
			this.allRecoverCount = allRecoverCount;
		}
}
	private StoreEvaluateValidRsp.StoreEvaluateValidData data;

	public StoreEvaluateValidRsp.StoreEvaluateValidData getData() {
		return data;
	}

	public void setData(StoreEvaluateValidRsp.StoreEvaluateValidData data) {
		this.data = data;
	}
}
