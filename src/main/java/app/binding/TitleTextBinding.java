/*
 * Abstract data-binding base that holds one TextView reference; subclasses pass in that view and
 * their observed-field count through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTv;

    protected TitleTextBinding(@Nullable Object bindingComponent, @NonNull View root , int localFieldCount, TextView TitleTv ) {
        super(bindingComponent, root, localFieldCount);
        titleTv = TitleTv;
    }

}
