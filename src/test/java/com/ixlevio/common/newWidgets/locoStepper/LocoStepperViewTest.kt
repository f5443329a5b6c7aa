package com.ixlevio.common.newWidgets.locoStepper

import app.stepper.StepDataProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocoStepperViewTest {

    /** Back on the first step keeps the first step marked as the current one. */
    @Test
    fun backOnTheFirstStepStaysOnIt() {
        val stepper = LocoStepperView(RuntimeEnvironment.getApplication(), null)
        stepper.setList(arrayListOf(StepDataProvider(0, "Details"), StepDataProvider(1, "Review")))
        stepper.goToPreviousStep()
        assertEquals(0, stepper.getCurrentStep())
    }
}
