// Stand-in for the Truecaller SDK 2.x (not served): the settings of the Truecaller login sheet and the callback it answers.
package com.truecaller.android.sdk;

import android.content.Context;

public class TruecallerSdkScope {
    public static final int CONSENT_MODE_BOTTOMSHEET = 4;
    public static final int BUTTON_SHAPE_ROUNDED = 1024;
    public static final int SDK_OPTION_WITHOUT_OTP = 0;
    final ITrueCallback callback;

    TruecallerSdkScope(ITrueCallback callback) {
        this.callback = callback;
    }

    /** The sheet is never shown here, so only the callback is kept. */
    public static class Builder {
        private final ITrueCallback callback;

        public Builder(Context context, ITrueCallback callback) {
            this.callback = callback;
        }

        /**
         * This setter and the others below drop their argument and only return the builder so that
         * calls still chain, while the real builder keeps each value for its sheet.
         */
        public Builder consentMode(int consentMode) {
            return this;
        }

        public Builder buttonColor(int color) {
            return this;
        }

        public Builder buttonTextColor(int color) {
            return this;
        }

        public Builder loginTextPrefix(int prefix) {
            return this;
        }

        public Builder loginTextSuffix(int suffix) {
            return this;
        }

        public Builder ctaTextPrefix(int prefix) {
            return this;
        }

        public Builder buttonShapeOptions(int shape) {
            return this;
        }

        public Builder privacyPolicyUrl(String url) {
            return this;
        }

        public Builder termsOfServiceUrl(String url) {
            return this;
        }

        public Builder footerType(int footerType) {
            return this;
        }

        public Builder consentTitleOption(int option) {
            return this;
        }

        public Builder sdkOptions(int options) {
            return this;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope(callback);
        }
    }
}
