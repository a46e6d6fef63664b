/*
 * Holds a total score, rank and percent as strings plus a list of Score rows; no field is computed
 * from the list.
 */
package com.fenvotra.model.common;

import java.util.List;

public class ScoreDetailBean implements java.io.Serializable {
	private String totalScore;

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}
	private String rank;

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}
	private String percent;

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}
	/**
	 * The list is stored by reference and stays null if never set, so callers that iterate it must
	 * check for null.
	 */
	private List<Score> detailScores;

	public List<Score> getDetailScores() {
		return detailScores;
	}

	public void setDetailScores(List<Score> detailScores) {
		this.detailScores = detailScores;
	}
}
