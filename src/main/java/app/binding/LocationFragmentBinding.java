/*
 * Binds the location screen: a map area with two map buttons, status text and icons, a loading
 * animation, a bottom sheet inside a CoordinatorLayout, and several included sub-layouts. The
 * inflate overloads build the tree, and bind walks 25 required ids in a fixed order. Six of them
 * are includes, and each is turned into its own nested binding as soon as it is found. Two further
 * views are looked up without a check and may be null. The private constructor stores everything
 * in final fields, and six extra fields alias views that are already held under another name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;
import com.richpath.RichPathView;

/**
 * Of the 33 public fields, six are aliases that hold the same reference as another field. The root
 * ConstraintLayout is reachable both through getRoot and through rootContainer.
 */
public final class LocationFragmentBinding {
    /**
     * bind fills this field from R.id.bottom_sheet_ll, the id that the alias bottomSheetLl is
     * named after.
     */
    public final LinearLayout bottomSheetLayout;

    /** The same view under its id's name. */
    public final LinearLayout bottomSheetLl;
    /**
     * This field holds the child with id R.id.constraintLayout, not the root. Inside bind, a local
     * also named constraintLayout holds the root instead, so the two must not be confused.
     */
    public final ConstraintLayout contentLayout;

    /** The same view under its id's name. */
    public final ConstraintLayout constraintLayout;
    /**
     * Nested binding built by LayoutDtcFaultsCountBinding.bind from the view with id
     * R.id.fault_count_layout. The other binding-typed fields are filled the same way from their
     * own include ids.
     */
    public final LayoutDtcFaultsCountBinding faultCountLayout;
    public final LocoFloatingActionButtonMap fullscreenFab;
    public final LocoImageView immobilizedImage;

    /** The same view under its id's name. */
    public final LocoImageView immobilizedIv;
    public final LastTollBinding lastTollLayout;
    public final BottomSheetReportBinding layoutLiveViewBottomsheet;
    /**
     * The view found by R.id.line.
     */
    public final View lineView;
    /**
     * Filled from R.id.map_config_container; inside bind this view sits in a local named
     * locoMapCardBinding before it is passed here.
     */
    public final FragmentContainerView mapConfigContainer;
    public final ConstraintLayout mapContainer;
    /**
     * Only the container view with id R.id.map_fragment; this binding does not reach the fragment
     * hosted inside it.
     */
    public final FragmentContainerView mapFragment;
    public final LoadingStateBinding mobilizationStatusInfoLayout;
    public final LocoImageView motionStatusInfoImage;
    /**
     * Looked up by R.id.iv_motion_status_dot and also stored as ivMotionStatusDot.
     */
    public final RichPathView motionStatusDot;

    /** The same view under its id's name. */
    public final RichPathView ivMotionStatusDot;
    /**
     * Found by R.id.progress_bar, the same id name that PgCheckingStatusLayoutBinding uses for a
     * different view type in its own layout.
     */
    public final BrandColourLottieAnimationView progressBar;
    public final LocoFloatingActionButtonMap recenterFab;
    public final ResetDeviceBinding resetViewContainer;
    /**
     * Private; getRoot returns it, and it is the very object stored in rootContainer.
     */
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind passes its root local for both constructor
     * parameters.
     */
    public final ConstraintLayout rootContainer;
    public final CoordinatorLayout sheetContainer;
    /**
     * Looked up by R.id.shimmerLoadingll and mirrored in the alias shimmerLoadingll.
     */
    public final LinearLayoutCompat shimmerLoadingLayout;

    /** The same view under its id's name. */
    public final LinearLayoutCompat shimmerLoadingll;
    public final TextView tvCurrentLocation;
    public final TextView tvLastUpdated;
    /**
     * bind takes this view from R.id.tv_motion_status_live through a local named tvMotionStatus.
     */
    public final TextView tvMotionStatusLive;
    public final LocoTextView tvSinceTime;
    public final LocoBrandColorImageView vtLiveStreamImage;

