/*
 * Shares one car-circle locator: callers take it from instance(), then call
 * getCarCircleServiceLocator(context) for a repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

abstract class UserExpCarCircleServiceLocator {

    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository

    companion object {
        private var instance: UserExpCarCircleServiceLocator? = null

        fun instance(): UserExpCarCircleServiceLocator {
            // The first call creates CarCircleServiceLocator; later calls return that same object,
            // because nothing else assigns instance.
            if (instance == null) {
                instance = CarCircleServiceLocator()
            }
            return instance!!
        }

    }


}
