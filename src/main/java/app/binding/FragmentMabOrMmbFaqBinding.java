/*
 * Binds the FAQ layout that shows a title, a value, four question and answer text pairs, a divider
 * and an add-money button. inflate builds the tree and passes its root to bind. bind looks up all
 * twelve children in a fixed order and builds the binding only when every one is present. The
 * first absent child stops the search and is named in the exception. Callers then use the public
 * fields directly and getRoot for the top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentMabOrMmbFaqBinding {
    public final LocoButton addMoneyButton;
    public final TextView faqAnswerFourText;
    public final TextView faqAnswerOneText;
    public final TextView faqAnswerThreeText;
    public final TextView faqAnswerTwoText;
    public final TextView faqQueryFourText;
    public final TextView faqQueryOneText;
    public final TextView faqQueryThreeText;
    public final TextView faqQueryTwoText;
    public final TextView faqTitleText;
    public final TextView faqValueText;
    public final View rightDivider;
    private final ConstraintLayout rootView;

    /**
     * The parameters arrive grouped as answers and then queries, each in the order four, one,
     * three, two. Call sites must pass them in exactly this order, since every text field has the
     * same TextView type and a swap would still compile.
     */
    private FragmentMabOrMmbFaqBinding(ConstraintLayout rootView, LocoButton addMoneyButton, TextView faqAnswerFourText, TextView faqAnswerOneText, TextView faqAnswerThreeText, TextView faqAnswerTwoText, TextView faqQueryFourText, TextView faqQueryOneText, TextView faqQueryThreeText, TextView faqQueryTwoText, TextView faqTitleText, TextView faqValueText, View rightDivider) {
        this.rootView = rootView;
        this.addMoneyButton = addMoneyButton;
        this.faqAnswerFourText = faqAnswerFourText;
        this.faqAnswerOneText = faqAnswerOneText;
        this.faqAnswerThreeText = faqAnswerThreeText;
        this.faqAnswerTwoText = faqAnswerTwoText;
        this.faqQueryFourText = faqQueryFourText;
        this.faqQueryOneText = faqQueryOneText;
        this.faqQueryThreeText = faqQueryThreeText;
        this.faqQueryTwoText = faqQueryTwoText;
        this.faqTitleText = faqTitleText;
        this.faqValueText = faqValueText;
        this.rightDivider = rightDivider;
    }

    public static FragmentMabOrMmbFaqBinding bind(View rootView) {

        // The lookups are tried in the order of their id names, not in question order. So if
        // answer one and answer four were both absent, the message would name answer four, because
        // its lookup comes first.
        int id = R.id.addMoneyButton;
        LocoButton addMoneyButton = (LocoButton) ViewBindings.findChildViewById(rootView, R.id.addMoneyButton);
        if (addMoneyButton != null) {
            // Each step moves id forward before its lookup, so id names the view under test when a
            // check fails.
            id = R.id.mab_or_mmb_faq_answer_four_tv;
            TextView faqAnswerFour = (TextView) ViewBindings.findChildViewById(rootView, R.id.mab_or_mmb_faq_answer_four_tv);
            if (faqAnswerFour != null) {
                id = R.id.mab_or_mmb_faq_answer_one_tv;
                TextView faqAnswerOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.mab_or_mmb_faq_answer_one_tv);
                if (faqAnswerOne != null) {
                    id = R.id.mab_or_mmb_faq_answer_three_tv;
                    TextView faqAnswerThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.mab_or_mmb_faq_answer_three_tv);
                    if (faqAnswerThree != null) {
                        id = R.id.mab_or_mmb_faq_answer_two_tv;
                        TextView faqAnswerTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.mab_or_mmb_faq_answer_two_tv);
                        if (faqAnswerTwo != null) {
                            id = R.id.mab_or_mmb_faq_query_four_tv;
                            TextView faqQueryFour = (TextView) ViewBindings.findChildViewById(rootView, R.id.mab_or_mmb_faq_query_four_tv);
                            if (faqQueryFour != null) {
                                id = R.id.mab_or_mmb_faq_query_one_tv;
                                TextView faqQueryOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.mab_or_mmb_faq_query_one_tv);
                                if (faqQueryOne != null) {
                                    id = R.id.mab_or_mmb_faq_query_three_tv;
                                    TextView faqQueryThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.mab_or_mmb_faq_query_three_tv);
                                    if (faqQueryThree != null) {
                                        id = R.id.mab_or_mmb_faq_query_two_tv;
                                        TextView faqQueryTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.mab_or_mmb_faq_query_two_tv);
                                        if (faqQueryTwo != null) {
                                            // The title and value texts are looked up after all
                                            // eight question and answer views.
                                            id = R.id.mab_or_mmb_title_tv;
                                            TextView faqTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.mab_or_mmb_title_tv);
                                            if (faqTitle != null) {
                                                id = R.id.mab_or_mmb_value_tv;
                                                TextView faqValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.mab_or_mmb_value_tv);
                                                if (faqValue != null) {
                                                    id = R.id.right_divider;
                                                    // The divider is kept as a plain View, so no cast is
                                                    // done and any view type with this id passes.
                                                    View rightDivider = ViewBindings.findChildViewById(rootView, R.id.right_divider);
                                                    // Reached only when all twelve lookups succeeded.
                                                    // The local names line up with the constructor's
                                                    // grouped order, and the top view must be a
                                                    // ConstraintLayout.
                                                    if (rightDivider != null) {                        return new FragmentMabOrMmbFaqBinding( (ConstraintLayout) rootView, addMoneyButton, faqAnswerFour, faqAnswerOne, faqAnswerThree, faqAnswerTwo, faqQueryFour, faqQueryOne, faqQueryThree, faqQueryTwo, faqTitle, faqValue, rightDivider);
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
        // The message carries the resource name of the first missing view, found from the id
        // tracked above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and leaves the view unattached.
     */
    public static FragmentMabOrMmbFaqBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    public static FragmentMabOrMmbFaqBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // Inflates unattached and adds the view to parent only on request; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mab_or_mmb_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
