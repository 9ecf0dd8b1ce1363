package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.CarCircleApi

/** User-experience data reached through the CarCircleApi client. */
class UserExpCarCircleRepository(val api: CarCircleApi)
