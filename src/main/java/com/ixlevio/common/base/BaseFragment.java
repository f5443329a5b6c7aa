package com.ixlevio.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose view is the layout of setViewId, or the view a subclass hands to setView in
 * onCreateView. setupComponents runs on creation (injection); onFragmentViewInflated once the view
 * exists.
 */
public abstract class BaseFragment extends Fragment implements ScreenNameProvider {

    private View rootView;

    public void setupComponents() {
    }

    /** Layout of the fragment, or 0 when the subclass builds its own view. */
    public int setViewId() {
        return 0;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public void onFragmentViewInflated() {
    }

    /** Takes the binding of the inflated view, before onFragmentViewInflated. */
    public void initViewBindingWithView(View view) {
    }

    public void setView(View view) {
        rootView = view;
    }

    /** True while the fragment is added to an activity that is not finishing, so UI work is safe. */
    public boolean isSafe() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public AppCompatActivity getAppCompatActivity() {
        return getActivity() instanceof AppCompatActivity ? (AppCompatActivity) getActivity() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null && setViewId() != 0) {
            rootView = inflater.inflate(setViewId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewBindingWithView(view);
        onFragmentViewInflated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }
}
