/*
 * Drives a form for applying for a taltazo for one vehicle, with its state held in public fields
 * that its methods and the generated binding share. initialize must run first: it injects
 * apiService, binds views, builds the suggestion, attachment and spinner adapters, may prefill,
 * and wires the two click handlers. A submit click validates the form, uploads the photo bitmaps
 * through imageUploader and passes the returned URLs to sendApplication, which posts at most once
 * per pending request. Results arrive as TaltazoManagerNotifier events on a background thread,
 * which clear isSubmitting and post the UI updates to the main looper.
 */
package com.ixlevio.fuel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ImageUploader;
import app.analytics.Analytics;
import app.di2.AppComponent;
import app.core.common.manager.CardSdk;
import app.core.common.manager.SyncManager;
import app.core.common.navigation.Navigator;
import app.core.common.prefs.Prefs;
import app.helpers.ToastUtils;
import app.core.fastag.ApplicationCallback;
import app.core.fastag.AttachmentAdapter;
import app.core.fastag.AttachmentItem;
import app.core.fastag.PhotoAttachment;
import app.core.fastag.VehicleType;
import app.core.fastag.VehicleTypeAdapter;
import app.core.model.vehicle.VehicleInfo;
import app.core.vehicle.data.manager.DataStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.common.manager.data.TaltaZoDataManager;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import com.ixlevio.taltazo.TaltazoHttpApiService;
import com.ixlevio.taltazo.model.TaltaZo;
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs the taltazo application form: it binds views, fills suggestions and vehicle types, validates
 * input, uploads photos, posts the application and reacts to EventBus results. Call initialize
 * before use and destroy once afterwards.
 */
public class ApplyTaltazoController {

    /**
     * The inflated form that ButterKnife binds against in initialize; the constructor takes
     * context from it.
     */
    public View rootView;
    /**
     * Set by initialize and released by destroy, so calling destroy before initialize would
     * dereference null.
     */
    public Unbinder unbinder;
    public Context context;
    public ImageUploader imageUploader;

    /**
     * Built in setupSpinner from buildVehicleTypes, so its position 0 is the placeholder entry.
     */
    public VehicleTypeAdapter spinnerAdapter;

    /**
     * The view fields below are filled by the generated binding during initialize and nulled again
     * by destroy, so they are usable only between those two calls.
     */
    @BindView(R.id.vehicle_number)
    public AutoCompleteTextView atvVehicleNumber;
    @BindView(R.id.et_house_no)
    public LocoTextInputEditText etHouseNumber;
    @BindView(R.id.input_house_no)
    public LocoTextInputLayout inputHouseNo;
    @BindView(R.id.et_area)
    public LocoTextInputEditText etArea;
    @BindView(R.id.input_area)
    public LocoTextInputLayout inputArea;
    @BindView(R.id.et_city)
    public LocoTextInputEditText etCity;
    @BindView(R.id.input_city)
    public LocoTextInputLayout inputCity;
    @BindView(R.id.et_state)
    public LocoTextInputEditText etState;
    @BindView(R.id.input_state)
    public LocoTextInputLayout inputState;
    @BindView(R.id.et_pincode)
    public LocoTextInputEditText etPinCode;
    @BindView(R.id.input_pincode)
    public LocoTextInputLayout inputPincode;
    @BindView(R.id.cb_last_saved_address)
    public AppCompatCheckBox cbLastSavedAddress;
    @BindView(R.id.attachment_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.spinner_taltazo_tag)
    public AppCompatSpinner spinnerTaltazoTag;
    @BindView(R.id.add_taltazo)
    public Button addTaltazo;
    @BindView(R.id.know_vehicle_type)
    public TextView knowVehicleType;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Filled by the AppComponent injection at the start of initialize; prefillFromTaltazo and
     * sendApplication both call it.
     */
    @Inject
    public TaltazoHttpApiService apiService;
    /**
     * Id sent with each application post; the taltazo_id_changed event can replace it from a
     * background thread, which changes where the next post goes.
     */
    public String taltazoId;
    /**
     * The same list object is handed to AttachmentAdapter, so additions show in the grid after a
     * notify. submitApplication treats a size of exactly 1 as no images attached, and only entries
     * of type 1 are uploaded.
     */
    public List<AttachmentItem> attachments = new ArrayList<>();
    public Prefs prefs = Prefs.getInstance();
    public AttachmentAdapter attachmentAdapter;
    public FragmentManager host;
    public ApplicationCallback callback;
    /**
     * True from the moment a post is sent until a success or failure event arrives; while it is
     * set, sendApplication builds the request but skips the post, so repeated taps send no
     * duplicates.
     */
    public boolean isSubmitting = false;
    /**
     * Main-looper handler that the background event subscribers use to run progress bar and toast
     * updates on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler workHandler;

    /**
     * Only stores its arguments; no view, adapter or subscription exists until initialize runs.
     */
    public ApplyTaltazoController(
        View view,
        FragmentManager host,
        String taltazoId,
        ApplicationCallback callback
    ) {
        this.rootView = view;
        this.context = view.getContext();
        this.host = host;
        this.taltazoId = taltazoId;
        this.callback = callback;
    }

