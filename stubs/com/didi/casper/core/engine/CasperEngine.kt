// Stand-in for the Casper dynamic-card engine: keeps its init config, registered services and Hummer
// context set-ups, and runs those set-ups on each Hummer context it creates.
package com.didi.casper.core.engine

import com.didi.casper.core.config.CasperInitConfig
import com.didi.hummer.context.HummerContext

object CasperEngine {
    var config: CasperInitConfig? = null
        private set
    val services = HashMap<Class<*>, Any>()
    private val hummerSetups = LinkedHashMap<String, (HummerContext) -> Unit>()

    fun init(config: CasperInitConfig) {
        this.config = config
    }

    fun <T : Any> registerService(service: T, clazz: Class<T>) {
        services[clazz] = service
    }

    /** Runs [setup] on every Hummer context created from now on; a later set-up under the same name replaces it. */
    fun registerHummerModule(name: String, setup: (HummerContext) -> Unit) {
        hummerSetups[name] = setup
    }

    fun createHummerContext(): HummerContext {
        val context = HummerContext()
        hummerSetups.values.forEach { it(context) }
        return context
    }
}
