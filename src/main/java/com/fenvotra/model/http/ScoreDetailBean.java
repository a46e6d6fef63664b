package com.fenvotra.model.http;

import java.util.List;

public class ScoreDetailBean {
	private String detailScores;

	public String getDetailScores() {
		return detailScores;
	}

	public void setDetailScores(String detailScores) {
		this.detailScores = detailScores;
	}
}
