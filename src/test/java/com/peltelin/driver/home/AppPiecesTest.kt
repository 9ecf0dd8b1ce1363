/*
 * Robolectric tests for several home-screen pieces. One checks the driver fields ToggleCenter
 * sends when fetching, and toggle refreshes on login and logout. Others check that
 * HybridWebServiceInitConfig hands out one instance per service, and how CallbackWrapper moves the
 * HomeRepository listeners when a request finishes. The last checks that the serve-notice message
 * card is inflated detached and handles clicks like the normal card. The tests use shared
 * singletons such as DriverInfoService, CarStatusManager and HomeRepository's static listeners.
 */
package com.peltelin.driver.home

import android.widget.FrameLayout
import android.view.LayoutInflater
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.State
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.view.BaseRawActivity
import com.didichuxing.apollo.sdk.ToggleCenter
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.app.third.hybrid.HybridWebServiceInitConfig
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeNormalMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeServeNoticeMsgViewHolder
import com.peltelin.driver.home.model.HomePageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppPiecesTest {

    @Test
    fun apolloSendsTheDriverInfoAndRefreshesOnLoginChanges() {
        val heard = ArrayList<Boolean>()
        // Registered before login; each login change must notify it once, so login followed by
        // logout gives exactly two calls.
        ToggleManager.getInstance().getToggle("t_login", false, object : ToggleServiceProvider.OnToggleChangedListener {
            override fun onToggleChanged(toggle: com.didichuxing.apollo.sdk.IToggle) {
                heard.add(toggle.allow())
            }
        })
        DriverInfoService.getInstance().login("p1", null, "bj")
        // Fetching with no extra params shows the driver fields; an unset car level is an empty
        // string, not null.
        val params = ToggleCenter.fetch(emptyMap())
        assertEquals("", params["car_level"])
        assertEquals("bj", params["registered_city"])
        assertEquals("p1", params["pid"])
        DriverInfoService.getInstance().logout()
        assertEquals(2, heard.size)
        // After logout the pid key is absent.
        assertEquals(null, ToggleCenter.fetch(emptyMap())["pid"])
    }

    @Test
    fun hybridServicesAreMadeOnceEach() {
        val config = HybridWebServiceInitConfig()
        // Repeated calls to each getter must return the same instance.
        assertSame(config.getModeSettingService(), config.getModeSettingService())
        assertSame(config.getOnlineService(), config.getOnlineService())
        // The mode service writes through to BaseRawActivity's static mode.
        config.getModeSettingService().setMode(5)
        assertEquals(5, BaseRawActivity.getMode())
        // isOnline must follow CarStatusManager in both states; the loop ends offline.
        for (state in listOf(State.ONLINE, State.OFFLINE)) {
            CarStatusManager.getInstance().setState(state)
            assertEquals(state == State.ONLINE, config.getOnlineService().isOnline())
        }
    }

    /**
     * Counts closeAll calls and ignores onClose.
     */
    private class Listener : ChildBannerEventListener {
        var closed = 0
        override fun onClose(data: PopupBannerItem.Data) {}
        override fun closeAll() {
            closed++
        }
    }

    @Test
    fun callbackWrapperEndsTheRequestAndPromotesThePendingListener() {
        val pending = Listener()
        HomeRepository.activeListener = Listener()
        HomeRepository.pendingListener = pending
        // Unit marks 'callback never ran', which keeps it apart from a callback that ran and saw
        // null.
        var activeSeenInCallback: Any? = Unit
        CallbackWrapper(object : HomeRepository.Callback {
            override fun onRequestFinish(homePageInfo: HomePageInfo) {
                activeSeenInCallback = HomeRepository.activeListener
            }
        }).onRequestFinish(HomePageInfo())
        // Inside the wrapped callback no listener is active. Afterwards the pending listener is
        // promoted, pending is cleared, and the promoted listener's closeAll has run once.
        assertNull(activeSeenInCallback)
        assertSame(pending, HomeRepository.activeListener)
        assertNull(HomeRepository.pendingListener)
        assertEquals(1, pending.closed)
        // A null callback still ends the request; with nothing pending, the active listener
        // becomes null.
        CallbackWrapper(null).onRequestFinish(HomePageInfo())
        assertNull(HomeRepository.activeListener)
    }

    @Test
    fun serveNoticeCardIsInflatedDetachedAndClicksLikeTheNormalCard() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        // The card is built against root but not attached to it, so root stays empty and the view
        // has no parent.
        val holder = HomeServeNoticeMsgViewHolder.build(LayoutInflater.from(context), root)
        assertEquals(0, root.childCount)
        assertNull(holder.itemView.parent)
        val msg = HHHomeMsg().apply { msgId = "m1"; url = "https://example.org/notice" }
        // A click marks the message read, starts an activity for its url, and tracks the same
        // event id the normal card uses.
        holder.performCardClick(msg)
        assertTrue(msg.read)
        assertEquals("https://example.org/notice", shadowOf(context).nextStartedActivity.dataString)
        val event = Omega.getTrackedEvents().last()
        assertEquals(HomeNormalMsgViewHolder.EVENT_CARD_CLICK, event.eventId)
    }
}
