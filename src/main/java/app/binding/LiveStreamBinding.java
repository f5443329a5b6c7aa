/*
 * Binds the live-stream screen layout, a ConstraintLayout root holding the video area, a
 * session-expiry card, detail text rows and an included toolbar. Unlike a strict binder, bind
 * requires only seven views: the keep-watching button, the session-extended text, the
 * session-expiring text, the expiring card, the video-state component, the video container and the
 * fragment container. It throws through throwMissing on the first of these that is absent. Every
 * other field, including the included toolbar binding, is stored as found and may be null, so
 * callers must check before using it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates;

public final class LiveStreamBinding {
    /**
     * Kept private and exposed only through getRoot; bind sets it to the view it was given, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Not checked by bind, so it is null when the layout has no close_iv view. The same holds for
     * the date, location, speed, title, status-layout and vehicle-card fields.
     */
    public final LocoImageView closeIcon;
    public final LocoSeparator dateSeparator;
    public final LocoTextView dateText;
    public final LocoTextView dateValueText;
    /**
     * One of the seven required views, never null once bind has returned. The same holds for the
     * session texts, the expiring card and the three video fields.
     */
    public final LocoTertiaryButton keepWatchingButton;
    public final LocoTextView liveStreamSessionExtendedText;
    public final FrameLayout liveStreamSessionStatusLayout;
    public final LocoTextView locationText;
    public final LocoTextView locationValueText;
    public final LocoTextView sessionExpiringText;
    public final LocoSeparator speedSeparator;
    public final LocoTextView speedText;

    /** The same view under its id's name. */
    public final LocoTextView speedTv;
    public final LocoTextView speedValueText;
    public final LocoConstraintLayoutCard streamSessionExpiringCard;
    public final LocoTextView titleText;
    /**
     * Holds the binding of the included toolbar layout, or null when the root has no view with the
     * tool id.
     */
    public final AppBarLayoutBinding toolBinding;
    public final LocoConstraintLayoutCard vehicleDetailsCard;
    public final VideoComponentWithStates videoPlayerStates;
    public final ConstraintLayout videoViewContainer;
    public final FragmentContainerView videoViewFragmentContainer;

    /**
     * Performs no null checks of its own and stores whatever bind passes, so the required/optional
     * rule is kept only by bind.
     */
    private LiveStreamBinding(ConstraintLayout rootView,
                              LocoImageView closeIcon,
                              LocoSeparator dateSeparator,
                              LocoTextView dateText,
                              LocoTextView dateValueText,
                              LocoTertiaryButton keepWatchingButton,
                              LocoTextView liveStreamSessionExtendedText,
                              FrameLayout liveStreamSessionStatusLayout,
                              LocoTextView locationText,
                              LocoTextView locationValueText,
                              LocoTextView sessionExpiringText,
                              LocoSeparator speedSeparator,
                              LocoTextView speedText,
                              LocoTextView speedValueText,
                              LocoConstraintLayoutCard streamSessionExpiringCard,
                              LocoTextView titleText,
                              AppBarLayoutBinding toolBinding,
                              LocoConstraintLayoutCard vehicleDetailsCard,
                              VideoComponentWithStates videoPlayerStates,
                              ConstraintLayout videoViewContainer,
                              FragmentContainerView videoViewFragmentContainer) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.dateSeparator = dateSeparator;
        this.dateText = dateText;
        this.dateValueText = dateValueText;
        this.keepWatchingButton = keepWatchingButton;
        this.liveStreamSessionExtendedText = liveStreamSessionExtendedText;
        this.liveStreamSessionStatusLayout = liveStreamSessionStatusLayout;
        this.locationText = locationText;
        this.locationValueText = locationValueText;
        this.sessionExpiringText = sessionExpiringText;
        this.speedSeparator = speedSeparator;
        this.speedText = speedText;
        // speedTv is the same reference as speedText, so both are null together when speed_tv is
        // absent.
        this.speedTv = speedText;
        this.speedValueText = speedValueText;
        this.streamSessionExpiringCard = streamSessionExpiringCard;
        this.titleText = titleText;
        this.toolBinding = toolBinding;
        this.vehicleDetailsCard = vehicleDetailsCard;
        this.videoPlayerStates = videoPlayerStates;
        this.videoViewContainer = videoViewContainer;
        this.videoViewFragmentContainer = videoViewFragmentContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes from XML have no parent to turn them into
     * layout params, and the root is never attached.
     */
    public static LiveStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveStreamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, with the parent used only for layout params, so the root is
        // added at most once, below.
        View root = inflater.inflate(R.layout.activity_vt_livestream, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw for a missing required view after the root has been attached.
        return bind(root);
    }

    public static LiveStreamBinding bind(View rootView) {
        // Optional views may be null; only the required ones are checked.
        LocoImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close_iv);

        LocoSeparator dateSeparator = ViewBindings.findChildViewById(rootView, R.id.date_seperator);

        LocoTextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_tv);

        LocoTextView dateValueText = ViewBindings.findChildViewById(rootView, R.id.date_value_tv);

        LocoTertiaryButton keepWatchingButton = ViewBindings.findChildViewById(rootView, R.id.keep_watching_btn);
        // throwMissing always throws, so later lookups run only while every required view checked
        // so far is present. If both keep_watching_btn and video_player_states are missing, the
        // message names keep_watching_btn, because it is checked first.
        if (keepWatchingButton == null) throwMissing(R.id.keep_watching_btn, rootView);

        LocoTextView liveStreamSessionExtendedText = ViewBindings.findChildViewById(rootView, R.id.live_stream_session_extended_tv);
        if (liveStreamSessionExtendedText == null) throwMissing(R.id.live_stream_session_extended_tv, rootView);

        FrameLayout liveStreamSessionStatusLayout = ViewBindings.findChildViewById(rootView, R.id.live_stream_session_status_layout);

        LocoTextView locationText = ViewBindings.findChildViewById(rootView, R.id.location_tv);

        LocoTextView locationValueText = ViewBindings.findChildViewById(rootView, R.id.location_value_tv);

        LocoTextView sessionExpiringText = ViewBindings.findChildViewById(rootView, R.id.session_expiring_tv);
        if (sessionExpiringText == null) throwMissing(R.id.session_expiring_tv, rootView);

        LocoSeparator speedSeparator = ViewBindings.findChildViewById(rootView, R.id.speed_seperator);

        LocoTextView speedText = ViewBindings.findChildViewById(rootView, R.id.speed_tv);

        LocoTextView speedValueText = ViewBindings.findChildViewById(rootView, R.id.speed_value_tv);

        LocoConstraintLayoutCard streamSessionExpiringCard = ViewBindings.findChildViewById(rootView, R.id.stream_session_expiring_cl);
        if (streamSessionExpiringCard == null) throwMissing(R.id.stream_session_expiring_cl, rootView);

        LocoTextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_tv);

        // Starts as null and is replaced only when the tool view exists, so a layout without the
        // toolbar still binds.
        AppBarLayoutBinding toolBinding = null;
        View toolView = ViewBindings.findChildViewById(rootView, R.id.tool);
        if (toolView != null) {
            // The included toolbar gets its own binding object built from its root view.
            toolBinding = AppBarLayoutBinding.bind(toolView);
        }

        LocoConstraintLayoutCard vehicleDetailsCard = ViewBindings.findChildViewById(rootView, R.id.vehicle_details_cl);

        VideoComponentWithStates videoPlayerStates = ViewBindings.findChildViewById(rootView, R.id.video_player_states);
        // The three video views are checked last, so a layout missing a session view reports that
        // view before any video view.
        if (videoPlayerStates == null) throwMissing(R.id.video_player_states, rootView);

        ConstraintLayout videoViewContainer = ViewBindings.findChildViewById(rootView, R.id.video_view_container);
        if (videoViewContainer == null) throwMissing(R.id.video_view_container, rootView);

        FragmentContainerView videoViewFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.vt_video_view_fragment_container);
        if (videoViewFragmentContainer == null) throwMissing(R.id.vt_video_view_fragment_container, rootView);

        // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
        // only after all seven required views were found.
        return new LiveStreamBinding(
                (ConstraintLayout) rootView,
                closeIcon,
                dateSeparator,
                dateText,
                dateValueText,
                keepWatchingButton,
                liveStreamSessionExtendedText,
                liveStreamSessionStatusLayout,
                locationText,
                locationValueText,
                sessionExpiringText,
                speedSeparator,
                speedText,
                speedValueText,
                streamSessionExpiringCard,
                titleText,
                toolBinding,
                vehicleDetailsCard,
                videoPlayerStates,
                videoViewContainer,
                videoViewFragmentContainer
        );
    }

    /**
     * Declared void but never returns normally. Callers use it in a bare if, and the code after
     * each check runs only when the view was found.
     */
    private static void throwMissing(int id, View rootView) {
        String missingId = rootView.getResources().getResourceName(id);
        // Builds the message from the full resource name, which has the form package:type/name,
        // rather than from the raw integer.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
