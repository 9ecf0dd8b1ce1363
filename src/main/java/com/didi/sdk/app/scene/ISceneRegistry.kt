package com.didi.sdk.app.scene

/**
 * 场景注册表
 */
interface ISceneRegistry {

    /**
     * 场景集合
     */
    fun getSceneMap(): Map<Class<*>, Scene>

}
