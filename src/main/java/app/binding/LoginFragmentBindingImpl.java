/*
 * Data-binding implementation for a login screen laid out as a ScrollView holding a RelativeLayout
 * and a ConstraintLayout. It has two included layouts, a phone number widget and a language
 * palette, plus buttons, a logo, a progress indicator and a consent text view. mapBindings fills a
 * 15-slot array from the layout, and the superclass receives the typed views from fixed slots.
 * Every binding pass, pending check and invalidation is forwarded to both included bindings; the
 * layout declares no expressions or variables of its own.
 */
package app.binding;

import android.view.View;

public class LoginFragmentBindingImpl extends ConsentAgreementsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Slot 1 contains the language palette include at slot 4, and slot 2 contains the phone
        // number include at slot 3. These slot numbers must match the casts in the constructor
        // below.
        sIncludes.setIncludes(1, new String[] {"content_language_palette"}, new int[] {4}, new int[] {com.ixlevio.R.layout.content_language_palette});
        sIncludes.setIncludes(2, new String[] {"widget_phone_number"}, new int[] {3}, new int[] {com.ixlevio.R.layout.widget_phone_number});
        // Views with ids but no expressions get slots 5 to 14. With the root at 0 and the include
        // hosts and includes at 1 to 4, that makes the 15 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.logo_iv, 5);
        sViewsWithIds.put(com.ixlevio.R.id.card, 6);
        sViewsWithIds.put(com.ixlevio.R.id.label_enter_num, 7);
        sViewsWithIds.put(com.ixlevio.R.id.image, 8);
        sViewsWithIds.put(com.ixlevio.R.id.go, 9);
        sViewsWithIds.put(com.ixlevio.R.id.or_layout, 10);
        sViewsWithIds.put(com.ixlevio.R.id.tv_have_account, 11);
        sViewsWithIds.put(com.ixlevio.R.id.terms_and_conditions_view, 12);
        sViewsWithIds.put(com.ixlevio.R.id.progress_bar, 13);
        sViewsWithIds.put(com.ixlevio.R.id.layout_contact_info, 14);
    }
    private final android.widget.ScrollView scrollView;
    private final android.widget.RelativeLayout relativeLayout;

    public LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is the phone number widget binding and 1
        // is the language palette binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (WidgetPhoneNumberBinding) bindings[3]
            , (com.ixlevio.common.newWidgets.LocoPrimaryButton) bindings[9]
            , (com.ixlevio.common.newWidgets.LocoImageView) bindings[8]
            , (com.ixlevio.common.newWidgets.LocoTextView) bindings[7]
            , (com.ixlevio.common.widget.ContactInfoCustomView) bindings[14]
            , (LanguagePaletteBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ixlevio.common.animation.indicators.LoadingIndicatorView) bindings[13]
            , (com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView) bindings[12]
            , (com.ixlevio.common.newWidgets.LocoSecondaryButton) bindings[11]
            );
        setContainedBinding(this.headerSection);
        setContainedBinding(this.footerSection);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        // mapBindings locates these three views through their tags; the tags are cleared once the
        // views are held in fields.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags under the lock first, then asks each included binding outside the
        // lock. Any one returning true makes the whole binding pending.
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Both included bindings are run in the same pass, after this binding's own flags are
        // reset.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerSection);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerSection);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the bits 0x1 and 0x2 that onChangePhoneNumberWidget and
                // onChangeLanguagePalette set, so the three sources of a pending pass use distinct
                // bits.
                mDirtyFlags = 0x4L;
        }
        headerSection.invalidateAll();
        footerSection.invalidateAll();
        requestRebind();
    }

    private boolean onChangePhoneNumberWidget(WidgetPhoneNumberBinding phoneNumberWidget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLanguagePalette(LanguagePaletteBinding languagePalette, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // For example, a whole-object palette change (fieldId 0) after a phone widget
                // change turns mDirtyFlags from 0x1 into 0x3. Any other fieldId is ignored and
                // returns false.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId values outside 0 and 1 fall through and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneNumberWidget((WidgetPhoneNumberBinding) object, fieldId);
            case 1 :
                return onChangeLanguagePalette((LanguagePaletteBinding) object, fieldId);
        }
        return false;
    }

    // Bit flags of pending changes; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
