/*
 * Holds typed references to every view the activity_kyc layout provides, so callers reach views
 * through fields instead of repeated id lookups. Both inflate overloads inflate the layout and
 * pass the result to bind. Bind finds each view by id in a fixed order and then calls the private
 * constructor with all of them. Two entries, the loader and the toolbar, are themselves bindings
 * built from included sub-views. If any id is missing from the tree, bind stops at the first miss
 * and throws rather than returning a partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoCustomCheckBox;
import com.ixlevio.common.widget.LocoSpinner;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

/**
 * Instances can only come from the static factories, since the constructor is private. Every
 * public field is final and set once, so a binding stays tied to the view tree it was built from.
 */
public final class KycBinding {
  /**
   * This is the top of the inflated tree and is exposed through getRoot. Bind casts the view it is
   * given to this type, so the outermost element of the layout must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields appear in the same order as the constructor parameters and the lookups in bind, which
   * is alphabetical by id. Keeping the three in step stops a view from being passed into the wrong
   * parameter of the same type, such as one of the many TextViews.
   */
  @NonNull
  public final TextView aadharBackImageFragError;

  /**
   * Each FragmentContainerView field is only a host slot; this class never places a fragment in
   * it.
   */
  @NonNull
  public final FragmentContainerView aadharBackImageSelectorFrag;

  @NonNull
  public final TextView aadharFrontImageFragError;

  @NonNull
  public final FragmentContainerView aadharFrontImageSelectorFrag;

  @NonNull
  public final TextView adhaarBackSampleImageText;

  /**
   * This field is typed as LocoBrandColorTextView rather than TextView, so the layout element with
   * this id must be that class or a subclass. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LocoBrandColorTextView adhaarBackSampleImageTextLink;

  @NonNull
  public final TextView adhaarCardHeadingTv;

  @NonNull
  public final TextView adhaarCardSubheadingTv;

  @NonNull
  public final TextView adhaarFrontSampleImageText;

  @NonNull
  public final LocoBrandColorTextView adhaarFrontSampleImageTextLink;

  @NonNull
  public final TextView adhaarRejectWarningText;

  @NonNull
  public final TextView adhaarUploadingInfo;

  /**
   * Each text field is held as two fields: a LocoTextInputLayout whose name ends in Et and a
   * LocoTextInputEditText whose name ends in Text. Bind looks up each of the two by its own id and
   * requires both.
   */
  @NonNull
  public final LocoTextInputLayout kycAddressLine1Et;

  @NonNull
  public final LocoTextInputEditText kycAddressLine1Text;

  @NonNull
  public final LocoTextInputLayout kycAddressLine2Et;

  @NonNull
  public final LocoTextInputEditText kycAddressLine2Text;

  @NonNull
  public final LocoTextInputLayout kycAdhaarNumberEt;

  @NonNull
  public final LocoTextInputEditText kycAdhaarNumberText;

  @NonNull
  public final LocoCustomCheckBox kycCheckbox;

  @NonNull
  public final LocoTextInputLayout kycCityEt;

  @NonNull
  public final LocoTextInputEditText kycCityText;

  @NonNull
  public final LocoTextInputLayout kycEmailIdEt;

  @NonNull
  public final LocoTextInputEditText kycEmailIdText;

  @NonNull
  public final LinearLayout kycFieldLoaderLl;

  @NonNull
  public final LocoTextInputLayout kycFirstNameEt;

  @NonNull
  public final LocoTextInputEditText kycFirstNameText;

  /**
   * The scroll container and the fields are all looked up from the same root. Bind checks only
   * that each id exists somewhere under rootView, not that a field sits inside this container.
   */
  @NonNull
  public final NestedScrollView kycFormLayout;

  @NonNull
  public final TextView kycInfoHeadingTv;

  @NonNull
  public final LocoTextInputLayout kycLastNameEt;

  @NonNull
  public final LocoTextInputEditText kycLastNameText;

  /**
   * This is a nested binding, not a view. Bind finds the view with id kyc_loader and wraps it with
   * ViewLoaderBinding.bind, so the loader's own children are reached through this object's fields.
   */
  @NonNull
  public final ViewLoaderBinding kycLoader;

