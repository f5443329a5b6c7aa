/*
 * Maps the dialog_report_download_type_picker_bottom_sheet layout onto typed fields: two text
 * views, the radio buttons csv_rb, pdf_rb and xlsx_rb, a RadioGroup, and a
 * LocoDualHorizontalButtons view. inflate inflates the layout, optionally attaches it, and calls
 * bind. bind looks up seven children in a fixed order and builds the binding only if every one is
 * found; the first missing id ends the build with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoRadioButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ReportDownloadTypePickerBinding {
    public final LocoTextView chooseFormatTv;
    public final LocoRadioButton csvRb;
    public final LocoTextView downloadTv;
    public final LocoDualHorizontalButtons dualHorizontalBtn;
    public final LocoRadioButton pdfRb;
    /**
     * Looked up by its own id; the three radio buttons are separate fields of this binding rather
     * than being reached through this group.
     */
    public final RadioGroup radioGroup;
    private final ConstraintLayout root;
    public final LocoRadioButton xlsxRb;

    private ReportDownloadTypePickerBinding(ConstraintLayout root, LocoTextView chooseFormatTv, LocoRadioButton csvRb, LocoTextView downloadTv, LocoDualHorizontalButtons dualHorizontalBtn, LocoRadioButton pdfRb, RadioGroup radioGroup, LocoRadioButton xlsxRb) {
        this.root = root;
        this.chooseFormatTv = chooseFormatTv;
        this.csvRb = csvRb;
        this.downloadTv = downloadTv;
        this.dualHorizontalBtn = dualHorizontalBtn;
        this.pdfRb = pdfRb;
        this.radioGroup = radioGroup;
        this.xlsxRb = xlsxRb;
    }

    /**
     * Lookups follow the alphabetical order of the ids, so when a lookup fails, the id reported is
     * the alphabetically first one that is missing.
     */
    public static ReportDownloadTypePickerBinding bind(View view) {
        // id tracks the lookup in progress so the exception can name it.
        int id = R.id.choose_format_tv;
        LocoTextView chooseFormatTv = (LocoTextView) ViewBindings.findChildViewById(view, id);
        if (chooseFormatTv != null) {
            id = R.id.csv_rb;
            LocoRadioButton csvRb = (LocoRadioButton) ViewBindings.findChildViewById(view, id);
            if (csvRb != null) {
                id = R.id.download_tv;
                LocoTextView downloadTv = (LocoTextView) ViewBindings.findChildViewById(view, id);
                if (downloadTv != null) {
                    id = R.id.dual_horizontal_btn;
                    LocoDualHorizontalButtons dualHorizontalBtn = (LocoDualHorizontalButtons) ViewBindings.findChildViewById(view, id);
                    if (dualHorizontalBtn != null) {
                        id = R.id.pdf_rb;
                        LocoRadioButton pdfRb = (LocoRadioButton) ViewBindings.findChildViewById(view, id);
                        if (pdfRb != null) {
                            id = R.id.radio_group;
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                            if (radioGroup != null) {
                                id = R.id.xlsx_rb;
                                LocoRadioButton xlsxRb = (LocoRadioButton) ViewBindings.findChildViewById(view, id);
                                if (xlsxRb != null) {
                                    // The root is cast to ConstraintLayout, which fails with a
                                    // ClassCastException if bind is given any other view type,
                                    // even after all seven children were found.
                                    return new ReportDownloadTypePickerBinding((ConstraintLayout) view, chooseFormatTv, csvRb, downloadTv, dualHorizontalBtn, pdfRb, radioGroup, xlsxRb);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if both pdf_rb and xlsx_rb are missing, the check on pdf_rb fails first, id
        // holds R.id.pdf_rb, and only pdf_rb is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ReportDownloadTypePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given for layout params only; the inflater never attaches the view here.
        View view = layoutInflater.inflate(R.layout.dialog_report_download_type_picker_bottom_sheet, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root view that was passed to bind.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
