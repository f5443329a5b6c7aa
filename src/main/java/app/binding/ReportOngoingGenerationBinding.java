/*
 * Binds a card with a title, a request label and date, two status texts and a horizontal progress
 * bar layout. Only the three-argument inflate is offered; it inflates without attaching and adds
 * the view by hand when asked. bind resolves children in a fixed order with the root cast placed
 * in the middle. Where the cast sits decides whether a bad layout fails with NullPointerException
 * or ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoHorizontalProgressBarLayout;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class ReportOngoingGenerationBinding {
    private final LocoConstraintLayoutCard rootView;

    public final LocoTextView generatingReportText;

    public final LocoHorizontalProgressBarLayout progressBar;

    public final LocoTextView preparingReportText;

    /**
     * Same object as rootView, obtained by casting rather than by id.
     */
    public final LocoConstraintLayoutCard reportCard;

    public final LocoTextView reportTitleText;

    public final LocoTextView requestedDateText;

    public final LocoTextView requestedTitleText;

    private ReportOngoingGenerationBinding(LocoConstraintLayoutCard rootView, LocoTextView generatingReportText,
            LocoHorizontalProgressBarLayout progressBar, LocoTextView preparingReportText,
            LocoConstraintLayoutCard reportCard, LocoTextView reportTitleText, LocoTextView requestedDateText,
            LocoTextView requestedTitleText) {
        this.rootView = rootView;
        this.generatingReportText = generatingReportText;
        this.progressBar = progressBar;
        this.preparingReportText = preparingReportText;
        this.reportCard = reportCard;
        this.reportTitleText = reportTitleText;
        this.requestedDateText = requestedDateText;
        this.requestedTitleText = requestedTitleText;
    }

    public LocoConstraintLayoutCard getRoot() {
        return rootView;
    }

    public static ReportOngoingGenerationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned root is the card itself; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_report_ongoing_generation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReportOngoingGenerationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.generating_report_tv;
            LocoTextView generatingReportText = ViewBindings.findChildViewById(rootView, id);
            if (generatingReportText == null) {
                break missingId;
            }

            id = R.id.generation_progress_bar;
            LocoHorizontalProgressBarLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.preparing_report_tv;
            LocoTextView preparingReportText = ViewBindings.findChildViewById(rootView, id);
            if (preparingReportText == null) {
                break missingId;
            }

            // Runs after the first three lookups. If generating_report_tv is absent, the error is
            // the missing-id NullPointerException. If those three exist but the root is not a
            // LocoConstraintLayoutCard, ClassCastException is thrown even when report_title_tv or
            // a later id is absent.
            LocoConstraintLayoutCard reportCard = (LocoConstraintLayoutCard) rootView;

            id = R.id.report_title_tv;
            LocoTextView reportTitleText = ViewBindings.findChildViewById(rootView, id);
            if (reportTitleText == null) {
                break missingId;
            }

            id = R.id.requested_date_tv;
            LocoTextView requestedDateText = ViewBindings.findChildViewById(rootView, id);
            if (requestedDateText == null) {
                break missingId;
            }

            id = R.id.requested_title_tv;
            LocoTextView requestedTitleText = ViewBindings.findChildViewById(rootView, id);
            if (requestedTitleText == null) {
                break missingId;
            }

            return new ReportOngoingGenerationBinding((LocoConstraintLayoutCard) rootView, generatingReportText,
                    progressBar, preparingReportText, reportCard, reportTitleText, requestedDateText,
                    requestedTitleText);
        }
        // The resource name is looked up only on failure, so a successful bind never reads
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
