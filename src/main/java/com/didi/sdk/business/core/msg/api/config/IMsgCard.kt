/*
 * Extending Holder, each card supplies its view and binds data of any type.
 */
package com.didi.sdk.business.core.msg.api.config

/** A message card: its view and the message it shows. */
interface IMsgCard : Holder {
    fun bindData(data: Any?)
}
