/*
 * Base binding for the date-time picker screen: it keeps the calendar, app bar, time row and
 * toolbar views that a subclass looks up, and the view model that a subclass's setViewModel stores
 * and binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.datetimepicker.DateTimePickerViewModel;
import com.squareup.timessquare.CalendarPickerView;

public abstract class DateTimePickerBinding extends ViewDataBinding {

    protected DateTimePickerViewModel viewModel;
    public final CalendarPickerView calendarPickerView;
    public final AppBarLayout appBarLayout;
    public final LinearLayout timeLayout;
    public final Toolbar toolbar;

    /**
     * _localFieldCount is how many observables the subclass listens to; it goes straight to
     * ViewDataBinding along with the root view.
     */
    protected DateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CalendarPickerView calendarPickerView, AppBarLayout appBarLayout,
            LinearLayout timeLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarPickerView = calendarPickerView;
        this.appBarLayout = appBarLayout;
        this.timeLayout = timeLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(
            DateTimePickerViewModel viewModel);
}
