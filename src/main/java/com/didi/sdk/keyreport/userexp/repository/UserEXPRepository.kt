package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.VoteApi

/** User-experience data reached through the VoteApi client. */
class UserEXPRepository(val api: VoteApi)
