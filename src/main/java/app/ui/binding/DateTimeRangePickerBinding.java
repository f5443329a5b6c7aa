/*
 * Base binding for the date-time range picker screen: it keeps the calendar, app bar, start and
 * start-date rows and toolbar views that a subclass looks up, plus the view model that a
 * subclass's setViewModel stores.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.datetimepicker.DateTimeRangePickerViewModel;
import com.squareup.timessquare.CalendarPickerView;

public abstract class DateTimeRangePickerBinding extends ViewDataBinding {

    protected DateTimeRangePickerViewModel viewModel;
    public final CalendarPickerView calendarPickerView;
    public final AppBarLayout appBarLayout;
    public final LinearLayout startLayout;
    public final LinearLayout startDateLayout;
    public final Toolbar toolbar;

    /**
     * _localFieldCount is how many observables the subclass listens to; it goes straight to
     * ViewDataBinding with the root view.
     */
    protected DateTimeRangePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CalendarPickerView calendarPickerView, AppBarLayout appBarLayout,
            LinearLayout startLayout, LinearLayout startDateLayout,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarPickerView = calendarPickerView;
        this.appBarLayout = appBarLayout;
        this.startLayout = startLayout;
        this.startDateLayout = startDateLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(
            DateTimeRangePickerViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    public DateTimeRangePickerViewModel getViewModel() {
        return viewModel;
    }
}
