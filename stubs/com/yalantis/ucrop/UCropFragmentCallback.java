// Stand-in for uCrop (com.yalantis.ucrop; JitPack only): what the crop fragment tells its host.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
