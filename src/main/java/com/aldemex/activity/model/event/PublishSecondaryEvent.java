package com.aldemex.activity.model.event;

import com.aldemex.activity.model.response.SecondaryResponse;

/**
 * A second-hand item the user just published; the community feed puts it on top.
 */
public class PublishSecondaryEvent {
    private final SecondaryResponse.SecondaryGoodData data;

    public PublishSecondaryEvent(SecondaryResponse.SecondaryGoodData data) {
        this.data = data;
    }

    public SecondaryResponse.SecondaryGoodData getData() {
        return data;
    }
}
