package com.ixdetec.bqmmplugin.rc.sop.api.client.open.request.packages;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.EmojiSdk;

import java.util.List;

/**
 * Stand-in for the BQMM emoji SDK's package-detail request (vendor SDK, not served): the SDK asks its emoji cloud;
 * the stand-in has none and answers from the user's packages, an error when the package is not among them.
 */
public class PackageDetailRequest {

    public interface Callback {
        void onSuccess(EmojiPackage emojiPackage);

        void onError();
    }

    public void request(String packageCode, Callback callback) {
        List<EmojiPackage> found = EmojiSdk.getInstance().getPackagesByCode(packageCode);
        if (found.isEmpty()) {
            callback.onError();
        } else {
            callback.onSuccess(found.get(0));
        }
    }
}
