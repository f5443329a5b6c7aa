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
            // last view, which ends the content's chain.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topToBottom = container.getChildAt(container.getChildCount() - 1).getId();
            container.addView(footer, params);
        } else {
            container.addView(footer);
        }
    }

    public void setSheetCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }
}
