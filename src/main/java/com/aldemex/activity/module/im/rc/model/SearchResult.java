/*
 * Holds group members matched by name and by id, in two string-keyed maps that start empty.
 */
package com.aldemex.activity.module.im.rc.model;

import com.aldemex.activity.module.im.db.GroupMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResult {
  private Map<String, List<GroupMember>> nameMatches = new HashMap<>();
  private Map<String, List<GroupMember>> idMatches = new HashMap<>();
}
