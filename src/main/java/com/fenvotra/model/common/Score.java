/*
 * Holds one row of the score breakdown listed in ScoreDetailBean: an action name with score, times
 * and totalScore. All four fields are strings, and none is derived from the others, so totalScore
 * holds whatever value was set.
 */
package com.fenvotra.model.common;

import java.util.List;

public class Score implements java.io.Serializable {
	private String actionName;

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	private String score;

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
	private String times;

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}
	private String totalScore;

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}
}
