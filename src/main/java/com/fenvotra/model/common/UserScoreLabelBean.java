/*
 * Groups a score level's code and name, an int score, a score range string and the list of
 * UserLabel entries for that level, all set through one constructor and open to change by setters.
 */
package com.fenvotra.model.common;

import java.util.List;

public class UserScoreLabelBean {
    String levelCode;
    String levelName;
    int score;
    /**
     * The range is kept as text, separate from score; nothing here checks that score lies inside
     * it.
     */
    String scoreRange;
    List<UserLabel> userLabels;

    public UserScoreLabelBean(String level, String levelName, int score, String scoreRange, List<UserLabel> userLabels) {
        this.levelCode = level;
        this.levelName = levelName;
        this.score = score;
        this.scoreRange = scoreRange;
        this.userLabels = userLabels;
    }

    public String getScoreRange() {
        return scoreRange;
    }

    public void setScoreRange(String scoreRange) {
        this.scoreRange = scoreRange;
    }

    /**
     * getLevel and setLevel read and write the levelCode field.
     */
    public String getLevel() {
        return levelCode;
    }

    public void setLevel(String level) {
        this.levelCode = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<UserLabel> getUserLabels() {
        return userLabels;
    }

    public void setUserLabels(List<UserLabel> userLabels) {
        this.userLabels = userLabels;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
