package app.zenlabex;

import android.content.Context;
import android.widget.TextView;

import com.ixlevio.R;

import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;

/**
 * Custom implementation of the MarkerView class.
 */
public class ChartMarkerView extends MarkerView {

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
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries of type CandleEntry format the value from getHigh(), all others the value from getY().
        if (e instanceof CandleEntry) {
            CandleEntry castedEntry = (CandleEntry) e;
            contentView.setText("" + com.github.mikephil.charting.utils.Utils.formatNumber(castedEntry.getHigh(), 0, true));
        } else {
            contentView.setText("" + com.github.mikephil.charting.utils.Utils.formatNumber(e.getY(), 0, true));
        }
        // The superclass call runs after the text is set so it works with the updated content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the point; a 100x40 view gets offset (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
