/*
 * Accepts only houses whose isMain flag is false, for use with UserModel's house-list filtering.
 */
package com.aldemex.activity.module.user;

import com.aldemex.activity.common.itfc.CommonFilter;
import com.aldemex.activity.model.oldResponse.UserHouse;

class NonMainHouseFilter implements CommonFilter<UserHouse> {
    @Override
    public boolean accept(UserHouse element) {
        return !element.isMain;
    }
}
