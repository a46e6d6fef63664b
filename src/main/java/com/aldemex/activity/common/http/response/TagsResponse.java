/*
 * Response whose Result holds a tag list and a last_modified string, with helpers that turn the
 * tag list into names or ids.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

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
     * Both helpers walk result.items in the same order, so getTags().get(i) and getTagIds().get(i)
     * describe the same tag; result and items must be non-null first.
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
            // Each int id is boxed into the Integer list.
            tagIds.add(tag.id);
        }

        return tagIds;
    }

    public class Tag implements Serializable {

        public int id;
        public String name;
        public int sort;
        public String attr;
        public boolean has_banner;
    }

    public class Result {
        public List<Tag> items;
        public String last_modified;
    }
}