    private void openVehicleTypeHelp(View v) {
        Analytics.logEvent("Taltazo_Apply_Know_Veh");
        Navigator.openUrl(context, false, "https://company.example/taltazo", null);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: vehicle number,
     * vehicle type (position 0 is the placeholder), address fields unless the saved-address box is
     * checked, then attachments. For example, an empty vehicle number toasts
     * please_enter_vehicle_number even when every other field is empty too. Once all checks pass,
     * the progress bar is shown and stays until a result event hides it.
     */
    private void submitApplication(View v) {
        Analytics.logEvent("Taltazo_Apply_Add");
        if (TextUtils.isEmpty(atvVehicleNumber.getText().toString())) {
            ToastUtils.showToast(R.string.please_enter_vehicle_number);
        } else if (spinnerTaltazoTag.getSelectedItemPosition() == 0) {
            ToastUtils.showToast(R.string.please_select_vehicle_type);
        } else if (!cbLastSavedAddress.isChecked()) {
            // A nonzero result is the string resource id for the first empty field, and it is
            // shown as the toast.
            int validateAddress = validateAddress();
            if (validateAddress != 0) {
                ToastUtils.showToast(validateAddress);
            } else if (attachments.size() == 1) {
                ToastUtils.showToast(R.string.please_attach_rc_images);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                final List<Bitmap> images = new ArrayList<>();
                for (AttachmentItem attach : attachments) {
                    // type 1 marks a photo attachment
                    if (attach.getType() == 1)
                        images.add(((PhotoAttachment) attach).getBitmap());
                }
                // The upload callback supplies the image URLs, and sendApplication continues with
                // them.
                imageUploader.upload(images, imageUrls -> {
                    sendApplication(imageUrls);
                });
            }
        } else {
            // With the box checked, the saved address replaces the field checks; the attachment
            // check and the upload run the same way as in the branch above.
            if (attachments.size() == 1) {
                ToastUtils.showToast(R.string.please_attach_rc_images);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                final List<Bitmap> images = new ArrayList<>();
                for (AttachmentItem attach : attachments) {
                    if (attach.getType() == 1)
                        images.add(((PhotoAttachment) attach).getBitmap());
                }
                imageUploader.upload(images, imageUrls -> {
                    sendApplication(imageUrls);
                });
            }
        }
    }

    /**
     * Builds the request from the current form. With the box checked, the address is the checkbox
     * text, which setupSavedAddressCheckbox set to the saved address. Otherwise it is built from
     * the fields and stored, so the next form offers it as the saved address.
     */
    private void sendApplication(List<String> imageUrls) {
        String address;
        if (cbLastSavedAddress.isChecked()) {
            address = cbLastSavedAddress.getText().toString();
        } else {
            address = buildAddress();
            saveAddress(address);
        }

        SendTaltazoApplication applicationDetails = new SendTaltazoApplication(
            atvVehicleNumber.getText().toString(),
            ((VehicleType)spinnerTaltazoTag.getSelectedItem()).getId(),
            imageUrls,
            address
        );
        // Posts at most once per pending request: the flag is set here and cleared only by the
        // success or failure event in onFastagevents.
        if (!isSubmitting) {
            apiService.postTaltazoApplication(taltazoId, applicationDetails);
            isSubmitting = true;
        }
    }

    /**
     * Posted to the main looper by onFastagevents after a success event.
     */
    private void onApplicationSent() {
        progressBar.setVisibility(View.GONE);
        ToastUtils.showToast("Taltazo Application Sent Successfully");
    }

    /**
     * The failure event's object is cast to String and shown as the toast text, so that event must
     * carry a message string.
     */
    private void onApplicationFailed(TaltazoManagerNotifier event) {
        progressBar.setVisibility(View.GONE);
        ToastUtils.showToast(
            (String) event.getObject()
        );
    }

    /**
     * Wraps the bitmap and appends it to the list shared with the adapter, and the full refresh
     * redraws the grid. attachmentAdapter exists only after initialize, so this must not be called
     * earlier.
     */
    public void addAttachment(Bitmap bitmap) {
        PhotoAttachment photoAttachment = new PhotoAttachment();
        photoAttachment.setBitmap(bitmap);
        attachments.add(photoAttachment);
        attachmentAdapter.notifyDataSetChanged();
    }


    /**
     * Returns the string resource id for the first empty field in the order house number, area,
     * city, state, or 0 when all four are filled; the pincode is optional and never checked.
     * Example: a filled house number with an empty area returns please_enter_area.
     */
    public final int validateAddress() {
        if (TextUtils.isEmpty(etHouseNumber.getText())) {
            return R.string.enter_house_no;
        } else if (TextUtils.isEmpty(etArea.getText())) {
            return R.string.please_enter_area;
        } else if (TextUtils.isEmpty(etCity.getText())) {
            return R.string.please_enter_city;
        } else if (TextUtils.isEmpty(etState.getText())) {
            return R.string.please_enter_state;
        } else {
            return 0;
        }
    }

    /**
     * An empty string from Prefs means no saved address, which hides the checkbox in
     * setupSavedAddressCheckbox.
     */
    public final String getSavedAddress() {
        return prefs.getString("dispatch_address", "");
    }

    /**
     * Stores under the same key that getSavedAddress reads.
     */
    public final boolean saveAddress(String address) {
        return prefs.putString("dispatch_address", address);
    }

    /**
     * Joins the four required fields with ", " and appends the pincode only when it is not empty.
     * Example: 12, MG Road, Pune, MH with pincode 411001 gives "12, MG Road, Pune, MH, 411001";
     * with an empty pincode the result ends at "MH".
     */
    public final String buildAddress() {
        String address = etHouseNumber.getText().toString()
            + ", "
            + etArea.getText().toString()
            + ", "
            + etCity.getText().toString()
            + ", "
            + etState.getText().toString();

        if (!(etPinCode.getText().toString().isEmpty()))
            address = address
                + ", "
                + etPinCode.getText().toString();

        return address;
    }

    /**
     * Order matters: injection comes before prefillFromTaltazo, which calls apiService, and
     * binding comes before the setup calls, which all touch bound views.
     */
    public void initialize() {
        AppComponent.getInstance().getComponent().inject(this);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, rootView);
        setupVehicleNumberSuggestions();
        setupRecyclerView();
        setupSpinner();
        // When CardSdk is not initialised, prefillFromTaltazo is skipped, and with it the
        // saved-address checkbox setup and the vehicle number prefill.
        if (CardSdk.getInstance().isInitialised()) prefillFromTaltazo();
        knowVehicleType.setOnClickListener(this::openVehicleTypeHelp);
        addTaltazo.setOnClickListener(this::submitApplication);
    }

