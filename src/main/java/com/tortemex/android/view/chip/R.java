package com.tortemex.android.view.chip;

public final class R {
    private R() {}

    public static final class attr {
        public static final int chipColor_ = 2130968793;
        public static final int chipDrawable_ = 2130968795;
        public static final int chipLayoutDrawable_ = 2130968803;
        public static final int chipPaddingBottom_ = 2130968806;
        public static final int chipPaddingLeft_ = 2130968807;
        public static final int chipPaddingRight_ = 2130968808;
        public static final int chipPaddingTop_ = 2130968809;
        public static final int chipPadding_ = 2130968810;
        public static final int chipTextPaddingBottom_ = 2130968820;
        public static final int chipTextPaddingLeft_ = 2130968821;
        public static final int chipTextPaddingRight_ = 2130968822;
        public static final int chipTextPaddingTop_ = 2130968823;
        public static final int chipTextPadding_ = 2130968824;
        public static final int deleteIcon_ = 2130969005;
        public static final int hintColor_ = 2130969194;
        public static final int hint_ = 2130969198;
        public static final int labelPosition_ = 2130969282;
        public static final int showDeleteButton_ = 2130969733;
        public static final int showText_ = 2130969742;
        public static final int textColor_ = 2130969934;
        public static final int textSize_ = 2130969950;

        private attr() {}
    }

    public static final class id {
        public static final int left = 2131363158;
        public static final int right = 2131363822;

        private id() {}
    }

    public static final class string {
        public static final int app_name = 2132017286;

        private string() {}
    }

    public static final class styleable {
        public static final int chipLayout_Layout_android_layout_gravity = 0;
        public static final int chipLayout_android_gravity = 0;
        public static final int chip_layout_chipColor_ = 0;
        public static final int chip_layout_chipDrawable_ = 1;
        public static final int chip_layout_chipLayoutDrawable_ = 2;
        public static final int chip_layout_chipPaddingBottom_ = 3;
        public static final int chip_layout_chipPaddingLeft_ = 4;
        public static final int chip_layout_chipPaddingRight_ = 5;
        public static final int chip_layout_chipPaddingTop_ = 6;
        public static final int chip_layout_chipPadding_ = 7;
        public static final int chip_layout_chipTextPaddingBottom_ = 8;
        public static final int chip_layout_chipTextPaddingLeft_ = 9;
        public static final int chip_layout_chipTextPaddingRight_ = 10;
        public static final int chip_layout_chipTextPaddingTop_ = 11;
        public static final int chip_layout_chipTextPadding_ = 12;
        public static final int chip_layout_deleteIcon_ = 13;
        public static final int chip_layout_hintColor_ = 14;
        public static final int chip_layout_hint_ = 15;
        public static final int chip_layout_labelPosition_ = 16;
        public static final int chip_layout_showDeleteButton_ = 17;
        public static final int chip_layout_showText_ = 18;
        public static final int chip_layout_textColor_ = 19;
        public static final int chip_layout_textSize_ = 20;
        public static final int[] chipLayout = {16842927};
        public static final int[] chipLayout_Layout = {16842931};
        public static final int[] chip_layout = {
                2130968793, 2130968795, 2130968803, 2130968806, 2130968807, 2130968808,
                2130968809, 2130968810, 2130968820, 2130968821,
                2130968822, 2130968823, 2130968824, 2130969005, 2130969194, 2130969198, 2130969282, 2130969733, 2130969742,
                2130969934, 2130969950
        };

        private styleable() {}
    }
}
