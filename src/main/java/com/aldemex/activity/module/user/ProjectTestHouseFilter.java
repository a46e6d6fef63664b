/*
 * Accepts houses in the project named by projectCode whose house code passes UserModel.isTestCode.
 * Set projectCode before filtering; while it is null, no house with a project code matches.
 */
package com.aldemex.activity.module.user;

import com.aldemex.activity.common.itfc.CommonFilter;
import com.aldemex.activity.model.oldResponse.UserHouse;

class ProjectTestHouseFilter implements CommonFilter<UserHouse> {
    public String projectCode;

    @Override
    public boolean accept(UserHouse element) {
        return element.projectCode.equals(projectCode) && UserModel.isTestCode(element.code);
    }
}
