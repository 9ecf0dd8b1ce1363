/*
 * Shares one participation locator: instance() supplies it, and
 * getUserParticipationServiceLocator(context) then yields a UserEXPRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

abstract class UserParticipationServiceLocator {

    abstract fun getUserParticipationServiceLocator(context: Context): UserEXPRepository

    companion object {
        private var instance: UserParticipationServiceLocator? = null

        fun instance(): UserParticipationServiceLocator {
            // DefaultServiceLocator is made on the first call only; instance is private and never
            // cleared, so every later call returns it.
            if (instance == null) {
                instance = DefaultServiceLocator()
            }
            return instance!!
        }

    }


}
