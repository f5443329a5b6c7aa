/*
 * Declares the data-binding class for the widget_phone_number layout: an abstract ViewDataBinding
 * whose constructor stores the layout's child views in public fields. Both bind overloads delegate
 * to ViewDataBinding.bind with the layout id and cast the result to this type. The one-argument
 * form supplies the default binding component from DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public abstract class WidgetPhoneNumberBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final TextView errorTv;
    public final LocoBrandColorImageView flagIv;
    public final ButtonBinding phoneHeader;
    public final TextView phoneLabelTv;
    public final LocoTextInputEditText phoneNumberEt;
    public final LocoTextInputLayout phoneNumberLayout;
    public final TextView titleTv;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final AppCompatImageView imageView;
    /**
     * The only field not passed to the constructor; it is looked up by id from the root view
     * instead.
     */
    public final LinearLayout llProgress;

    /**
     * bindingComponent and localFieldCount go straight to ViewDataBinding; the remaining arguments
     * are stored as given, in an order that differs from the field declarations.
     */
    protected WidgetPhoneNumberBinding(Object bindingComponent, View view, int localFieldCount, ButtonBinding phoneHeader, AppCompatImageView imageView, TextView phoneLabelTv, LocoTextInputEditText phoneNumberEt, LocoBrandColorImageView flagIv, LinearLayout leftLayout, LinearLayout rightLayout, LocoTextInputLayout phoneNumberLayout, ConstraintLayout containerLayout, TextView titleTv, TextView errorTv) {
        super(bindingComponent, view, localFieldCount);
        this.phoneHeader = phoneHeader;
        this.imageView = imageView;
        this.phoneLabelTv = phoneLabelTv;
        this.phoneNumberEt = phoneNumberEt;
        this.flagIv = flagIv;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.phoneNumberLayout = phoneNumberLayout;
        this.containerLayout = containerLayout;
        this.titleTv = titleTv;
        this.errorTv = errorTv;
        // findViewById returns null when ll_progress is absent, so llProgress may be null and must
        // be checked before use.
        this.llProgress = view.findViewById(R.id.ll_progress);
    }

    public static WidgetPhoneNumberBinding bind(View view) {
        // Uses whatever component DataBindingUtil currently holds as its default, which is null
        // unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit binding component; the one-argument bind routes through it with
     * the default component, and the layout id tells ViewDataBinding.bind which layout's binding
     * to produce for the view.
     */
    @Deprecated
    public static WidgetPhoneNumberBinding bind(View view, Object bindingComponent) {
        return (WidgetPhoneNumberBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.widget_phone_number);
    }
}
