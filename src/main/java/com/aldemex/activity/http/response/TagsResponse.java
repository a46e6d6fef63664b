/*
 * Tag list response with helpers that project result.items into names or ids.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagsResponse extends BaseResponse {

    private TagList result;

    public TagList getResult() {
        return result;
    }

    public void setResult(TagList result) {
        this.result = result;
    }

    /**
     * 获取标签名称列表
     */
    public List<String> getTags() {
        // Both helpers walk result.items in order, so index i of getTags and of getTagIds refers
        // to the same tag; result and its items must be set, or the loop throws
        // NullPointerException.
        List<String> list = new ArrayList<>();
        for (Tag tag : result.items) {
            list.add(tag.name);
        }
        return list;
    }


    /**
     * 获取标签id列表
     */
    public List<Integer> getTagIds() {
        List<Integer> list = new ArrayList<>();
        for (Tag tag : result.items) {
            list.add(tag.id);
        }
        return list;
    }


    public class TagList {

        public List<Tag> items;
        public String last_modified;
    }

    public class Tag implements Serializable{
        public int id;
        public String name;
        public String attr;
        public boolean has_banner;
        public int sort;
    }
}
