package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.UserParticipationApi

/** User-experience data reached through the UserParticipationApi client. */
class UserExpCommentRepository(val api: UserParticipationApi)
