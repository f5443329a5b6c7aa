package com.ixlevio.common.newWidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.binding.ItemLocoEdittextBinding;
import com.ixlevio.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Form field of the new design: a title (app:titleText) with an optional "Optional" tag, the edit
 * text (android:hint), a separator and an error line under it. The end icon is the drop-down's:
 * this class only keeps whether it is shown.
 */
public class LocoEditTextView extends FrameLayout {

    protected final ItemLocoEdittextBinding locoEditTextBinding;

    /** Horizontal padding of the edit text, a dimension resource. */
    protected final int editTextPadding = R.dimen.dimen_12_dp;

    private boolean optional;
    private boolean editable = true;
    private boolean endIconShown;

    public LocoEditTextView(Context context) {
        this(context, null);
    }

    public LocoEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocoEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        locoEditTextBinding = ItemLocoEdittextBinding.inflate(LayoutInflater.from(context), this, true);
        int padding = getResources().getDimensionPixelSize(editTextPadding);
        locoEditTextBinding.editText.setPaddingRelative(padding, padding, padding, padding);
        locoEditTextBinding.optionText.setText(R.string.optional);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LocoEditTextView);
        locoEditTextBinding.titleText.setText(typedArray.getText(R.styleable.LocoEditTextView_titleText));
        locoEditTextBinding.editText.setHint(typedArray.getText(R.styleable.LocoEditTextView_android_hint));
        typedArray.recycle();
        setIsOptional(false);
        clearError();
        showEndIcon();
    }

    public AppCompatEditText getEditTextView() {
        return locoEditTextBinding.editText;
    }

    public String getText() {
        Editable text = locoEditTextBinding.editText.getText();
        return text == null ? "" : text.toString();
    }

    public void setText(String text) {
        locoEditTextBinding.editText.setText(text);
    }

    public String getTitleText() {
        return locoEditTextBinding.titleText.getText().toString();
    }

    public void setTitleText(String title) {
        locoEditTextBinding.titleText.setText(title);
    }

    public void setHintText(String hint) {
        locoEditTextBinding.editText.setHint(hint);
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        setIsOptional(optional);
    }

    /** An optional field shows the "Optional" tag beside its title. */
    public void setIsOptional(boolean optional) {
        this.optional = optional;
        locoEditTextBinding.optionText.setVisibility(optional ? View.VISIBLE : View.GONE);
    }

    public boolean isEditable() {
        return editable;
    }

    /** A field that is not editable keeps its text and takes no typing. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        locoEditTextBinding.editText.setFocusable(editable);
        locoEditTextBinding.editText.setFocusableInTouchMode(editable);
    }

    public String getError() {
        return locoEditTextBinding.errorText.getVisibility() == View.VISIBLE
                ? locoEditTextBinding.errorText.getText().toString() : null;
    }

    /** Shows the message under the field with a red separator; null or empty clears it. */
    public void setError(String error) {
        if (error == null || error.isEmpty()) {
            clearError();
            return;
        }
        locoEditTextBinding.errorText.setText(error);
        locoEditTextBinding.errorText.setTextColor(getContext().getColor(R.color.red));
        locoEditTextBinding.errorText.setVisibility(View.VISIBLE);
        locoEditTextBinding.separator.setBackgroundColor(getContext().getColor(R.color.red));
    }

    public void showError(String error) {
        setError(error);
    }

    public void clearError() {
        locoEditTextBinding.errorText.setVisibility(View.GONE);
        locoEditTextBinding.separator.setBackgroundColor(getContext().getColor(R.color.grey_06));
    }

    public int getInputType() {
        return locoEditTextBinding.editText.getInputType();
    }

    public void setInputType(int type) {
        locoEditTextBinding.editText.setInputType(type);
    }

    public void addTextWatcher(TextWatcher watcher) {
        locoEditTextBinding.editText.addTextChangedListener(watcher);
    }

    /** The listener gets the whole text after each change. */
    public void setTextChangeListener(Function1<String, Unit> listener) {
        addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.invoke(s == null ? null : s.toString());
            }
        });
    }

    public void moveCursorToEnd() {
        locoEditTextBinding.editText.setSelection(locoEditTextBinding.editText.length());
    }

    public void setSelectionAtEnd() {
        moveCursorToEnd();
    }

    public void setBackgroundRes(int backgroundRes) {
        locoEditTextBinding.editText.setBackgroundResource(backgroundRes);
    }

    /** Text colour of the edit text, a colour resource. */
    public void setTextColor(int colorRes) {
        locoEditTextBinding.editText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void showEndIcon() {
        endIconShown = true;
    }

    public void hideEndIcon() {
        endIconShown = false;
    }

    public boolean isEndIconShown() {
        return endIconShown;
    }

    /** A field with text offers to clear it at its end icon. */
    public boolean isClearIconEnabled() {
        return true;
    }

    /** Fits a field that code adds to a form: full width, spaced from the field above. */
    public void setup() {
        MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_16_dp);
        setLayoutParams(params);
    }

    /** A tap on the edit text counts as a tap on the field, as pickers that fill it need. */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        locoEditTextBinding.editText.setOnClickListener(listener == null ? null : v -> listener.onClick(this));
    }
}
