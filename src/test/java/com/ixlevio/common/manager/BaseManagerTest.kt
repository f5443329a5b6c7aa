package com.ixlevio.common.manager

import org.junit.Assert.assertTrue
import org.junit.Test

class BaseManagerTest {

    /** A manager that turns ready and not ready as its answers come, as PermissionsManager does. */
    class Answered : BaseManager() {
        override fun onInit() = false
        override fun provideDependencies() = emptyList<BaseManager>()
        override fun provideInitialisingEvent() = null
    }

    /**
     * The start waits on the permissions, which turn ready on the saved ones and then not ready
     * until the server's answers are in, and on the restrictions, whose answer can come in
     * between: it goes on once both are ready.
     */
    @Test
    fun aManagerGoesOnOnceADependencyThatWentNotReadyAgainIsReady() {
        val permissions = Answered()
        val restrictions = Answered()
        val start = object : BaseManager() {
            override fun onInit() = true
            override fun provideDependencies() = listOf(permissions, restrictions)
            override fun provideInitialisingEvent() = null
        }
        start.softInit()
        permissions.setInitialised(true)
        permissions.setInitialised(false)
        restrictions.setInitialised(true)
        permissions.setInitialised(true)
        assertTrue(start.isInitialised)
    }
}
