package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet whose content is either the layout of getLayoutId or the view a subclass hands to
 * setView in onCreateView. A peek height of 0 opens the sheet fully expanded; a positive one opens
 * it collapsed at that height.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    private View rootView;

    public void setView(View view) {
        rootView = view;
    }

    /** Until the fragment owns its view, the view given to setView. */
    @Override
    public View getView() {
        View view = super.getView();
        return view != null ? view : rootView;
    }

    public int getLayoutId() {
        return 0;
    }

    public int getPeekHeight() {
        return 0;
    }

    /** Hook for a subclass to style the dialog's window; called by initView. */
    public void applyWindowStyle() {
    }

    protected void initView() {
        applyWindowStyle();
    }

    public void dismissSheet() {
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null && getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        FrameLayout sheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) return;
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        int peekHeight = getPeekHeight();
        if (peekHeight > 0) {
            behavior.setPeekHeight(peekHeight);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }
}
