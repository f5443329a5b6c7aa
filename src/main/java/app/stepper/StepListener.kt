/*
 * Callbacks for when a step becomes shown or hidden.
 */
package app.stepper

interface StepListener {
    fun onShown()

    fun onHidden()
}
