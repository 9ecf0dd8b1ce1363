/*
 * Lets an implementer receive a PublishSubject carrying only IManagerIntent subtypes.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

/**
 * 数据传输通道设置
 */
interface IPublishSubject<T : IManagerIntent> {
    /**
     * A PublishSubject delivers only items emitted after a subscriber subscribes.
     */
    fun setPublishSubject(subject: PublishSubject<T>)
}
