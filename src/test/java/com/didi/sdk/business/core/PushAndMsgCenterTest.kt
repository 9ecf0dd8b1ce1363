/*
 * Covers the push dispatch in BusinessServiceProxy and the message-center setup. Pushes arrive as
 * Intents. Binary pushes carry an outer message type plus BinaryMsg bytes that wrap an encoded
 * protobuf payload; DMC pushes carry a JSON string with a type and data. The tests check that
 * listeners receive only their own kind of message and stop receiving after unregister. They also
 * check that MsgCenterManager hands its config to the provider, and that MsgBoxActivity shows the
 * tabs its net listener returns. setUp initialises MsgCenter with the test application and clears
 * toggles.
 */
package com.didi.sdk.business.core

import android.app.Application
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.push.channel.PushChannel
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.push.BusinessServiceProxy
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.util.DispatchDialogUtils
import com.didi.sdk.business.core.msg.MsgBusinessServiceProviderImpl
import com.didi.sdk.business.core.msg.api.MsgCenterManager
import com.didi.sdk.business.core.msg.api.config.CacheManager
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.MsgCenter
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.broadorder.DriverNewOrderComingListener
import com.didi.sdk.protobuf.BinaryMsg
import com.didichuxing.apollo.sdk.ToggleCenter
import com.squareup.wire.Message
import okio.ByteString
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushAndMsgCenterTest {
    private lateinit var app: Application
    /**
     * A getter, so every use reads the current singleton.
     */
    private val proxy get() = BusinessServiceProxy.getInstance()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        ContextProviderService.appContext = app
        MsgCenter.initialize(app)
        ToggleCenter.clear()
    }

    /**
     * Wraps the encoded payload in a BinaryMsg tagged with the push message type's value and an
     * empty third field, then dispatches it under the given outer message type.
     */
    private fun binaryPush(msgType: Int, type: PushMessageType, payload: Message<*, *>) = proxy.dispatch(
        Intent().putExtra(PushChannel.EXTRA_MSG_TYPE, msgType).putExtra(
            PushChannel.EXTRA_BYTES, BinaryMsg(type.value, ByteString.of(*payload.encode()), ByteString.EMPTY).encode()
        )
    )

    @Test
    fun broadOrderListenersGetOnlyTheirOwnDecodedPayload() {
        val got = ArrayList<String?>()
        val listener = object : DriverNewOrderComingListener() {
            override fun onReceive(msg: DriverNewOrderComingReq) {
                got.add(msg.oid)
            }
        }
        proxy.register(listener)
        // Only o1 arrives: o2 has another push type, o3 another outer message type, and o4 is sent
        // after unregister.
        val app = MsgType.kMsgTypeAppPushMessageReq.value
        binaryPush(app, PushMessageType.kPushMessageTypeDriverNewOrderComingReq, DriverNewOrderComingReq("o1", ByteString.EMPTY))
        binaryPush(app, PushMessageType.kPushMessageTypeDriverOrderCancelledReq, DriverOrderCancelledReq("o2", ByteString.EMPTY))
        binaryPush(app + 1, PushMessageType.kPushMessageTypeDriverNewOrderComingReq, DriverNewOrderComingReq("o3", ByteString.EMPTY))
        proxy.unregister(listener)
        binaryPush(app, PushMessageType.kPushMessageTypeDriverNewOrderComingReq, DriverNewOrderComingReq("o4", ByteString.EMPTY))
        assertEquals(listOf("o1"), got)
    }

    @Test
    fun dmcPushesReachListenersOfTheirTypeParsedIntoTheListenersPayload() {
        val got = ArrayList<DmcMsg<DispatchDmcData.Data>>()
        proxy.register(object : DmcDiPushListener<DispatchDmcData.Data> {
            override fun getTargetMsgTypes() = intArrayOf(7)
            override fun onReceived(dmcMsg: DmcMsg<DispatchDmcData.Data>) {
                got.add(dmcMsg)
            }
        })
        // hookInfoJson holds JSON as a string, not as an object, so getDmcHookInfo has to parse it
        // again from the received data.
        val hook = JSONObject().put("hookInfoJson", """{"dialogInfo":{"title":"Slow down"}}""")
        // The type 8 push is ignored because the listener asked only for type 7.
        proxy.dispatch(Intent().putExtra(PushChannel.EXTRA_DMC, JSONObject().put("type", 8).put("data", hook).toString()))
        proxy.dispatch(Intent().putExtra(PushChannel.EXTRA_DMC, JSONObject().put("type", 7).put("data", hook).toString()))
        assertEquals(1, got.size)
        assertEquals("Slow down", DispatchDialogUtils.getDmcHookInfo(got[0])?.title)
        // send returns a non-null result for an outgoing protobuf message.
        assertNotNull(proxy.send(MsgType.kMsgTypeAppPushMessageReq, DriverOrderCancelledReq("o", ByteString.EMPTY)))
    }

    @Test
    fun msgCenterHandsTheConfigToTheSpiBackEnd() {
        // The new-version flag is false at first and reads true once the
        // hhdriver_swich_msgcenter_new toggle is on and init has run.
        assertFalse(MsgCenterManager.getInstance().isNewVersion())
        ToggleCenter.setToggle("hhdriver_swich_msgcenter_new", true, null)
        val callback = object : IBusinessFunction {
            override fun isOnline() = true
            override fun isSwitchOn() = false
            override fun onStateChanged(jsonObject: JSONObject) {}
            override fun onCallStatus(event: String?, extra1: Int?, extra2: String?, extra3: String?) {}
            override fun onAudioEvent(audioId: String?, audioType: String?, level: Int?, scenes: String?) {}
        }
        // init passes the config's callback to the provider unchanged, and MsgCenter's context
        // stays the application from setUp.
        MsgCenterManager.getInstance().init(
            MsgCenterConfig.Builder().setMsgCallback(callback).build()
        )
        val provider = MsgCenterManager.getInstance().provider as MsgBusinessServiceProviderImpl
        assertSame(callback, provider.getBusinessFunction())
        assertTrue(MsgCenterManager.getInstance().isNewVersion())
        assertTrue(provider.isNewVersionApollo())
        assertSame(app, MsgCenter.context)
    }

    @Test
    fun newMsgBoxShowsTheTabsItLoads() {
        // The net listener answers at once through the callback and puts the version it was called
        // with into the tab title, so "Notices v2" shows that the box asks for version 2.
        MsgCenterManager.getInstance().init(MsgCenterConfig.Builder().setNetEventListener { _, _, version, cb ->
            @Suppress("UNCHECKED_CAST")
            (cb as NetCallback<PagerInfo>).onReceiveResponse("box", PagerInfo().apply {
                tabs = listOf(PagerInfo.Tab().apply { title = "Notices v$version" })
            })
        }.build())
        // The first content child is a LinearLayout whose first child shows the first tab title;
        // the loaded tabs are also kept in CacheManager's tab cache.
        val box = Robolectric.buildActivity(MsgBoxActivity::class.java).setup().get()
        val content = box.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        assertEquals("Notices v2", (content.getChildAt(0) as TextView).text.toString())
        assertEquals("Notices v2", CacheManager.getInstance().tabCache[0].title)
    }
}
