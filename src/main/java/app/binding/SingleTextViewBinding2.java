/*
 * Wraps a layout whose root is itself an AppCompatTextView, so bind casts the given view and
 * performs no child lookup.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SingleTextViewBinding2 {
    private final AppCompatTextView rootView;

    private SingleTextViewBinding2(AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    public static SingleTextViewBinding2 bind(View rootView) {
        // A null view throws a NullPointerException with the message "rootView"; a view of any
        // other type fails at the cast.
        if (rootView != null) {
            return new SingleTextViewBinding2((AppCompatTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
