/*
 * Resolves data-binding objects for 39 layouts by turning a layout resource id into a binding
 * instance, a root view tag back into a layout resource id, and a binding variable id into its
 * name. getDataBinder maps the resource id through layoutIdsByCode to a dense code from 1 to 39,
 * checks the root view's tag, and builds the matching binding class. getLayoutId runs the other
 * way through the LayoutIdLookup tag table, and convertBrIdToString reads BrIdLookup.
 * collectDependencies supplies two more mappers that are consulted alongside this one. The code
 * table, the switch in getDataBinder and the tag table must list the same layouts, or lookups
 * quietly fall through to null or 0.
 */
package com.ixlevio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AddMoneyButtonsBinding;
import app.binding.PhoneNumberLayoutBindingImpl;
import app.binding.AppBarBinding;
import app.binding.AppBarToolbarBinding;
import app.binding.ApplyLimitBinding;
import app.binding.CarouselBinding;
import app.binding.TaltazoBannerBinding;
import app.binding.FragmentFuelStatisticsBindingImpl;
import app.binding.FuelChartBinding;
import app.binding.FuelEventItemBindingImpl;
import app.binding.PassbookDetailBindingImpl;
import app.binding.FuelStatisticsBindingImpl;
import app.binding.FuelTankBinding;
import app.binding.InAppNotificationBinding;
import app.binding.ItemTransactionMethodBinding;
import app.binding.LanguageBinding;
import app.binding.LimitTransactionsBinding;
import app.binding.LoginFragmentBindingImpl;
import app.binding.LoginOtpBinding;
import app.binding.OptionItemBinding;
import app.binding.OtpBindingImpl;
import app.binding.PassbookNoDataBindingImpl;
import app.binding.PhoneNumberOtpBinding;
import app.binding.ProgressBarBinding;
import app.binding.RetryViewBinding;
import app.binding.SensorInformationBindingImpl;
import app.binding.SensorShimmerBinding;
import app.binding.ShimmerLoadingBinding;
import app.binding.SingleButtonBinding;
import app.binding.SingleChoiceBinding;
import app.binding.TitleTextBindingImpl;
import app.binding.LayoutDtcFaultsCountBindingImpl;
import app.binding.SpinnerTimeIntervalBinding;
import app.binding.TagTextBinding;
import app.binding.TransactionStatusBinding;
import app.binding.ContentBindingImpl;
import app.binding.ScreenDataBindingImpl;
import app.binding.VehicleIconDetailsBindingImpl;
import app.binding.WidgetPhoneNumberBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * instances can be created freely and share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are local codes 1 to 39 that pick a case in
     * getDataBinder; SparseIntArray.get returns 0 for a missing key, which is why no layout may be
     * given code 0.
     */
    private static final SparseIntArray layoutIdsByCode = new SparseIntArray(39);

    static {
        // Each code here must match a case label in getDataBinder; for example
        // R.layout.item_button maps to 16, and case 16 is the one that checks for the
        // "layout/item_button_0" tag and builds SingleButtonBinding.
        layoutIdsByCode.put(R.layout.activity_fuel_statistics, 1);
        layoutIdsByCode.put(R.layout.activity_fuel_statistics_chart_landscape, 2);
        layoutIdsByCode.put(R.layout.activity_sensor_information, 3);
        layoutIdsByCode.put(R.layout.activity_vehicle_icon_detail, 4);
        layoutIdsByCode.put(R.layout.content_language_palette, 5);
        layoutIdsByCode.put(R.layout.dailog_transaction_status, 6);
        layoutIdsByCode.put(R.layout.fault_detail_loading_item, 7);
        layoutIdsByCode.put(R.layout.fragment_create_new_limit, 8);
        layoutIdsByCode.put(R.layout.fragment_enter_otp, 9);
        layoutIdsByCode.put(R.layout.fragment_enter_otp_signin, 10);
        layoutIdsByCode.put(R.layout.fragment_limit_active, 11);
        layoutIdsByCode.put(R.layout.fragment_number_login, 12);
        layoutIdsByCode.put(R.layout.fragment_select_fleet_size, 13);
        layoutIdsByCode.put(R.layout.fragment_verify_phone_no, 14);
        layoutIdsByCode.put(R.layout.in_app_notification_fragment, 15);
        layoutIdsByCode.put(R.layout.item_button, 16);
        layoutIdsByCode.put(R.layout.item_taltazo_banner, 17);
        layoutIdsByCode.put(R.layout.item_fuel_chart_legend, 18);
        layoutIdsByCode.put(R.layout.item_fuel_event, 19);
        layoutIdsByCode.put(R.layout.item_report_an_issue, 20);
        layoutIdsByCode.put(R.layout.item_single_choice, 21);
        layoutIdsByCode.put(R.layout.item_txn_conv_fee, 22);
        layoutIdsByCode.put(R.layout.layout_api_failed, 23);
        layoutIdsByCode.put(R.layout.layout_dtc_faults_count, 24);
        layoutIdsByCode.put(R.layout.layout_fuel_details, 25);
        layoutIdsByCode.put(R.layout.layout_fuel_statistic_chart, 26);
        layoutIdsByCode.put(R.layout.layout_fuel_tank_spinner, 27);
        layoutIdsByCode.put(R.layout.layout_passbook_no_data, 28);
        layoutIdsByCode.put(R.layout.layout_phone_number, 29);
        layoutIdsByCode.put(R.layout.layout_sensor_info_shimmer, 30);
        layoutIdsByCode.put(R.layout.layout_time_interval_spinner, 31);
        layoutIdsByCode.put(R.layout.partial_appbar_layout, 32);
        layoutIdsByCode.put(R.layout.partial_appbar_with_description_layout, 33);
        layoutIdsByCode.put(R.layout.partial_transact_money_button, 34);
        layoutIdsByCode.put(R.layout.spinner_view, 35);
        layoutIdsByCode.put(R.layout.vehicle_details_layout, 36);
        layoutIdsByCode.put(R.layout.vehicle_details_recyclerview_layout, 37);
        layoutIdsByCode.put(R.layout.view_loader, 38);
        // The largest code, 39, equals the entry count and the initial capacity above, so adding a
        // layout means adding a code here, a case in getDataBinder and a tag entry in
        // LayoutIdLookup.
        layoutIdsByCode.put(R.layout.widget_phone_number, 39);
    }

    /**
     * Lists the mappers of the two dependency modules, so the data-binding runtime can look up
     * layouts and variable ids declared there as well as the ones handled here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized exactly for the two mappers added below; a fresh list and fresh mapper objects are
        // built on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Mapper from the androidx base adapters library, covering the binding adapters and
        // variable ids that library declares.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper from the com.ixlevio.datetimepicker package, so bindings for layouts in that
        // package are resolved by their own mapper rather than by this one.
        result.add(new com.ixlevio.datetimepicker.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a binding variable id into its declared name; for example 3 gives "viewModel" and 4
     * gives "viewmodel".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Touching BrIdLookup here is the first use of that nested class, which triggers its
        // static initializer, so the name table is built on the first conversion rather than when
        // this class loads.
        String localizedName = BrIdLookup.brNamesById.get(localId);
        // An id not in the table returns null from SparseArray.get, and that null is passed
        // straight back to the caller.
        return localizedName;
    }

    /**
     * Builds the binding for a single-root layout. It returns null when the layout id is not one
     * of the 39 here, throws RuntimeException when the root view has no tag, and throws
     * IllegalArgumentException when the tag does not match the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that is not in the table comes back as 0, the SparseIntArray default, which
        // marks a layout this mapper does not handle.
        int localizedLayoutId = layoutIdsByCode.get(layoutId);
        // Codes start at 1, so this test splits known layouts from unknown ones; for an unknown id
        // the method skips straight to returning null without reading the view at all.
        if (localizedLayoutId > 0) {
            // The tag is read as Object because View tags are untyped; any non-String tag just
            // fails the equals checks below.
            final Object tag = view.getTag();
            // The tag check runs before the switch, so a known layout whose root was inflated
            // without a tag fails here instead of producing a binding for the wrong view.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Has no default branch: a code present in layoutIdsByCode but missing here leaves
                // the switch and reaches the final return null instead of throwing.
                switch (localizedLayoutId) {
                    case 1:
                        // Only the exact "_0" tag for this layout is accepted; the literal is put
                        // first so equals can be called even though the tag is an Object, and any
                        // other tag value goes to the throw below.
                        if ("layout/activity_fuel_statistics_0".equals(tag)) {
                            return new FragmentFuelStatisticsBindingImpl(bindingComponent, view);
                        }
                        // Each case ends in this throw, so a known layout id paired with a root
                        // whose tag names a different layout fails loudly, and the message carries
                        // the tag that was received.
                        throw new IllegalArgumentException("The tag for activity_fuel_statistics is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_fuel_statistics_chart_landscape_0".equals(tag)) {
                            return new FuelStatisticsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_fuel_statistics_chart_landscape is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_sensor_information_0".equals(tag)) {
                            return new SensorInformationBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_sensor_information is invalid. Received: " + tag);
                    case 4:
                        if ("layout/activity_vehicle_icon_detail_0".equals(tag)) {
                            return new VehicleIconDetailsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_vehicle_icon_detail is invalid. Received: " + tag);
                    case 5:
                        if ("layout/content_language_palette_0".equals(tag)) {
                            return new LanguageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for content_language_palette is invalid. Received: " + tag);
                    case 6:
                        if ("layout/dailog_transaction_status_0".equals(tag)) {
                            return new TransactionStatusBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dailog_transaction_status is invalid. Received: " + tag);
                    case 7:
                        if ("layout/fault_detail_loading_item_0".equals(tag)) {
                            return new ShimmerLoadingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fault_detail_loading_item is invalid. Received: " + tag);
                    case 8:
                        if ("layout/fragment_create_new_limit_0".equals(tag)) {
                            return new ApplyLimitBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_create_new_limit is invalid. Received: " + tag);
                    case 9:
                        if ("layout/fragment_enter_otp_0".equals(tag)) {
                            return new OtpBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_enter_otp is invalid. Received: " + tag);
                    case 10:
                        if ("layout/fragment_enter_otp_signin_0".equals(tag)) {
                            return new LoginOtpBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_enter_otp_signin is invalid. Received: " + tag);
                    case 11:
                        if ("layout/fragment_limit_active_0".equals(tag)) {
                            return new LimitTransactionsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_limit_active is invalid. Received: " + tag);
                    case 12:
                        if ("layout/fragment_number_login_0".equals(tag)) {
                            return new LoginFragmentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_number_login is invalid. Received: " + tag);
                    case 13:
                        if ("layout/fragment_select_fleet_size_0".equals(tag)) {
                            return new ScreenDataBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_select_fleet_size is invalid. Received: " + tag);
                    case 14:
                        if ("layout/fragment_verify_phone_no_0".equals(tag)) {
                            return new PhoneNumberOtpBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_verify_phone_no is invalid. Received: " + tag);
                    case 15:
                        if ("layout/in_app_notification_fragment_0".equals(tag)) {
                            return new InAppNotificationBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for in_app_notification_fragment is invalid. Received: " + tag);
                    case 16:
                        if ("layout/item_button_0".equals(tag)) {
                            return new SingleButtonBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
                    case 17:
                        if ("layout/item_taltazo_banner_0".equals(tag)) {
                            return new TaltazoBannerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_taltazo_banner is invalid. Received: " + tag);
                    case 18:
                        if ("layout/item_fuel_chart_legend_0".equals(tag)) {
                            return new TagTextBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_fuel_chart_legend is invalid. Received: " + tag);
                    case 19:
                        if ("layout/item_fuel_event_0".equals(tag)) {
                            return new FuelEventItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_fuel_event is invalid. Received: " + tag);
                    case 20:
                        if ("layout/item_report_an_issue_0".equals(tag)) {
                            return new SingleChoiceBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_report_an_issue is invalid. Received: " + tag);
                    case 21:
                        if ("layout/item_single_choice_0".equals(tag)) {
                            return new OptionItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_single_choice is invalid. Received: " + tag);
                    case 22:
                        if ("layout/item_txn_conv_fee_0".equals(tag)) {
                            return new ItemTransactionMethodBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_txn_conv_fee is invalid. Received: " + tag);
                    case 23:
                        if ("layout/layout_api_failed_0".equals(tag)) {
                            return new RetryViewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_api_failed is invalid. Received: " + tag);
                    case 24:
                        if ("layout/layout_dtc_faults_count_0".equals(tag)) {
                            return new LayoutDtcFaultsCountBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_dtc_faults_count is invalid. Received: " + tag);
                    case 25:
                        if ("layout/layout_fuel_details_0".equals(tag)) {
                            return new PassbookDetailBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_fuel_details is invalid. Received: " + tag);
                    case 26:
                        if ("layout/layout_fuel_statistic_chart_0".equals(tag)) {
                            return new FuelChartBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_fuel_statistic_chart is invalid. Received: " + tag);
                    case 27:
                        if ("layout/layout_fuel_tank_spinner_0".equals(tag)) {
                            return new FuelTankBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_fuel_tank_spinner is invalid. Received: " + tag);
                    case 28:
                        if ("layout/layout_passbook_no_data_0".equals(tag)) {
                            return new PassbookNoDataBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_passbook_no_data is invalid. Received: " + tag);
                    case 29:
                        if ("layout/layout_phone_number_0".equals(tag)) {
                            return new PhoneNumberLayoutBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_phone_number is invalid. Received: " + tag);
                    case 30:
                        if ("layout/layout_sensor_info_shimmer_0".equals(tag)) {
                            return new SensorShimmerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_sensor_info_shimmer is invalid. Received: " + tag);
                    case 31:
                        if ("layout/layout_time_interval_spinner_0".equals(tag)) {
                            return new SpinnerTimeIntervalBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_time_interval_spinner is invalid. Received: " + tag);
                    case 32:
                        if ("layout/partial_appbar_layout_0".equals(tag)) {
                            return new AppBarToolbarBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for partial_appbar_layout is invalid. Received: " + tag);
                    case 33:
                        if ("layout/partial_appbar_with_description_layout_0".equals(tag)) {
                            return new AppBarBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for partial_appbar_with_description_layout is invalid. Received: " + tag);
                    case 34:
                        if ("layout/partial_transact_money_button_0".equals(tag)) {
                            return new AddMoneyButtonsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for partial_transact_money_button is invalid. Received: " + tag);
                    case 35:
                        if ("layout/spinner_view_0".equals(tag)) {
                            return new TitleTextBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for spinner_view is invalid. Received: " + tag);
                    case 36:
                        if ("layout/vehicle_details_layout_0".equals(tag)) {
                            return new ContentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for vehicle_details_layout is invalid. Received: " + tag);
                    case 37:
                        if ("layout/vehicle_details_recyclerview_layout_0".equals(tag)) {
                            return new CarouselBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for vehicle_details_recyclerview_layout is invalid. Received: " + tag);
                    case 38:
                        if ("layout/view_loader_0".equals(tag)) {
                            return new ProgressBarBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_loader is invalid. Received: " + tag);
                    case 39:
                        if ("layout/widget_phone_number_0".equals(tag)) {
                            return new WidgetPhoneNumberBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for widget_phone_number is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not one of this mapper's, or when a code has no
        // matching case; null tells the caller that this mapper cannot bind the view.
        return null;
    }

    /**
     * Reverse lookup from a root view tag such as "layout/view_loader_0" to its resource id, here
     * R.layout.view_loader; it returns 0 for a null or unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check comes first because a null tag can never match an entry, and it also
        // avoids loading the LayoutIdLookup table when there is nothing to look up.
        if (tag == null) {
            return 0;
        }
        // First access to LayoutIdLookup runs its static initializer, so the 39-entry tag map is
        // built lazily on the first call with a non-null tag.
        Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
        // The value is held as an Integer and checked for null before unboxing; without that check
        // a missing tag would throw NullPointerException instead of yielding 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for layouts with several root views. A null or empty array returns null, and for a
     * known layout id it only checks that the first view has a tag; for every input that does not
     * throw, the result is null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked before views[0] is read, so an empty array cannot cause an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same translation as the single-view method: 0 means the layout is not handled
        // here, and the tag is never read in that case.
        int localizedLayoutId = layoutIdsByCode.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is checked; the other views in the array are not
            // examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Any call that gets past the tag check lands here, whether or not the layout id was
        // known.
        return null;
    }

    /**
     * Holder class whose map is filled only when getLayoutId first touches it, so the tag strings
     * are not built if tag lookups never happen.
     */
    private static class LayoutIdLookup {
        /**
         * Each key is the exact root tag string that getDataBinder compares against, and each
         * value is the matching R.layout id. A capacity of 39 rounds up to a table of 64 buckets
         * with a resize threshold of 48, so the 39 puts never trigger a resize.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(39);

        static {
            // Each tag string here must match the literal in the corresponding case of
            // getDataBinder; if the two drift apart, getLayoutId and getDataBinder disagree about
            // which tag belongs to a layout.
            layoutIdsByTag.put("layout/activity_fuel_statistics_0", R.layout.activity_fuel_statistics);
            layoutIdsByTag.put("layout/activity_fuel_statistics_chart_landscape_0", R.layout.activity_fuel_statistics_chart_landscape);
            layoutIdsByTag.put("layout/activity_sensor_information_0", R.layout.activity_sensor_information);
            layoutIdsByTag.put("layout/activity_vehicle_icon_detail_0", R.layout.activity_vehicle_icon_detail);
            layoutIdsByTag.put("layout/content_language_palette_0", R.layout.content_language_palette);
            layoutIdsByTag.put("layout/dailog_transaction_status_0", R.layout.dailog_transaction_status);
            layoutIdsByTag.put("layout/fault_detail_loading_item_0", R.layout.fault_detail_loading_item);
            layoutIdsByTag.put("layout/fragment_create_new_limit_0", R.layout.fragment_create_new_limit);
            layoutIdsByTag.put("layout/fragment_enter_otp_0", R.layout.fragment_enter_otp);
            layoutIdsByTag.put("layout/fragment_enter_otp_signin_0", R.layout.fragment_enter_otp_signin);
            layoutIdsByTag.put("layout/fragment_limit_active_0", R.layout.fragment_limit_active);
            layoutIdsByTag.put("layout/fragment_number_login_0", R.layout.fragment_number_login);
            layoutIdsByTag.put("layout/fragment_select_fleet_size_0", R.layout.fragment_select_fleet_size);
            layoutIdsByTag.put("layout/fragment_verify_phone_no_0", R.layout.fragment_verify_phone_no);
            layoutIdsByTag.put("layout/in_app_notification_fragment_0", R.layout.in_app_notification_fragment);
            layoutIdsByTag.put("layout/item_button_0", R.layout.item_button);
            layoutIdsByTag.put("layout/item_taltazo_banner_0", R.layout.item_taltazo_banner);
            layoutIdsByTag.put("layout/item_fuel_chart_legend_0", R.layout.item_fuel_chart_legend);
            layoutIdsByTag.put("layout/item_fuel_event_0", R.layout.item_fuel_event);
            layoutIdsByTag.put("layout/item_report_an_issue_0", R.layout.item_report_an_issue);
            layoutIdsByTag.put("layout/item_single_choice_0", R.layout.item_single_choice);
            layoutIdsByTag.put("layout/item_txn_conv_fee_0", R.layout.item_txn_conv_fee);
            layoutIdsByTag.put("layout/layout_api_failed_0", R.layout.layout_api_failed);
            layoutIdsByTag.put("layout/layout_dtc_faults_count_0", R.layout.layout_dtc_faults_count);
            layoutIdsByTag.put("layout/layout_fuel_details_0", R.layout.layout_fuel_details);
            layoutIdsByTag.put("layout/layout_fuel_statistic_chart_0", R.layout.layout_fuel_statistic_chart);
            layoutIdsByTag.put("layout/layout_fuel_tank_spinner_0", R.layout.layout_fuel_tank_spinner);
            layoutIdsByTag.put("layout/layout_passbook_no_data_0", R.layout.layout_passbook_no_data);
            layoutIdsByTag.put("layout/layout_phone_number_0", R.layout.layout_phone_number);
            layoutIdsByTag.put("layout/layout_sensor_info_shimmer_0", R.layout.layout_sensor_info_shimmer);
            layoutIdsByTag.put("layout/layout_time_interval_spinner_0", R.layout.layout_time_interval_spinner);
            layoutIdsByTag.put("layout/partial_appbar_layout_0", R.layout.partial_appbar_layout);
            layoutIdsByTag.put("layout/partial_appbar_with_description_layout_0", R.layout.partial_appbar_with_description_layout);
            layoutIdsByTag.put("layout/partial_transact_money_button_0", R.layout.partial_transact_money_button);
            layoutIdsByTag.put("layout/spinner_view_0", R.layout.spinner_view);
            layoutIdsByTag.put("layout/vehicle_details_layout_0", R.layout.vehicle_details_layout);
            layoutIdsByTag.put("layout/vehicle_details_recyclerview_layout_0", R.layout.vehicle_details_recyclerview_layout);
            layoutIdsByTag.put("layout/view_loader_0", R.layout.view_loader);
            layoutIdsByTag.put("layout/widget_phone_number_0", R.layout.widget_phone_number);
        }
    }

    /**
     * Holder for the variable-id-to-name table used by convertBrIdToString, built on the first
     * call to that method.
     */
    private static class BrIdLookup {
        /**
         * Capacity 5 matches the five ids, 0 through 4, that are put below.
         */
        static final SparseArray<String> brNamesById = new SparseArray<String>(5);

        static {
            // SparseArray keeps its keys sorted on insert, so putting id 1 before id 0 has no
            // effect on the lookups.
            brNamesById.put(1, "Constants");
            // Id 0 is stored under the name "_all", so it converts to that name like any other
            // entry.
            brNamesById.put(0, "_all");
            brNamesById.put(2, "callback");
            brNamesById.put(3, "viewModel");
            // Ids 3 and 4 differ only in letter case ("viewModel" and "viewmodel"); they are
            // separate ids, so each converts to its own spelling.
            brNamesById.put(4, "viewmodel");
        }
    }
}
