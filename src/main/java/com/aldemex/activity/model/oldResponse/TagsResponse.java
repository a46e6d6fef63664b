/*
 * Response whose result holds a last_modified string and a list of Tag items. getTags and
 * getTagIds turn that list into names and ids, keeping item order.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagsResponse extends Response {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Needs result and result.items to be non-null. An empty items list gives an empty list, and
     * duplicate names are kept.
     */
    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (Tag tag : result.items) {
            tags.add(tag.name);
        }

        return tags;
    }

    public List<Integer> getTagIds() {
        List<Integer> tagIds = new ArrayList<>();
        for (Tag tag : result.items) {
            tagIds.add(tag.id);
        }

        return tagIds;
    }

    public class Result {
        public String last_modified;
        public List<Tag> items;
    }

    public class Tag implements Serializable {
        public int id;
        public String name;
        public int sort;
        public String attr;
        public boolean has_banner;
    }



}
