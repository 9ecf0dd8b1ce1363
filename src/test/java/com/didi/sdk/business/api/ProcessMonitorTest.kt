/*
 * Verifies that ProcessMonitor forwards create, terminate and process-exit callbacks only to the
 * listener currently registered for it, and that it records the application in
 * ContextProviderService. Listeners are lifecycle listener subclasses whose @ProcessListener
 * annotation names a target. Other targets String and never hears anything. Registering a second
 * Mine replaces the first, so only the last one registered gets the calls.
 */
package com.didi.sdk.business.api

import android.app.Application
import com.didichuxing.foundation.service.annotation.ProcessListener
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProcessMonitorTest {
    /**
     * Records each callback as a string; the onCreate entry includes the main-process flag and the
     * package name, so the test can confirm what LifecycleEvent carries.
     */
    open class Recorder : AbstractApplicationLifecycleListener() {
        val calls = ArrayList<String>()
        override fun onCreate(event: LifecycleEvent) {
            calls.add("create ${event.isMainProcess} ${event.application.packageName}")
        }
        override fun onTerminate(event: LifecycleEvent) {
            calls.add("terminate")
        }
        override fun onProcessExit(event: LifecycleEvent) {
            calls.add("exit")
        }
    }

    @ProcessListener(target = ProcessMonitor::class)
    class Mine : Recorder()

    @ProcessListener(target = String::class)
    class Other : Recorder()

    @Test
    fun dispatchesLifecycleToItsListenersWithTheMainProcessFlag() {
        val app = RuntimeEnvironment.getApplication()
        /**
         * listeners is private singleton state that outlives a single test, so it is emptied
         * through reflection before anything is registered.
         */
        ProcessMonitor::class.java.getDeclaredField("listeners").apply { isAccessible = true }
            .let { (it.get(ProcessMonitor.getInstance()) as MutableList<*>).clear() }
        val mine = Mine()
        val other = Other()
        ProcessMonitor.getInstance().register(mine)
        ProcessMonitor.getInstance().register(other)
        val replacing = Mine()
        ProcessMonitor.getInstance().register(replacing)
        ProcessMonitor.getInstance().dispatchCreate(app)
        ProcessMonitor.getInstance().dispatchTerminate(app)
        ProcessMonitor.getInstance().dispatchProcessExit(app)
        assertEquals(listOf("create true ${app.packageName}", "terminate", "exit"), replacing.calls)
        assertTrue(mine.calls.isEmpty() && other.calls.isEmpty())
        assertSame(app, ContextProviderService.getInstance().appContext)
    }
}
