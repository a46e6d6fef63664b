/*
 * Answer-card data: each RegisterCardData has a name, a card count and questions made of widgets,
 * and tracks one selected question. Call init after loading to select the first question, then
 * random to step through the questions in order, wrapping back to the first.
 */
package com.aldemex.activity.model.response;

import java.io.Serializable;
import java.util.List;

public class RegisterCardResponse {

    public List<RegisterCardData> result;


    public static class RegisterCardData implements Serializable {
        public String name;
        /**
         * 卡片数
         */
        public int question_cards;
        /**
         * 答题卡问题
         */
        public List<QuestionsBean> questions;

        public boolean integral;

        /**
         * 选择的问题
         */
        public QuestionsBean selQuestion;

        /**
         * Keeps an existing selection; with a null or empty question list, selQuestion stays null.
         * Returns this so the call can be chained after loading.
         */
        public RegisterCardData init() {
            if (questions != null && !questions.isEmpty() && selQuestion == null) {
                selQuestion = questions.get(0);
            }
            return this;
        }

        // 切换到下一个问题，到末尾后回到第一个
        public RegisterCardData random() {
            if (questions != null && !questions.isEmpty()) {
                if (selQuestion == null) {
                    selQuestion = questions.get(0);
                } else {
                    // indexOf uses equals, which QuestionsBean does not override, so this finds
                    // the selected object itself. If that object is not in the list, the result is
                    // -1 and the next question is the first. With three questions, index 2 wraps
                    // to 0 and index 0 moves to 1.
                    int index = questions.indexOf(selQuestion);
                    if (index != questions.size() - 1) {
                        index++;
                    } else {
                        index = 0;
                    }
                    selQuestion = questions.get(index);
                }
            }
            return this;
        }
    }

    public static class QuestionsBean implements Serializable {
        public int id;
        public String label;
        public boolean required;
        /**
         * 积分
         */
        public int score;
        public List<WidgetBean> widgets;
    }

    public static class WidgetBean implements Serializable {
        /**
         * id
         */
        public String id;
        /**
         * 标签
         */
        public String label;
        /**
         * 答案详细
         */
        public String content;
        /**
         * 单选按钮 = 6 多选按钮=7，判断题=10
         */
        public int widget_type;
        public boolean required;
    }

    public static class ItemBean {
        public String key;
        public String value;

        public ItemBean(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
