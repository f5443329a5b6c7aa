// Stand-in for SublimePicker 2.1.x (not served): which picker a date dialog shows and whether it picks a range.
package com.appeaser.sublimepickerlibrary.helpers;

public class SublimeOptions {
    public static final int ACTIVATE_DATE_PICKER = 0x01;

    public enum Picker { DATE_PICKER }

    private Picker pickerToShow = Picker.DATE_PICKER;
    private int displayOptions = ACTIVATE_DATE_PICKER;
    private boolean canPickDateRange;

    public SublimeOptions setPickerToShow(Picker picker) {
        pickerToShow = picker;
        return this;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }
}
