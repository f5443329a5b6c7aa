package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Bottom sheet made of a content container and a footer (a sticky button row) that
 * setupBottomSheet appends below the content.
 */
public abstract class BaseBottomSheet extends BaseBottomSheetFragment {

    public ViewGroup getContentContainer() {
        return null;
    }

    public View getFooterView() {
        return null;
    }

    public int getTitleRes() {
        return 0;
    }

    public int getContentPadding() {
        return 0;
    }

    public void setupBottomSheet() {
        ViewGroup container = getContentContainer();
        View footer = getFooterView();
        if (container == null) return;
        int padding = getContentPadding();
        if (padding > 0) container.setPadding(padding, padding, padding, padding);
        if (getTitleRes() != 0 && getActivity() != null && getDialog() != null) {
            getDialog().setTitle(getTitleRes());
        }
        if (footer == null || footer.getParent() != null) return;
        if (container instanceof ConstraintLayout && container.getChildCount() > 0) {
            // A constraint layout stacks its content by constraints: the footer goes below its
            // last view, which ends the content's chain, and holds the sheet's bottom, so a list
            // chained down to it gives way on a screen too short for it all.
            View last = container.getChildAt(container.getChildCount() - 1);
            if (footer.getId() == View.NO_ID) footer.setId(View.generateViewId());
            ((ConstraintLayout.LayoutParams) last.getLayoutParams()).bottomToTop = footer.getId();
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topToBottom = last.getId();
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            container.addView(footer, params);
        } else {
            container.addView(footer);
        }
    }

    public void setSheetCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }
}
