package app.zenlabex;

import android.content.Context;
import android.widget.TextView;

import com.ixlevio.R;

import l5.h_2;

import m5.j_2;
import m5.n_2;

import o5.d_2;

import u5.e_2;

/**
 * Custom implementation of the h_2 class.
 */
public class ChartMarkerView extends h_2 {

    private TextView contentView;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // this markerview only displays a textview
        contentView = findViewById(R.id.tvContent);
    }

    @Override
    public void b(n_2 e, d_2 highlight) {
        // Entries of type j_2 format the value from g(), all others the value from c().
        if (e instanceof j_2) {
            j_2 castedEntry = (j_2) e;
            contentView.setText("" + u5.i_2.h(castedEntry.g(), 0, true));
        } else {
            contentView.setText("" + u5.i_2.h(e.c(), 0, true));
        }
        // The superclass call runs after the text is set so it works with the updated content.
        super.b(e, highlight);
    }

    @Override
    public e_2 getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the point; a 100x40 view gets offset (-50, -40).
        return new e_2(-(getWidth() / 2), -getHeight());
    }
}