    /** The same view under its id's name. */
    public final LocoBrandColorImageView vtLiveStreamIv;
    public final SingleTextBinding2 whyInfoLayout;
    /**
     * This field and sheetHeader are the only ones not verified. They are filled with
     * findViewById, stay null when the layout lacks R.id.map_config_overlay or R.id.sheet_header,
     * and their absence never raises the missing-view exception.
     */
    public final View mapConfigOverlay;
    public final View sheetHeader;

    /**
     * Every parameter is positional, and several share a type: four ConstraintLayouts, three
     * TextViews, three plain Views, and two each of the fragment containers, floating buttons and
     * image views. A swapped argument would still compile but would bind the wrong view. The
     * motion-status dot also comes seventh here, unlike its place in the field list.
     */
    private LocationFragmentBinding(ConstraintLayout rootView, LinearLayout bottomSheetLayout, ConstraintLayout contentLayout, LayoutDtcFaultsCountBinding faultCountLayout, LocoFloatingActionButtonMap fullscreenFab, LocoImageView immobilizedImage, RichPathView motionStatusDot, LastTollBinding lastTollLayout, BottomSheetReportBinding layoutLiveViewBottomsheet, View lineView, FragmentContainerView mapConfigContainer, ConstraintLayout mapContainer, FragmentContainerView mapFragment, LoadingStateBinding mobilizationStatusInfoLayout, LocoImageView motionStatusInfoImage, BrandColourLottieAnimationView progressBar, LocoFloatingActionButtonMap recenterFab, ResetDeviceBinding resetViewContainer, ConstraintLayout rootContainer, CoordinatorLayout sheetContainer, LinearLayoutCompat shimmerLoadingLayout, TextView tvCurrentLocation, TextView tvLastUpdated, TextView tvMotionStatusLive, LocoTextView tvSinceTime, LocoBrandColorImageView vtLiveStreamImage, SingleTextBinding2 whyInfoLayout, View mapConfigOverlay, View sheetHeader) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        // Each alias receives the same reference as its primary field. The same pairing is applied
        // below for contentLayout, immobilizedImage, motionStatusDot, shimmerLoadingLayout and
        // vtLiveStreamImage, so either name reaches one view.
        this.bottomSheetLl = bottomSheetLayout;
        this.contentLayout = contentLayout;
        // The alias is named after the child's id R.id.constraintLayout; it does not point to the
        // root.
        this.constraintLayout = contentLayout;
        this.faultCountLayout = faultCountLayout;
        this.fullscreenFab = fullscreenFab;
        this.immobilizedImage = immobilizedImage;
        this.immobilizedIv = immobilizedImage;
        this.motionStatusDot = motionStatusDot;
        this.ivMotionStatusDot = motionStatusDot;
        this.lastTollLayout = lastTollLayout;
        this.layoutLiveViewBottomsheet = layoutLiveViewBottomsheet;
        this.lineView = lineView;
        this.mapConfigContainer = mapConfigContainer;
        this.mapContainer = mapContainer;
        this.mapFragment = mapFragment;
        this.mobilizationStatusInfoLayout = mobilizationStatusInfoLayout;
        this.motionStatusInfoImage = motionStatusInfoImage;
        this.progressBar = progressBar;
        this.recenterFab = recenterFab;
        this.resetViewContainer = resetViewContainer;
        // The root again, under a second name; see the constructor call in bind.
        this.rootContainer = rootContainer;
        this.sheetContainer = sheetContainer;
        this.shimmerLoadingLayout = shimmerLoadingLayout;
        this.shimmerLoadingll = shimmerLoadingLayout;
        this.tvCurrentLocation = tvCurrentLocation;
        this.tvLastUpdated = tvLastUpdated;
        this.tvMotionStatusLive = tvMotionStatusLive;
        this.tvSinceTime = tvSinceTime;
        this.vtLiveStreamImage = vtLiveStreamImage;
        this.vtLiveStreamIv = vtLiveStreamImage;
        this.whyInfoLayout = whyInfoLayout;
        this.mapConfigOverlay = mapConfigOverlay;
        this.sheetHeader = sheetHeader;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LocationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false at inflation, and the manual addView below runs only on
        // request. A true attachToParent therefore needs a non-null parent, and the one-argument
        // overload passes null and never attaches.
        View root = inflater.inflate(R.layout.location_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found view is checked before the next lookup, so at most one required view is reported
     * per failure. The 25 checks run from the bottom sheet down to the why-info include, and only
     * after all of them pass are the object and its two unchecked views built.
     */
    public static LocationFragmentBinding bind(View rootView) {
        // id always names the lookup underway. For example, if every view before
        // R.id.tv_since_time is found and that one is not, the throw reports R.id.tv_since_time.
        int id = R.id.bottom_sheet_ll;
        LinearLayout bottomSheetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_ll);
        if (bottomSheetLayout != null) {
            id = R.id.constraintLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
            if (contentLayout != null) {
                id = R.id.fault_count_layout;
                View faultCountLayout = ViewBindings.findChildViewById(rootView, R.id.fault_count_layout);
                if (faultCountLayout != null) {
                    // The nested binding is created at once, before the remaining lookups. If a
                    // later view is missing, this binding and any other nested bindings already
                    // made are dropped when the exception is thrown.
                    LayoutDtcFaultsCountBinding layoutDtcFaultsCountBinding = LayoutDtcFaultsCountBinding.bind(faultCountLayout);
                    id = R.id.fullscreen_fab;
                    LocoFloatingActionButtonMap locoFloatingActionButtonMap = (LocoFloatingActionButtonMap) ViewBindings.findChildViewById(rootView, R.id.fullscreen_fab);
                    if (locoFloatingActionButtonMap != null) {
                        id = R.id.immobilized_iv;
                        LocoImageView locoImageView = (LocoImageView) ViewBindings.findChildViewById(rootView, R.id.immobilized_iv);
                        if (locoImageView != null) {
                            id = R.id.iv_motion_status_dot;
                            RichPathView richPathView = (RichPathView) ViewBindings.findChildViewById(rootView, R.id.iv_motion_status_dot);
                            if (richPathView != null) {
                                id = R.id.last_toll_layout;
                                View lastTollLayout = ViewBindings.findChildViewById(rootView, R.id.last_toll_layout);
                                if (lastTollLayout != null) {
                                    LastTollBinding lastTollBinding = LastTollBinding.bind(lastTollLayout);
                                    id = R.id.layout_live_view_bottomsheet;
                                    View layoutLiveViewBottomsheet = ViewBindings.findChildViewById(rootView, R.id.layout_live_view_bottomsheet);
                                    if (layoutLiveViewBottomsheet != null) {
                                        BottomSheetReportBinding bottomSheetReportBinding = BottomSheetReportBinding.bind(layoutLiveViewBottomsheet);
                                        id = R.id.line;
                                        View lineView = ViewBindings.findChildViewById(rootView, R.id.line);
                                        if (lineView != null) {
                                            id = R.id.map_config_container;
                                            // Despite the local's name, this holds the
                                            // FragmentContainerView for R.id.map_config_container,
                                            // and it is passed as mapConfigContainer.
                                            FragmentContainerView locoMapCardBinding = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.map_config_container);
                                            if (locoMapCardBinding != null) {
                                                id = R.id.map_container;
                                                ConstraintLayout mapContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.map_container);
                                                if (mapContainer != null) {
                                                    id = R.id.map_fragment;
                                                    FragmentContainerView mapFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.map_fragment);
                                                    if (mapFragment != null) {
                                                        id = R.id.mobilization_status_info_layout;
                                                        View mobilizationStatusInfoLayout = ViewBindings.findChildViewById(rootView, R.id.mobilization_status_info_layout);
                                                        if (mobilizationStatusInfoLayout != null) {
                                                            LoadingStateBinding loadingStateBinding = LoadingStateBinding.bind(mobilizationStatusInfoLayout);
                                                            id = R.id.motion_status_info_iv;
                                                            LocoImageView locoImageView2 = (LocoImageView) ViewBindings.findChildViewById(rootView, R.id.motion_status_info_iv);
                                                            if (locoImageView2 != null) {
                                                                id = R.id.progress_bar;
                                                                BrandColourLottieAnimationView progressBar = (BrandColourLottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                                                                if (progressBar != null) {
                                                                    id = R.id.recenter_fab;
                                                                    LocoFloatingActionButtonMap locoFloatingActionButtonMap2 = (LocoFloatingActionButtonMap) ViewBindings.findChildViewById(rootView, R.id.recenter_fab);
                                                                    if (locoFloatingActionButtonMap2 != null) {
                                                                        id = R.id.reset_view_container;
                                                                        View resetViewContainer = ViewBindings.findChildViewById(rootView, R.id.reset_view_container);
                                                                        if (resetViewContainer != null) {
                                                                            ResetDeviceBinding resetDeviceBinding = ResetDeviceBinding.bind(resetViewContainer);
                                                                            // The root is cast here, after the first 17 lookups
                                                                            // succeed. If one of those fails, the missing-view
                                                                            // exception comes first; otherwise a root that is
                                                                            // not a ConstraintLayout fails at this cast. This
                                                                            // local is the root itself, not the child with id
                                                                            // R.id.constraintLayout.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                            id = R.id.sheet_container;
                                                                            CoordinatorLayout sheetContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.sheet_container);
                                                                            if (sheetContainer != null) {
                                                                                id = R.id.shimmerLoadingll;
                                                                                LinearLayoutCompat shimmerLoadingll = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.shimmerLoadingll);
                                                                                if (shimmerLoadingll != null) {
                                                                                    id = R.id.tv_currentLocation;
                                                                                    TextView tvCurrentLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_currentLocation);
                                                                                    if (tvCurrentLocation != null) {
                                                                                        id = R.id.tv_last_updated;
                                                                                        TextView tvLastUpdated = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_last_updated);
                                                                                        if (tvLastUpdated != null) {
                                                                                            id = R.id.tv_motion_status_live;
                                                                                            // The value found here is stored as
                                                                                            // tvMotionStatusLive; only the local's name differs.
                                                                                            TextView tvMotionStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_motion_status_live);
                                                                                            if (tvMotionStatus != null) {
                                                                                                id = R.id.tv_since_time;
                                                                                                LocoTextView tvSinceTime = (LocoTextView) ViewBindings.findChildViewById(rootView, R.id.tv_since_time);
                                                                                                if (tvSinceTime != null) {
                                                                                                    id = R.id.vt_live_stream_iv;
                                                                                                    LocoBrandColorImageView vtLiveStreamIv = (LocoBrandColorImageView) ViewBindings.findChildViewById(rootView, R.id.vt_live_stream_iv);
                                                                                                    if (vtLiveStreamIv != null) {
                                                                                                        id = R.id.why_info_layout;
                                                                                                        View whyInfoLayout = ViewBindings.findChildViewById(rootView, R.id.why_info_layout);
                                                                                                        if (whyInfoLayout != null) {
                                                                                                            SingleTextBinding2 singleTextBinding = SingleTextBinding2.bind(whyInfoLayout);
                                                                                                            // The root local fills both the rootView and
                                                                                                            // rootContainer parameters. The final two arguments
                                                                                                            // use findViewById with no null check and no update
                                                                                                            // to id, so they may be null without any exception
                                                                                                            // being raised.
                                                                                                            return new LocationFragmentBinding(constraintLayout, bottomSheetLayout, contentLayout, layoutDtcFaultsCountBinding, locoFloatingActionButtonMap, locoImageView, richPathView, lastTollBinding, bottomSheetReportBinding, lineView, locoMapCardBinding, mapContainer, mapFragment, loadingStateBinding, locoImageView2, progressBar, locoFloatingActionButtonMap2, resetDeviceBinding, constraintLayout, sheetContainer, shimmerLoadingll, tvCurrentLocation, tvLastUpdated, tvMotionStatus, tvSinceTime, vtLiveStreamIv, singleTextBinding, rootView.findViewById(R.id.map_config_overlay), rootView.findViewById(R.id.sheet_header));
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the 25 failed checks. getResourceName gives the package:type/entry
        // name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
