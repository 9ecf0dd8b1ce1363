package com.didi.sdk.keyreport.tools

/** Retrofit API of comments on reported road events. */
interface UserParticipationApi
