/*
 * Exercises several small singletons against recording stubs: event tracking into Omega's
 * tracked-event list, the TaskManager queue, and RouterManager's initial route. Before each test,
 * setUp points ContextProviderService at the test application and empties the tracked events, so
 * each test sees only its own events.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicesTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ContextProviderService.appContext = app
        Omega.clearTrackedEvents()
    }

    @Test
    fun eventsReachAnalyticsWithCategoryWhenGiven() {
        EventTracker.getInstance().trackEvent("e1", "cat", mapOf("k" to 1))
        TrackManager.getInstance().track("e2", mapOf("err_type" to 3))
        // EventTracker adds the category to the attribute map under the key category, while
        // TrackManager passes its attributes through unchanged.
        val (first, second) = Omega.getTrackedEvents()
        assertEquals(mapOf("category" to "cat", "k" to 1), first.allAttrs)
        assertEquals("e2", second.eventId)
        assertEquals(mapOf("err_type" to 3), second.allAttrs)
    }

    @Test
    fun queuedTasksRunOnceAndRouterOpensTheInitialRoute() {
        val ran = ArrayList<Int>()
        TaskManager.getInstance().addTask { ran.add(1) }
        TaskManager.getInstance().addTask { ran.add(2) }
        TaskManager.getInstance().runTasks()
        // Running the queue twice still yields [1, 2], so each queued task runs once.
        TaskManager.getInstance().runTasks()
        assertEquals(listOf(1, 2), ran)

        val arrived = ArrayList<String>()
        RouterManager.initialRoute = RouteConfig.Route(Activity::class.java.name)
        RouterManager.getInstance().getRouter().navigate(object : RouteConfig.Route.Callback {
            override fun onArrival(route: RouteConfig.Route) {
                arrived.add(route.target)
            }
            override fun onLost(route: RouteConfig.Route?) {}
        })
        // initialRoute is static, so it is reset right after navigating. By then the arrival
        // callback has fired with the route target, and an activity of that class has been
        // started.
        RouterManager.initialRoute = null
        assertEquals(listOf(Activity::class.java.name), arrived)
        assertEquals(Activity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
