/*
 * Binds the report email screen, a scrolling form, to typed references. The form has title and
 * name texts, a format prompt, a radio group with PDF, CSV and XLSX options, an email input with
 * chips, a separator, dual buttons and an included loader layout. inflate builds the tree detached
 * and passes it to bind. bind resolves the eleven children in a fixed order, and the loader's
 * inner views are handed on to ViewLoaderBinding. Any missing child stops the process with a
 * NullPointerException naming its id, so no partial binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoEmailEditTextWithChips;
import com.ixlevio.common.newWidgets.LocoRadioButton;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ReportEmailBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final LocoTextView chooseFormatText;

  @NonNull
  public final LocoRadioButton csvRadio;

  @NonNull
  public final LocoDualHorizontalButtons dualButtons;

  @NonNull
  public final LocoEmailEditTextWithChips emailInput;

  @NonNull
  public final LocoSeparator lineSeparator;

  @NonNull
  public final LocoRadioButton pdfRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ViewLoaderBinding reportEmailLoader;

  @NonNull
  public final LocoTextView reportNameText;

  @NonNull
  public final LocoTextView reportTitleText;

  @NonNull
  public final LocoRadioButton xlsxRadio;

  /**
   * The constructor only stores references; the loader arrives already wrapped as a
   * ViewLoaderBinding rather than as a raw view.
   */
  private ReportEmailBinding(@NonNull NestedScrollView root,
      @NonNull LocoTextView chooseFormatText, @NonNull LocoRadioButton csvRadio,
      @NonNull LocoDualHorizontalButtons dualButtons,
      @NonNull LocoEmailEditTextWithChips emailInput, @NonNull LocoSeparator lineSeparator,
      @NonNull LocoRadioButton pdfRadio, @NonNull RadioGroup radioGroup,
      @NonNull ViewLoaderBinding reportEmailLoader, @NonNull LocoTextView reportNameText,
      @NonNull LocoTextView reportTitleText, @NonNull LocoRadioButton xlsxRadio) {
    this.root = root;
    this.chooseFormatText = chooseFormatText;
    this.csvRadio = csvRadio;
    this.dualButtons = dualButtons;
    this.emailInput = emailInput;
    this.lineSeparator = lineSeparator;
    this.pdfRadio = pdfRadio;
    this.radioGroup = radioGroup;
    this.reportEmailLoader = reportEmailLoader;
    this.reportNameText = reportNameText;
    this.reportTitleText = reportTitleText;
    this.xlsxRadio = xlsxRadio;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ReportEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always inflates detached, with no parent to supply layout params, so the
    // root's layout_ attributes are not applied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which keeps the add under this method's
    // control; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_report_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and each one sets id first so
      // that a break carries the right name out.
      id = R.id.choose_format_tv;
      LocoTextView chooseFormatText = ViewBindings.findChildViewById(rootView, id);
      if (chooseFormatText == null) {
        break missingId;
      }

      id = R.id.csv_rb;
      LocoRadioButton csvRadio = ViewBindings.findChildViewById(rootView, id);
      if (csvRadio == null) {
        break missingId;
      }

      id = R.id.dual_horizontal_btn;
      LocoDualHorizontalButtons dualButtons = ViewBindings.findChildViewById(rootView, id);
      if (dualButtons == null) {
        break missingId;
      }

      id = R.id.email_et;
      // The result is cast to LocoEmailEditTextWithChips at this assignment, so a view of another
      // type with this id throws ClassCastException instead of breaking out.
      LocoEmailEditTextWithChips emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.line_separator;
      LocoSeparator lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.pdf_rb;
      LocoRadioButton pdfRadio = ViewBindings.findChildViewById(rootView, id);
      if (pdfRadio == null) {
        break missingId;
      }

      // The radio buttons are looked up by their own ids from the root, not through the group, so
      // each one must carry its id somewhere under the root.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The loader is an included layout: only its root is looked up here, and its own children
      // are resolved by ViewLoaderBinding.bind, which can throw for a missing inner view.
      id = R.id.report_email_loader;
      View reportEmailLoader = ViewBindings.findChildViewById(rootView, id);
      if (reportEmailLoader == null) {
        break missingId;
      }
      // This nested bind runs before the report name, report title and XLSX lookups, so an inner
      // loader failure surfaces first even if one of those later views is also missing.
      ViewLoaderBinding binding_reportEmailLoader = ViewLoaderBinding.bind(reportEmailLoader);

      id = R.id.report_name_tv;
      LocoTextView reportNameText = ViewBindings.findChildViewById(rootView, id);
      if (reportNameText == null) {
        break missingId;
      }

      id = R.id.report_title_tv;
      LocoTextView reportTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleText == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all eleven required views were found.
      id = R.id.xlsx_rb;
      LocoRadioButton xlsxRadio = ViewBindings.findChildViewById(rootView, id);
      if (xlsxRadio == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only at this point, so a wrong root type throws
      // ClassCastException after every child lookup has succeeded.
      return new ReportEmailBinding((NestedScrollView) rootView, chooseFormatText, csvRadio,
          dualButtons, emailInput, lineSeparator, pdfRadio, radioGroup, binding_reportEmailLoader,
          reportNameText, reportTitleText, xlsxRadio);
    }
    // For example, if dual_horizontal_btn is missing, the first two lookups succeed and the
    // message names dual_horizontal_btn; email_et and everything after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
