/*
 * Holds one page of decoration registrations as a private list of ItemsBean, each naming its
 * project and house through a NameBean that carries only a name. Fields are private with getters
 * only, so a page cannot be changed after deserialization.
 */
package com.aldemex.activity.model.oldResponse;

import java.util.List;

/**
 * 装修登记列表的一页
 */
public class DecorationResponse {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * 一条装修登记：status 0 等待处理，1 已完成登记，2 登记未通过
     */
    public static class ItemsBean {
        private int id;
        private int status;
        private NameBean project;
        private NameBean house;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public NameBean getProject() {
            return project;
        }

        public NameBean getHouse() {
            return house;
        }
    }

    public static class NameBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
