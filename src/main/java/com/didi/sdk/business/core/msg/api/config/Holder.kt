/*
 * It gives the list the root view of a card to place on screen.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.View

/** A card's view in the message list. */
interface Holder {
    fun getItemView(): View
}