  @NonNull
  public final LocoTextInputLayout kycPanNumberEt;

  @NonNull
  public final LocoTextInputEditText kycPanNumberText;

  @NonNull
  public final LocoTextInputLayout kycPinCodeEt;

  @NonNull
  public final LocoTextInputEditText kycPinCodeText;

  /**
   * The spinner and its error text, kycStateSpinnerError, are separate views, and each has its own
   * required lookup.
   */
  @NonNull
  public final LocoSpinner kycSpinnerStates;

  @NonNull
  public final CardView kycStateCv;

  /**
   * Error TextViews such as this one are required like any other view, so a layout variant that
   * leaves them out cannot be bound.
   */
  @NonNull
  public final TextView kycStateSpinnerError;

  @NonNull
  public final LocoButton kycSubmit;

  @NonNull
  public final TextView kycTncWarningCheckTv;

  @NonNull
  public final TextView noticeTv;

  /**
   * This field is typed as a plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View panAdhaarDivider;

  @NonNull
  public final TextView panCardHeadingTv;

  @NonNull
  public final TextView panCardSubheadingTv;

  @NonNull
  public final TextView panImageFragError;

  @NonNull
  public final FragmentContainerView panImageSelectorFrag;

  @NonNull
  public final TextView panSampleImageText;

  @NonNull
  public final LocoBrandColorTextView panSampleImageTextLink;

  @NonNull
  public final TextView panUploadingInfo;

  @NonNull
  public final TextView stateTv;

  /**
   * This field is filled from the view whose id is tool, not toolbar. That view is wrapped by
   * AppBarLayoutBinding.bind in the same way as kycLoader.
   */
  @NonNull
  public final AppBarLayoutBinding toolbar;

