package com.didi.sdk.business.core.msg.api.model

/** The unread message count after it changed. */
class UnReadMsgCountChangedMsg(val count: Int)
