/*
 * Registers a callback under the name "hummerx" that passes whatever the engine hands it to
 * JsBridgeModules.registerModules.
 */
package com.didi.casper.hummermodule

import com.didi.casper.core.engine.CasperEngine
import com.didi.hummer.bridge.JsBridgeModules

/** Hummer 组件注册: every Hummer context the Casper engine creates gets the hummerx components and their bridge script. */
class CasperHummerModule {
    fun register() {
        CasperEngine.registerHummerModule("hummerx") { JsBridgeModules.registerModules(it) }
    }
}