  /**
   * The constructor only stores its arguments; all lookups and checks happen in bind. Bind is its
   * only caller and passes the views in the same order as the parameters.
   */
  private KycBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aadharBackImageFragError,
      @NonNull FragmentContainerView aadharBackImageSelectorFrag,
      @NonNull TextView aadharFrontImageFragError,
      @NonNull FragmentContainerView aadharFrontImageSelectorFrag,
      @NonNull TextView adhaarBackSampleImageText,
      @NonNull LocoBrandColorTextView adhaarBackSampleImageTextLink,
      @NonNull TextView adhaarCardHeadingTv, @NonNull TextView adhaarCardSubheadingTv,
      @NonNull TextView adhaarFrontSampleImageText,
      @NonNull LocoBrandColorTextView adhaarFrontSampleImageTextLink,
      @NonNull TextView adhaarRejectWarningText, @NonNull TextView adhaarUploadingInfo,
      @NonNull LocoTextInputLayout kycAddressLine1Et,
      @NonNull LocoTextInputEditText kycAddressLine1Text,
      @NonNull LocoTextInputLayout kycAddressLine2Et,
      @NonNull LocoTextInputEditText kycAddressLine2Text,
      @NonNull LocoTextInputLayout kycAdhaarNumberEt,
      @NonNull LocoTextInputEditText kycAdhaarNumberText,
      @NonNull LocoCustomCheckBox kycCheckbox, @NonNull LocoTextInputLayout kycCityEt,
      @NonNull LocoTextInputEditText kycCityText, @NonNull LocoTextInputLayout kycEmailIdEt,
      @NonNull LocoTextInputEditText kycEmailIdText, @NonNull LinearLayout kycFieldLoaderLl,
      @NonNull LocoTextInputLayout kycFirstNameEt,
      @NonNull LocoTextInputEditText kycFirstNameText, @NonNull NestedScrollView kycFormLayout,
      @NonNull TextView kycInfoHeadingTv, @NonNull LocoTextInputLayout kycLastNameEt,
      @NonNull LocoTextInputEditText kycLastNameText, @NonNull ViewLoaderBinding kycLoader,
      @NonNull LocoTextInputLayout kycPanNumberEt,
      @NonNull LocoTextInputEditText kycPanNumberText,
      @NonNull LocoTextInputLayout kycPinCodeEt, @NonNull LocoTextInputEditText kycPinCodeText,
      @NonNull LocoSpinner kycSpinnerStates, @NonNull CardView kycStateCv,
      @NonNull TextView kycStateSpinnerError, @NonNull LocoButton kycSubmit,
      @NonNull TextView kycTncWarningCheckTv, @NonNull TextView noticeTv,
      @NonNull View panAdhaarDivider, @NonNull TextView panCardHeadingTv,
      @NonNull TextView panCardSubheadingTv, @NonNull TextView panImageFragError,
      @NonNull FragmentContainerView panImageSelectorFrag, @NonNull TextView panSampleImageText,
      @NonNull LocoBrandColorTextView panSampleImageTextLink,
      @NonNull TextView panUploadingInfo, @NonNull TextView stateTv,
      @NonNull AppBarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.aadharBackImageFragError = aadharBackImageFragError;
    this.aadharBackImageSelectorFrag = aadharBackImageSelectorFrag;
    this.aadharFrontImageFragError = aadharFrontImageFragError;
    this.aadharFrontImageSelectorFrag = aadharFrontImageSelectorFrag;
    this.adhaarBackSampleImageText = adhaarBackSampleImageText;
    this.adhaarBackSampleImageTextLink = adhaarBackSampleImageTextLink;
    this.adhaarCardHeadingTv = adhaarCardHeadingTv;
    this.adhaarCardSubheadingTv = adhaarCardSubheadingTv;
    this.adhaarFrontSampleImageText = adhaarFrontSampleImageText;
    this.adhaarFrontSampleImageTextLink = adhaarFrontSampleImageTextLink;
    this.adhaarRejectWarningText = adhaarRejectWarningText;
    this.adhaarUploadingInfo = adhaarUploadingInfo;
    this.kycAddressLine1Et = kycAddressLine1Et;
    this.kycAddressLine1Text = kycAddressLine1Text;
    this.kycAddressLine2Et = kycAddressLine2Et;
    this.kycAddressLine2Text = kycAddressLine2Text;
    this.kycAdhaarNumberEt = kycAdhaarNumberEt;
    this.kycAdhaarNumberText = kycAdhaarNumberText;
    this.kycCheckbox = kycCheckbox;
    this.kycCityEt = kycCityEt;
    this.kycCityText = kycCityText;
    this.kycEmailIdEt = kycEmailIdEt;
    this.kycEmailIdText = kycEmailIdText;
    this.kycFieldLoaderLl = kycFieldLoaderLl;
    this.kycFirstNameEt = kycFirstNameEt;
    this.kycFirstNameText = kycFirstNameText;
    this.kycFormLayout = kycFormLayout;
    this.kycInfoHeadingTv = kycInfoHeadingTv;
    this.kycLastNameEt = kycLastNameEt;
    this.kycLastNameText = kycLastNameText;
    this.kycLoader = kycLoader;
    this.kycPanNumberEt = kycPanNumberEt;
    this.kycPanNumberText = kycPanNumberText;
    this.kycPinCodeEt = kycPinCodeEt;
    this.kycPinCodeText = kycPinCodeText;
    this.kycSpinnerStates = kycSpinnerStates;
    this.kycStateCv = kycStateCv;
    this.kycStateSpinnerError = kycStateSpinnerError;
    this.kycSubmit = kycSubmit;
    this.kycTncWarningCheckTv = kycTncWarningCheckTv;
    this.noticeTv = noticeTv;
    this.panAdhaarDivider = panAdhaarDivider;
    this.panCardHeadingTv = panCardHeadingTv;
    this.panCardSubheadingTv = panCardSubheadingTv;
    this.panImageFragError = panImageFragError;
    this.panImageSelectorFrag = panImageSelectorFrag;
    this.panSampleImageText = panSampleImageText;
    this.panSampleImageTextLink = panSampleImageTextLink;
    this.panUploadingInfo = panUploadingInfo;
    this.stateTv = stateTv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind received, not any parent it may have been attached to.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static KycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used here only to supply layout params during inflation, and attaching is done
   * separately afterward. Passing attachToParent as true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static KycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This passes false even when attaching, because LayoutInflater.inflate returns the parent,
    // not the inflated root, when asked to attach. Bind needs the layout's own root so it can cast
    // it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws for a missing view, the inflated
      // tree still stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree already holds these ids, not only on one that came from inflate.
   * Every lookup is required: ids are resolved in the order listed and the first null ends the
   * search. Once one view is missing, the views after it are never looked up.
   */
  @NonNull
  public static KycBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // If every view is found, the method returns from inside this block. Any break jumps past that
    // return to the error path below, with id still holding the id that failed.
    missingId: {
      id = R.id.aadhar_back_image_frag_error;
      // findChildViewById returns null rather than throwing when the id is absent, and the check
      // after it turns that null into a break.
      TextView aadharBackImageFragError = ViewBindings.findChildViewById(rootView, id);
      if (aadharBackImageFragError == null) {
        break missingId;
      }

      id = R.id.aadhar_back_image_selector_frag;
      FragmentContainerView aadharBackImageSelectorFrag = ViewBindings.findChildViewById(rootView, id);
      if (aadharBackImageSelectorFrag == null) {
        break missingId;
      }

      id = R.id.aadhar_front_image_frag_error;
      TextView aadharFrontImageFragError = ViewBindings.findChildViewById(rootView, id);
      if (aadharFrontImageFragError == null) {
        break missingId;
      }

      id = R.id.aadhar_front_image_selector_frag;
      FragmentContainerView aadharFrontImageSelectorFrag = ViewBindings.findChildViewById(rootView, id);
      if (aadharFrontImageSelectorFrag == null) {
        break missingId;
      }

      id = R.id.adhaar_back_sample_image_text;
      TextView adhaarBackSampleImageText = ViewBindings.findChildViewById(rootView, id);
      if (adhaarBackSampleImageText == null) {
        break missingId;
      }

      id = R.id.adhaar_back_sample_image_text_link;
      LocoBrandColorTextView adhaarBackSampleImageTextLink = ViewBindings.findChildViewById(rootView, id);
      if (adhaarBackSampleImageTextLink == null) {
        break missingId;
      }

      id = R.id.adhaar_card_heading_tv;
      TextView adhaarCardHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (adhaarCardHeadingTv == null) {
        break missingId;
      }

      id = R.id.adhaar_card_subheading_tv;
      TextView adhaarCardSubheadingTv = ViewBindings.findChildViewById(rootView, id);
      if (adhaarCardSubheadingTv == null) {
        break missingId;
      }

      id = R.id.adhaar_front_sample_image_text;
      TextView adhaarFrontSampleImageText = ViewBindings.findChildViewById(rootView, id);
      if (adhaarFrontSampleImageText == null) {
        break missingId;
      }

      id = R.id.adhaar_front_sample_image_text_link;
      LocoBrandColorTextView adhaarFrontSampleImageTextLink = ViewBindings.findChildViewById(rootView, id);
      if (adhaarFrontSampleImageTextLink == null) {
        break missingId;
      }

      id = R.id.adhaar_reject_warning_text;
      TextView adhaarRejectWarningText = ViewBindings.findChildViewById(rootView, id);
      if (adhaarRejectWarningText == null) {
        break missingId;
      }

      id = R.id.adhaar_uploading_info;
      TextView adhaarUploadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (adhaarUploadingInfo == null) {
        break missingId;
      }

      // The layout and the edit text for the same field are checked one after the other, and a
      // missing one of either fails the whole bind.
      id = R.id.kyc_address_line1_et;
      LocoTextInputLayout kycAddressLine1Et = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressLine1Et == null) {
        break missingId;
      }

