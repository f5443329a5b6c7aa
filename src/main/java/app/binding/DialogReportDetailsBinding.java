/*
 * Wraps the report-details dialog layout: a title, a description, a list header, a RecyclerView, a
 * loader container, a generate button and an inner ConstraintLayout, all under a root
 * ConstraintLayout. The inflate overloads build the tree and hand it to bind. bind finds each of
 * the seven children in a fixed order and passes them to the private constructor. The first child
 * not found stops binding with a NullPointerException naming its id. All seven are required, so a
 * successful binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class DialogReportDetailsBinding {
    public final LocoTextView descriptionTv;
    public final LocoPrimaryStickyButtonView generateBtn;
    public final LocoTextView listHeaderTv;
    public final LinearLayoutCompat loaderLayout;
    public final RecyclerView recyclerView;
    /**
     * Private, and distinct from viewContainerOne even though both are ConstraintLayouts. This one
     * is the root passed to bind, while viewContainerOne is a child found by its own id.
     */
    private final ConstraintLayout rootView;
    public final LocoTextView titleTv;
    public final ConstraintLayout viewContainerOne;

    private DialogReportDetailsBinding(ConstraintLayout rootView, LocoTextView descriptionTv, LocoPrimaryStickyButtonView generateBtn, LocoTextView listHeaderTv, LinearLayoutCompat loaderLayout, RecyclerView recyclerView, LocoTextView titleTv, ConstraintLayout viewContainerOne) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.generateBtn = generateBtn;
        this.listHeaderTv = listHeaderTv;
        this.loaderLayout = loaderLayout;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
        this.viewContainerOne = viewContainerOne;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogReportDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false at inflate, and the root is added manually only when
     * attachToParent is true. That path needs a non-null parent, and the one-argument overload
     * passes null with false.
     */
    public static DialogReportDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_report_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogReportDetailsBinding bind(View rootView) {
        // id tracks the lookup in progress so that the single throw below reports the right view.
        // For example, if everything up to the RecyclerView is found and the title is not, id is
        // R.id.title_tv.
        int id = R.id.description_tv;
        LocoTextView descriptionTv = (LocoTextView) ViewBindings.findChildViewById(rootView, R.id.description_tv);
        if (descriptionTv != null) {
            id = R.id.generate_btn;
            LocoPrimaryStickyButtonView generateBtn = (LocoPrimaryStickyButtonView) ViewBindings.findChildViewById(rootView, R.id.generate_btn);
            if (generateBtn != null) {
                id = R.id.list_header_tv;
                LocoTextView listHeaderTv = (LocoTextView) ViewBindings.findChildViewById(rootView, R.id.list_header_tv);
                if (listHeaderTv != null) {
                    id = R.id.loader_layout;
                    LinearLayoutCompat loaderLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.loader_layout);
                    if (loaderLayout != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                        if (recyclerView != null) {
                            id = R.id.title_tv;
                            LocoTextView titleTv = (LocoTextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
                            if (titleTv != null) {
                                id = R.id.view_container_one;
                                ConstraintLayout viewContainerOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.view_container_one);
                                if (viewContainerOne != null) {
                                    // The constructor is positional, and three arguments share the
                                    // title, description and header type. Reordering them would
                                    // still compile but would bind the wrong views. The cast of
                                    // rootView happens here, after all seven lookups.
                                    return new DialogReportDetailsBinding((ConstraintLayout) rootView, descriptionTv, generateBtn, listHeaderTv, loaderLayout, recyclerView, titleTv, viewContainerOne);
                                }
                            }
                        }
                    }
                }
            }
        }
        // All nested ifs fall through to this point when any lookup returns null, with id still
        // set to the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
