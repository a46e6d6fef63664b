/*
 * Holds one service team member: display names, avatar, job titles, a keeper flag, the current
 * user's up, down and reward flags with their counts, and a list of comments. The flags and counts
 * each have their own setter, so a caller can change a bean in place. Nothing here keeps a flag
 * and its count in step, so a caller that flips has_up must also change up_count. The nested
 * CommentsBean and UserBean are built only through their constructors and have no setters, so a
 * comment cannot change once built.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A service team member with the latest neighbour comments and the current user's evaluation
 * state (has_up / has_down / has_reward) and the counts behind it.
 */
public class ServiceTeamAndCommentBean implements Serializable {

    private int id;
    /**
     * name is the one public field and has no getter or setter, so it is read and written
     * directly, unlike nickname and fullname.
     */
    public String name;
    private String nickname;
    private String fullname;
    private String avatar_url;
    private List<String> jobs;
    /**
     * is_keeper has a getter but no setter, so the bean's methods cannot change it.
     */
    private boolean is_keeper;
    private boolean has_up;
    private boolean has_down;
    private boolean has_reward;
    private int up_count;
    private int down_count;
    /**
     * count is stored on its own; the code never derives it from up_count and down_count.
     */
    private int count;
    private List<CommentsBean> comments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public List<String> getJobs() {
        return jobs;
    }

    public void setJobs(List<String> jobs) {
        this.jobs = jobs;
    }

    public boolean isIs_keeper() {
        return is_keeper;
    }

    public boolean isHas_up() {
        return has_up;
    }

    public void setHas_up(boolean has_up) {
        this.has_up = has_up;
    }

    public boolean isHas_down() {
        return has_down;
    }

    public void setHas_down(boolean has_down) {
        this.has_down = has_down;
    }

    public boolean isHas_reward() {
        return has_reward;
    }

    public void setHas_reward(boolean has_reward) {
        this.has_reward = has_reward;
    }

    public int getUp_count() {
        return up_count;
    }

    public void setUp_count(int up_count) {
        this.up_count = up_count;
    }

    public int getDown_count() {
        return down_count;
    }

    public void setDown_count(int down_count) {
        this.down_count = down_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * There is no setter for comments, and the list returned is the field itself, so adding to it
     * changes the bean.
     */
    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * A neighbour's comment on the member. category: 0 praise, 1 criticism, 2 reward.
     */
    public static class CommentsBean implements Serializable {
        private String content;
        private int category;
        private UserBean user;

        /**
         * Each field is set only here, so a comment can be built in the app with the same category
         * codes as a received one.
         */
        public CommentsBean(String content, int category, UserBean user) {
            this.content = content;
            this.category = category;
            this.user = user;
        }

        public String getContent() {
            return content;
        }

        public int getCategory() {
            return category;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean implements Serializable {
            private String project_name;
            private String nickname;
            private String avatar_url;

            /**
             * project_name and avatar_url are stored and serialized, but only nickname has a
             * getter, so the other two cannot be read from outside the class.
             */
            public UserBean(String project_name, String nickname, String avatar_url) {
                this.project_name = project_name;
                this.nickname = nickname;
                this.avatar_url = avatar_url;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