      id = R.id.kyc_address_line1_text;
      LocoTextInputEditText kycAddressLine1Text = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressLine1Text == null) {
        break missingId;
      }

      id = R.id.kyc_address_line2_et;
      LocoTextInputLayout kycAddressLine2Et = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressLine2Et == null) {
        break missingId;
      }

      id = R.id.kyc_address_line2_text;
      LocoTextInputEditText kycAddressLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressLine2Text == null) {
        break missingId;
      }

      id = R.id.kyc_adhaar_number_et;
      LocoTextInputLayout kycAdhaarNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (kycAdhaarNumberEt == null) {
        break missingId;
      }

      id = R.id.kyc_adhaar_number_text;
      LocoTextInputEditText kycAdhaarNumberText = ViewBindings.findChildViewById(rootView, id);
      if (kycAdhaarNumberText == null) {
        break missingId;
      }

      id = R.id.kyc_checkbox;
      LocoCustomCheckBox kycCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (kycCheckbox == null) {
        break missingId;
      }

      id = R.id.kyc_city_et;
      LocoTextInputLayout kycCityEt = ViewBindings.findChildViewById(rootView, id);
      if (kycCityEt == null) {
        break missingId;
      }

      id = R.id.kyc_city_text;
      LocoTextInputEditText kycCityText = ViewBindings.findChildViewById(rootView, id);
      if (kycCityText == null) {
        break missingId;
      }

      id = R.id.kyc_email_id_et;
      LocoTextInputLayout kycEmailIdEt = ViewBindings.findChildViewById(rootView, id);
      if (kycEmailIdEt == null) {
        break missingId;
      }

      id = R.id.kyc_email_id_text;
      LocoTextInputEditText kycEmailIdText = ViewBindings.findChildViewById(rootView, id);
      if (kycEmailIdText == null) {
        break missingId;
      }

      id = R.id.kyc_field_loader_ll;
      LinearLayout kycFieldLoaderLl = ViewBindings.findChildViewById(rootView, id);
      if (kycFieldLoaderLl == null) {
        break missingId;
      }

      id = R.id.kyc_first_name_et;
      LocoTextInputLayout kycFirstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (kycFirstNameEt == null) {
        break missingId;
      }

      id = R.id.kyc_first_name_text;
      LocoTextInputEditText kycFirstNameText = ViewBindings.findChildViewById(rootView, id);
      if (kycFirstNameText == null) {
        break missingId;
      }

      id = R.id.kyc_form_layout;
      NestedScrollView kycFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycFormLayout == null) {
        break missingId;
      }

      id = R.id.kyc_info_heading_tv;
      TextView kycInfoHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (kycInfoHeadingTv == null) {
        break missingId;
      }

      id = R.id.kyc_last_name_et;
      LocoTextInputLayout kycLastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (kycLastNameEt == null) {
        break missingId;
      }

      id = R.id.kyc_last_name_text;
      LocoTextInputEditText kycLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (kycLastNameText == null) {
        break missingId;
      }

      id = R.id.kyc_loader;
      // The loader is looked up as a plain View because only its presence is checked here;
      // ViewLoaderBinding deals with its concrete type.
      View kycLoader = ViewBindings.findChildViewById(rootView, id);
      if (kycLoader == null) {
        break missingId;
      }
      // This runs only after the null check above, so ViewLoaderBinding.bind never receives null.
      // If that nested bind throws for its own missing children, the exception passes out of this
      // method, since nothing here catches it.
      ViewLoaderBinding binding_kycLoader = ViewLoaderBinding.bind(kycLoader);

      id = R.id.kyc_pan_number_et;
      LocoTextInputLayout kycPanNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (kycPanNumberEt == null) {
        break missingId;
      }

      id = R.id.kyc_pan_number_text;
      LocoTextInputEditText kycPanNumberText = ViewBindings.findChildViewById(rootView, id);
      if (kycPanNumberText == null) {
        break missingId;
      }

      id = R.id.kyc_pin_code_et;
      LocoTextInputLayout kycPinCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (kycPinCodeEt == null) {
        break missingId;
      }

      id = R.id.kyc_pin_code_text;
      LocoTextInputEditText kycPinCodeText = ViewBindings.findChildViewById(rootView, id);
      if (kycPinCodeText == null) {
        break missingId;
      }

      id = R.id.kyc_spinner_states;
      LocoSpinner kycSpinnerStates = ViewBindings.findChildViewById(rootView, id);
      if (kycSpinnerStates == null) {
        break missingId;
      }

      id = R.id.kyc_state_cv;
      CardView kycStateCv = ViewBindings.findChildViewById(rootView, id);
      if (kycStateCv == null) {
        break missingId;
      }

      id = R.id.kyc_state_spinner_error;
      TextView kycStateSpinnerError = ViewBindings.findChildViewById(rootView, id);
      if (kycStateSpinnerError == null) {
        break missingId;
      }

      id = R.id.kyc_submit;
      LocoButton kycSubmit = ViewBindings.findChildViewById(rootView, id);
      if (kycSubmit == null) {
        break missingId;
      }

      id = R.id.kyc_tnc_warning_check_tv;
      TextView kycTncWarningCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (kycTncWarningCheckTv == null) {
        break missingId;
      }

      // This view and the ones after it follow the same find-then-check step. A view added to the
      // layout without a lookup here is left out of the binding, but bind still works.
      id = R.id.notice_tv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.pan_adhaar_divider;
      View panAdhaarDivider = ViewBindings.findChildViewById(rootView, id);
      if (panAdhaarDivider == null) {
        break missingId;
      }

      id = R.id.pan_card_heading_tv;
      TextView panCardHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (panCardHeadingTv == null) {
        break missingId;
      }

      id = R.id.pan_card_subheading_tv;
      TextView panCardSubheadingTv = ViewBindings.findChildViewById(rootView, id);
      if (panCardSubheadingTv == null) {
        break missingId;
      }

      id = R.id.pan_image_frag_error;
      TextView panImageFragError = ViewBindings.findChildViewById(rootView, id);
      if (panImageFragError == null) {
        break missingId;
      }

      id = R.id.pan_image_selector_frag;
      FragmentContainerView panImageSelectorFrag = ViewBindings.findChildViewById(rootView, id);
      if (panImageSelectorFrag == null) {
        break missingId;
      }

      id = R.id.pan_sample_image_text;
      TextView panSampleImageText = ViewBindings.findChildViewById(rootView, id);
      if (panSampleImageText == null) {
        break missingId;
      }

      id = R.id.pan_sample_image_text_link;
      LocoBrandColorTextView panSampleImageTextLink = ViewBindings.findChildViewById(rootView, id);
      if (panSampleImageTextLink == null) {
        break missingId;
      }

      id = R.id.pan_uploading_info;
      TextView panUploadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (panUploadingInfo == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The included toolbar is found under the id tool and checked last. Because the search stops
      // at the first miss, a missing toolbar is reported only when every earlier view exists.
      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // As with the loader, the nested AppBarLayoutBinding is built only once the view is known to
      // exist.
      AppBarLayoutBinding binding_tool = AppBarLayoutBinding.bind(tool);

      // The cast throws a ClassCastException if the root is not a ConstraintLayout. It runs only
      // after every lookup has passed, so a missing view is reported before a wrong root type.
      return new KycBinding((ConstraintLayout) rootView, aadharBackImageFragError,
          aadharBackImageSelectorFrag, aadharFrontImageFragError, aadharFrontImageSelectorFrag,
          adhaarBackSampleImageText, adhaarBackSampleImageTextLink, adhaarCardHeadingTv,
          adhaarCardSubheadingTv, adhaarFrontSampleImageText, adhaarFrontSampleImageTextLink,
          adhaarRejectWarningText, adhaarUploadingInfo, kycAddressLine1Et, kycAddressLine1Text,
          kycAddressLine2Et, kycAddressLine2Text, kycAdhaarNumberEt, kycAdhaarNumberText,
          kycCheckbox, kycCityEt, kycCityText, kycEmailIdEt, kycEmailIdText, kycFieldLoaderLl,
          kycFirstNameEt, kycFirstNameText, kycFormLayout, kycInfoHeadingTv, kycLastNameEt,
          kycLastNameText, binding_kycLoader, kycPanNumberEt, kycPanNumberText, kycPinCodeEt,
          kycPinCodeText, kycSpinnerStates, kycStateCv, kycStateSpinnerError, kycSubmit,
          kycTncWarningCheckTv, noticeTv, panAdhaarDivider, panCardHeadingTv, panCardSubheadingTv,
          panImageFragError, panImageSelectorFrag, panSampleImageText, panSampleImageTextLink,
          panUploadingInfo, stateTv, binding_tool);
    }
    // getResourceName turns the failed id into the package:type/entry form. For example, a missing
    // kyc_city_text gives a name ending in id/kyc_city_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with absent fields. The message carries
    // only the resource name, not the expected view type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
