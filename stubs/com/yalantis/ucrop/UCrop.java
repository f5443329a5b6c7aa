// Stand-in for uCrop 2.2.x (only support-library 2.2.0 is served): the extras and options of a crop, and reading its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 95;

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** How UCropActivity looks and crops; it reads them from the intent's extras. */
    public static class Options {
        static final String TOOLBAR_COLOR = EXTRA_PREFIX + ".ToolbarColor";
        static final String STATUS_BAR_COLOR = EXTRA_PREFIX + ".StatusBarColor";
        static final String TOOLBAR_WIDGET_COLOR = EXTRA_PREFIX + ".ToolbarWidgetColor";
        static final String ACTIVE_CONTROLS_COLOR = EXTRA_PREFIX + ".ActiveControlsWidgetColor";
        static final String DIMMED_LAYER_COLOR = EXTRA_PREFIX + ".DimmedLayerColor";
        static final String FREE_STYLE_CROP = EXTRA_PREFIX + ".FreeStyleCrop";
        static final String HIDE_BOTTOM_CONTROLS = EXTRA_PREFIX + ".HideBottomControls";
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(STATUS_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(TOOLBAR_WIDGET_COLOR, color);
        }

        public void setActiveControlsWidgetColor(int color) {
            optionBundle.putInt(ACTIVE_CONTROLS_COLOR, color);
        }

        public void setDimmedLayerColor(int color) {
            optionBundle.putInt(DIMMED_LAYER_COLOR, color);
        }

        /** With free style the frame's corners can be dragged; without, the frame only moves. */
        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean(FREE_STYLE_CROP, enabled);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(HIDE_BOTTOM_CONTROLS, hide);
        }
    }
}
