/*
 * Concrete locator behind UserParticipationServiceLocator.instance(); every call gets a VoteApi
 * from NetworkParameter for a fixed base address and returns a new UserEXPRepository around it.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.VoteApi
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

class DefaultServiceLocator: UserParticipationServiceLocator() {
    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        val api = NetworkParameter.createVoteApi(context, VoteApi::class.java, "https://map-poi.example")
        return UserEXPRepository(api)
    }

}
