package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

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
        if (footer != null && footer.getParent() == null) container.addView(footer);
    }

    public void setSheetCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }
}