    /**
     * The placeholder at index 0 is the entry that submitApplication rejects by selected position.
     */
    public final void setupSpinner() {
        spinnerAdapter = new VehicleTypeAdapter(
            context,
            R.layout.spinner_view,
            buildVehicleTypes()
        );
        spinnerTaltazoTag.setAdapter(spinnerAdapter);
    }

    public final void setupRecyclerView() {
        // Attachments are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        attachmentAdapter = new AttachmentAdapter(
            attachments,
            host,
            callback
        );
        recyclerView.setAdapter(attachmentAdapter);

    }

    /**
     * Offers the known vehicle numbers as autocomplete suggestions only when the repository's
     * vehicle list is initialised; otherwise the field has no suggestions.
     */
    public final void setupVehicleNumberSuggestions() {
        DataStore.VehicleRepositoryAccessor repository = DataStore.VehicleRepository;
        if (repository.getVehicles().isInitialised()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_view, repository.getVehicles().getVehicleNumbers());
            atvVehicleNumber.setAdapter(adapter);
        }
    }

    /**
     * Runs on a background thread. taltazo_id_changed replaces the id used by the next post;
     * messages not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBulkRequestEvents(TaltazoManagerNotifier event) {
        // Both subscribers receive every TaltazoManagerNotifier event, and each acts only on its
        // own messages.
        switch (event.getMessage()) {
            case "taltazo_id_changed":
                taltazoId = ((TaltaZo) event.getObject()).getUniqueId();
                break;
            case "bulk_request_unsuccessful":
                // A failed bulk request triggers a sync refresh.
                SyncManager.getInstance().refresh();
                break;
        }
    }

    /**
     * Runs on a background thread. The flag is cleared before the UI work is posted, so a new
     * submit can post again. Success also refreshes the sync state; failure does not.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFastagevents(TaltazoManagerNotifier event) {
        switch (event.getMessage()) {
            case "taltazo_application_sent_success":
                isSubmitting = false;
                mainHandler.post(this::onApplicationSent);
                SyncManager.getInstance().refresh();
                break;
            case "taltazo_application_sent_failure":
                isSubmitting = false;
                mainHandler.post(() -> onApplicationFailed(event));
                break;
        }
    }

    /**
     * Must run once, after initialize, because the binding's unbind throws on a second call.
     * Unregistering stops further event delivery to this controller.
     */
    public void destroy() {
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds 15 entries whose ids 0 to 14 match their list positions, so the spinner's selected
     * position equals the VehicleType id sent with the application; id 0 is the placeholder
     * prompt.
     */
    public final List<VehicleType> buildVehicleTypes() {
        List<VehicleType> types = new ArrayList<>();
        types.add(new VehicleType(0, context.getString(R.string.please_select_vehicle_type)));
        types.add(new VehicleType(1, context.getString(R.string.car_jeep_van)));
        types.add(new VehicleType(2, context.getString(R.string.light_comm_vehicle_2_axle)));
        types.add(new VehicleType(3, context.getString(R.string.bus_2_axle)));
        types.add(new VehicleType(4, context.getString(R.string.bus_3_axle)));
        types.add(new VehicleType(5, context.getString(R.string.mini_bus)));
        types.add(new VehicleType(6, context.getString(R.string.truck_2_axle)));
        types.add(new VehicleType(7, context.getString(R.string.truck_3_axle)));
        types.add(new VehicleType(8, context.getString(R.string.truck_4_axle)));
        types.add(new VehicleType(9, context.getString(R.string.truck_5_axle)));
        types.add(new VehicleType(10, context.getString(R.string.truck_6_axle)));
        types.add(new VehicleType(11, context.getString(R.string.truck_multi_axle)));
        types.add(new VehicleType(12, context.getString(R.string.earth_moving_machinery)));
        types.add(new VehicleType(13, context.getString(R.string.heavy_construction_machinery)));
        types.add(new VehicleType(14, context.getString(R.string.tata_ace_or_similar)));
        return types;
    }

    /**
     * fillVehicleNumber runs only with a non-empty id. Ids containing "taltazo_" also trigger a
     * bulk request for the assigned vehicle's number, but only when both the tag and the vehicle
     * are found.
     */
    public final void prefillFromTaltazo() {
        setupSavedAddressCheckbox();
        if (!TextUtils.isEmpty(taltazoId)) {
            fillVehicleNumber();
        }
        // The explicit null check is needed because contains, unlike TextUtils.isEmpty above,
        // would throw on null.
        if (taltazoId != null && taltazoId.contains("taltazo_")) {
            TaltaZo taltaZo = TaltaZoDataManager.getInstance().getItemFromId(taltazoId);
            // The tag's assignedTo value is used as the vehicle key, and the request is sent only
            // when both lookups succeed.
            if (taltaZo != null && DataStore.VehicleRepository.getVehicles().getVehicle(taltaZo.getAssignedTo()) != null) {
                String vehicleNumber = DataStore.VehicleRepository.getVehicles().getVehicle(taltaZo.getAssignedTo()).getVehicleNumber();
                // A mutable one-element list holding the assigned vehicle's number.
                apiService.sendBulkRequest(new ArrayList<>(Collections.singletonList(vehicleNumber)));
            }
        }
    }

    /**
     * Shows the checkbox, with the saved address as its text, only when a saved address exists;
     * sendApplication reads that text back as the address.
     */
    public final void setupSavedAddressCheckbox() {
        if (!getSavedAddress().isEmpty()) {
            cbLastSavedAddress.setVisibility(View.VISIBLE);
            cbLastSavedAddress.setText(getSavedAddress());
        } else {
            cbLastSavedAddress.setVisibility(View.GONE);
        }
        cbLastSavedAddress.setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
                    Analytics.logEvent("Taltazo_apply_detail_address_checkbox");
                    // Checked hides all five address inputs because the saved address replaces
                    // them; unchecked shows them again for validateAddress and buildAddress.
                    if (value) {
                        inputHouseNo.setVisibility(View.GONE);
                        inputArea.setVisibility(View.GONE);
                        inputCity.setVisibility(View.GONE);
                        inputState.setVisibility(View.GONE);
                        inputPincode.setVisibility(View.GONE);
                    } else {
                        inputHouseNo.setVisibility(View.VISIBLE);
                        inputArea.setVisibility(View.VISIBLE);
                        inputCity.setVisibility(View.VISIBLE);
                        inputState.setVisibility(View.VISIBLE);
                        inputPincode.setVisibility(View.VISIBLE);
                    }
                }
            });
    }

    /**
     * Looks up the tag by taltazoId and then its assigned vehicle; if either is missing, the field
     * is left unchanged.
     */
    public final void fillVehicleNumber() {
        TaltaZo taltaZo = TaltaZoDataManager.getInstance().getItemFromId(taltazoId);

        if (null != taltaZo) {
            VehicleInfo vehicleData = DataStore.VehicleRepository.getVehicles().getVehicle(taltaZo.getAssignedTo());
            if (null != vehicleData) {
                String vehicleNumber = vehicleData.getVehicleNumber();
                atvVehicleNumber.setText(vehicleNumber);
                // Moves the cursor to the end of the filled number, then closes the suggestion
                // list that setting the text can open.
                atvVehicleNumber.setSelection(
                    vehicleNumber.length()
                );
                atvVehicleNumber.dismissDropDown();
            }
        }
    }
}
