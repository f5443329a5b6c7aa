// Stand-in for uCrop 2.2.x (only support-library 2.2.0 is served): told of a crop's progress and result.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
