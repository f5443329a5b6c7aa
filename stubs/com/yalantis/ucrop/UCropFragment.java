// Stand-in for uCrop 2.2.x (only support-library 2.2.0 is served): holds the result type of a crop.
package com.yalantis.ucrop;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class UCropFragment extends Fragment {
    /** A crop's result code (Activity.RESULT_OK or UCrop.RESULT_ERROR) and the intent UCrop reads. */
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
