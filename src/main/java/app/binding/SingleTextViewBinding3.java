/*
 * Wraps a view that is itself an AppCompatTextView, with no id lookup, so root and textView end up
 * as one object. bind rejects null with a NullPointerException, and the cast throws
 * ClassCastException for any other view type.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SingleTextViewBinding3 {
    private final AppCompatTextView root;

    public final AppCompatTextView textView;

    private SingleTextViewBinding3(AppCompatTextView root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    public static SingleTextViewBinding3 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView textView = (AppCompatTextView) rootView;

        return new SingleTextViewBinding3((AppCompatTextView) rootView, textView);
    }
}
