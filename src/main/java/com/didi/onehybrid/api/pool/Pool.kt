/*
 * Generic object pool contract: acquire may return null, and release reports success as a Boolean.
 */
package com.didi.onehybrid.api.pool

/**
 * 对象池接口，可以实现自己的对象池，获取或释放对象
 */
interface Pool<T> {
    fun acquire(): T?
    fun release(instance: T): Boolean
    fun destroy(size: Int)
    fun size(): Int
}
