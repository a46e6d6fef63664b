package com.fenvotra.model.http;

import java.util.List;

public class StoreEvaluateValidRsp extends BaseRspModel {
	public static class StoreEvaluateValidData {
			private String leftRejectCount;

		public String getLeftRejectCount() {
			return leftRejectCount;
		}

		public void setLeftRejectCount(String leftRejectCount) {
			this.leftRejectCount = leftRejectCount;
		}
		private String rejectCount;

		public String getRejectCount() {
			return rejectCount;
		}

		public void setRejectCount(String rejectCount) {
			this.rejectCount = rejectCount;
		}
		private String leftRecoverCount;

		public String getLeftRecoverCount() {
			return leftRecoverCount;
		}

		public void setLeftRecoverCount(String leftRecoverCount) {
			this.leftRecoverCount = leftRecoverCount;
		}
		private String recoverCount;

		public String getRecoverCount() {
			return recoverCount;
		}

		public void setRecoverCount(String recoverCount) {
			this.recoverCount = recoverCount;
		}
		private String allLaudCount;

		public String getAllLaudCount() {
			return allLaudCount;
		}

		public void setAllLaudCount(String allLaudCount) {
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
