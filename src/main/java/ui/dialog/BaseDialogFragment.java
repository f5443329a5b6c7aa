/*
 * Base for dialog fragments that, once the activity is created, sets the dialog window's animation
 * style and makes it full width with content height; onCreateView only delegates to
 * DialogFragment.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.ixlevio.R;

public abstract class BaseDialogFragment extends DialogFragment {
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after super so the dialog exists; requireDialog throws IllegalStateException when
        // this fragment has no dialog.
        requireDialog().getWindow().getAttributes().windowAnimations = R.style.DialogWindowAnimation;
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
