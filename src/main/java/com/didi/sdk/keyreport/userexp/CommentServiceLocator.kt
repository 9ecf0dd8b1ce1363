/*
 * Concrete comment locator that UserExpCommentServiceLocator.instance() creates and then keeps
 * returning.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.UserParticipationApi
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

class CommentServiceLocator: UserExpCommentServiceLocator() {
    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        // NetworkParameter builds the UserParticipationApi for a fixed base address, and every
        // call wraps it in a new UserExpCommentRepository.
        val api =
            NetworkParameter.createUserParticipationApi(context, UserParticipationApi::class.java, "https://eco-map.example/")
        return UserExpCommentRepository(api)
    }

}
