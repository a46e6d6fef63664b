/*
 * Carries one GetComuActivityDetailResponse.Result, set once in the constructor and read back
 * through getData; unlike most events here it has no status code.
 */
package com.aldemex.activity.model.event;

import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse;

public class ActivityInsertEvent {
    private GetComuActivityDetailResponse.Result data;

    public ActivityInsertEvent(GetComuActivityDetailResponse.Result data) {
        this.data = data;
    }

    public GetComuActivityDetailResponse.Result getData() {
        return data;
    }
}
