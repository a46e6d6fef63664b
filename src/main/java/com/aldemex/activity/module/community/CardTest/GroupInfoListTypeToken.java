/*
 * Gson TypeToken subclass that keeps List<GroupInfo> as a full generic type despite erasure.
 */
package com.aldemex.activity.module.community.CardTest;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.model.oldResponse.GroupInfo;

import java.util.List;

class GroupInfoListTypeToken extends TypeToken<List<GroupInfo>> {
}
