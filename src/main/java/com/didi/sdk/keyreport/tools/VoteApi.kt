package com.didi.sdk.keyreport.tools

/** Retrofit API of votes on reported road events. */
interface VoteApi
