package com.didi.sdk.foundation.net

/** Callback of a message-centre data load; answered like any driver-API request. */
interface NetCallback<T> : NetRequestCallback<T>
