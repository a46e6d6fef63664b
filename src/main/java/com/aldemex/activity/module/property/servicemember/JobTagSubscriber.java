/*
 * Handles the reply to a job-tag request for ServiceMemberListTestActivity. On success it refills
 * the activity's jobList and builds the filter header the first time. On failure it calls
 * loadMoreFail on the adapter. When the request ends it passes a non-zero expandTarget to
 * expandLayout.a. The activity and loadType fields must be set before any result arrives.
 */
package com.aldemex.activity.module.property.servicemember;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.oldResponse.GetServiceTeamTagListResponse;
import com.aldemex.libvanke.net.HttpResultNew;

class JobTagSubscriber extends RxSubscriber {
    ServiceMemberListTestActivity activity;
    int loadType;

    @Override
    protected void onSuccess(Object o) {
        HttpResultNew<GetServiceTeamTagListResponse.ResultBean> hrn = (HttpResultNew) o;
        handleResult(hrn);
    }

    @Override
    public int getLoadType() {
        return loadType;
    }

    protected void handleResult(HttpResultNew<GetServiceTeamTagListResponse.ResultBean> hrn) {
        if (hrn.d() != null) {
            // Replaces the existing list contents with the loaded tags.
            activity.jobList.clear();
            activity.jobList.addAll(hrn.d().getJobs());
            // Index 0 holds the no-filter label, which loadServiceMembers checks for by value.
            activity.jobList.add(0, "全部岗位");
            // The header is built only while none exists, so later tag loads just refill jobList.
            if (activity.adapter.getHeaderLayout() == null) {
                activity.initFilterHeader();
            }
        }
    }

    @Override
    protected void onFail(Throwable e) {
        activity.adapter.loadMoreFail();

    }

    @Override
    public void onEnd() {
        super.onEnd();
        if ( activity.expandTarget != 0) {
            activity.expandLayout.a(activity.expandTarget);
        }
    }
}
