/*
 * Holds two maps from a string key to lists of GroupMember, one named for names and one for
 * pinyin, both created empty.
 */
package com.aldemex.activity.module.im.model;

import com.aldemex.activity.module.im.db.GroupMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResult {

    private Map<String,List<GroupMember>> nameIndex = new HashMap<>();
    private Map<String,List<GroupMember>> pinyinIndex = new HashMap<>();

}
