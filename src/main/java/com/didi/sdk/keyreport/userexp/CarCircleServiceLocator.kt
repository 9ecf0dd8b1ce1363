/*
 * Concrete car-circle locator that UserExpCarCircleServiceLocator.instance() creates; each call
 * asks NetworkParameter for a CarCircleApi bound to a fixed base address and wraps it in a new
 * repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.CarCircleApi
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

class CarCircleServiceLocator: UserExpCarCircleServiceLocator() {

    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        val api =
            NetworkParameter.createCarCircleApi(context, CarCircleApi::class.java, "https://lambda.example/")
        return UserExpCarCircleRepository(api)
    }
}
