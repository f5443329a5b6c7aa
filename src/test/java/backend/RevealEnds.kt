package backend

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewAnimationUtils
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * A circular reveal ends after its duration under native graphics too, as it does on a device and under
 * Robolectric's legacy graphics. Native graphics hand the reveal to the native animator, which only a
 * render thread moves on: it never ends, and a set that waits for it (the add-document sheet that its
 * button opens) asks for a frame for ever, each of which moves Robolectric's clock on, so idle() never
 * returns. Named in robolectric.properties for every test; legacy graphics keep the real reveal.
 */
@Implements(ViewAnimationUtils::class)
class RevealEnds {
    companion object {
        @JvmStatic
        @Implementation
        fun createCircularReveal(view: View, centerX: Int, centerY: Int, startRadius: Float, endRadius: Float): Animator =
            if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) ValueAnimator.ofFloat(startRadius, endRadius)
            else reflector(Reveal::class.java).createCircularReveal(view, centerX, centerY, startRadius, endRadius)
    }

    @ForType(ViewAnimationUtils::class, direct = true)
    private interface Reveal {
        @Static
        fun createCircularReveal(view: View, centerX: Int, centerY: Int, startRadius: Float, endRadius: Float): Animator
    }
}
