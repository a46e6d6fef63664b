package com.fenvotra.view;

import com.fenvotra.model.http.Topic;

import java.util.List;

/**
 * One row of the home page's topic wall: up to four topics and the row's index.
 */
public class WaterFall {

	private int i;
	private List<Topic> topics;

	public int getI() {
		return i;
	}

	public void setI(int i) {
		this.i = i;
	}

	public List<Topic> getTopics() {
		return topics;
	}

	public void setTopics(List<Topic> topics) {
		this.topics = topics;
	}
}
