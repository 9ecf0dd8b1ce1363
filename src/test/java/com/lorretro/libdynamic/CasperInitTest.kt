/*
 * Checks the dynamic-page set-up. Start-up has already initialised CasperEngine with the
 * application, an app id and the Kf protocol implementations. CasperInitHelper.init can run again
 * without doubling the Hummer bridge, and the cache preload it triggers runs later on the main
 * looper. ActivityStackMonitor is tested on its own: it reports the activity stack, and whether
 * the app is in the foreground, each time an activity changes.
 */
package com.lorretro.libdynamic

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.util.SparseArray
import com.didi.casper.core.base.protocol.CABaseProtocol
import com.didi.casper.core.base.protocol.CAConfigProtocol
import com.didi.casper.core.engine.CasperEngine
import com.didi.casper.core.fragment.CAFragmentProtocol
import com.didi.casper.core.loader.cache.CasperCacheLoader
import com.didi.casper.core.network.protocol.CANetworkProtocol
import com.didi.hummer.bridge.JsBridgeModules
import com.didi.hummerx.comp.*
import com.lorretro.libdynamic.casper.*
import com.lorretro.libdynamic.casper.init.CasperInitHelper
import com.lorretro.libdynamic.monitor.ActivityChangeListener
import com.lorretro.libdynamic.monitor.ActivityStackMonitor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CasperInitTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun startUpInitsCasperAndEachHummerContextGetsTheBridge() {
        // The application's own start-up sets this, not the test, and the !! fails at once if it
        // didn't.
        val config = CasperEngine.config!!
        assertSame(app, config.application)
        assertTrue(config.appConfig.casperAppId.isNotEmpty())
        assertTrue(CasperEngine.services[CABaseProtocol::class.java] is KfCasperBaseProtocol)
        assertTrue(CasperEngine.services[CANetworkProtocol::class.java] is KfCasperNetwork)
        assertTrue(CasperEngine.services[CAFragmentProtocol::class.java] is KfCasperFragment)
        // The config protocol's own config also points at the application.
        assertSame(app, (CasperEngine.services[CAConfigProtocol::class.java] as KfCasperConfigProtocol).config.application)

        CasperInitHelper.init(KfDynamicConfig(app)) // a second init keeps one bridge per context
        val context = CasperEngine.createHummerContext()
        // Fourteen modules in this fixed order; any reordering or extra registration fails the
        // test.
        assertEquals(
            listOf(
                ImagePickerModule::class.java, PhoneModule::class.java, CacheModule::class.java, UniPayModule::class.java,
                KopHttpClientModule::class.java, WheelViewModule::class.java, LoggerModule::class.java,
                PhotoViewerModule::class.java, BannerModule::class.java, BottomSheetDialogModule::class.java,
                OmegaModule::class.java, ApolloModule::class.java, CleanerModule::class.java, HttpClientModule::class.java
            ),
            context.modules.map { it.javaClass })
        // There is one script entry, holding the bridge script and its name, even after two inits.
        assertEquals(1, context.scripts.size)
        assertEquals(JsBridgeModules.bridgeScript, context.scripts[0][0])
        assertEquals("hummerx.js", context.scripts[0][1])
    }

    @Test
    fun appIdDefaultsToEmptyAndCacheIsPreloadedOnMain() {
        // An app id that is given is used as it is.
        CasperInitHelper.init(KfDynamicConfig(app, KfDynamicConfig.CasperConfig("abc")))
        assertEquals("abc", CasperEngine.config!!.appConfig.casperAppId)

        // Idling first lets any preload posted by the init above run, so it isn't counted in
        // before.
        shadowOf(Looper.getMainLooper()).idle()
        val before = CasperCacheLoader.preloadCount
        // A null app id becomes an empty string, and a null application stays null.
        CasperInitHelper.init(KfDynamicConfig(null, KfDynamicConfig.CasperConfig(null)))
        assertEquals("", CasperEngine.config!!.appConfig.casperAppId)
        assertNull(CasperEngine.config!!.application)
        // init doesn't preload on the calling thread; the count only moves once the main looper is
        // idled.
        assertEquals(before, CasperCacheLoader.preloadCount)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, CasperCacheLoader.preloadCount)
    }

    @Test
    fun activityMonitorReportsStackAndForeground() {
        val calls = ArrayList<Pair<List<String>, Boolean>>()
        // The listener receives the stack as a SparseArray. It is flattened to class names in
        // index order and paired with the foreground flag.
        ActivityStackMonitor.instance.register(app, object : ActivityChangeListener {
            override fun onActivityChanged(stack: SparseArray<String>, isForeground: Boolean) {
                calls.add((0 until stack.size()).map { stack.valueAt(it) } to isForeground)
            }
        })
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(listOf(Activity::class.java.name) to true, calls.last())
        // Pausing and stopping the only activity sends the app to the background, while its entry
        // stays on the stack.
        controller.pause().stop()
        assertEquals(listOf(Activity::class.java.name) to false, calls.last())
        controller.destroy()
        Robolectric.buildActivity(Activity::class.java).setup() // the destroyed one has left the stack
        assertEquals(listOf(Activity::class.java.name) to true, calls.last())
    }
}
