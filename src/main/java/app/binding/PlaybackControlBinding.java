/*
 * Binds an existing playback control card holding a seek bar, a play/pause button and a spinner.
 * There is no inflate, so callers pass a view that is already inflated. bind casts the root to
 * CardView first, so a wrong root type throws ClassCastException before any child is checked.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoImageButton;
import com.ixlevio.common.widget.LocoSeekBar;
import androidx.viewbinding.ViewBindings;

public final class PlaybackControlBinding {
    private final CardView rootView;

    public final CardView completeSeekbarCardView;

    public final LocoSeekBar playBackSeekBar;

    public final LocoImageButton playPauseButton;

    public final Spinner playbackSpinner;

    private PlaybackControlBinding(CardView rootView, CardView completeSeekbarCardView, LocoSeekBar playBackSeekBar,
            LocoImageButton playPauseButton, Spinner playbackSpinner) {
        this.rootView = rootView;
        this.completeSeekbarCardView = completeSeekbarCardView;
        this.playBackSeekBar = playBackSeekBar;
        this.playPauseButton = playPauseButton;
        this.playbackSpinner = playbackSpinner;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static PlaybackControlBinding bind(View rootView) {
        int id;
        missingId: {
            // The root itself is exposed as completeSeekbarCardView, so rootView and that field are the
            // same object.
            CardView completeSeekbarCardView = (CardView) rootView;

            // Children are checked seek bar, button, then spinner; id keeps the one being tried so
            // the exception can name it.
            id = R.id.play_back_seekbar;
            LocoSeekBar playBackSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (playBackSeekBar == null) {
                break missingId;
            }

            id = R.id.play_pause_button;
            LocoImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (playPauseButton == null) {
                break missingId;
            }

            id = R.id.playback_spinner;
            Spinner playbackSpinner = ViewBindings.findChildViewById(rootView, id);
            if (playbackSpinner == null) {
                break missingId;
            }

            // rootView is cast again here; this cannot fail because the same cast already
            // succeeded at the top of the block.
            return new PlaybackControlBinding((CardView) rootView, completeSeekbarCardView, playBackSeekBar, playPauseButton,
                    playbackSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
