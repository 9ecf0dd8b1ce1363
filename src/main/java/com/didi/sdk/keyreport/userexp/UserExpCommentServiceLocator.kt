/*
 * Shares one comment locator: callers get it from instance(), then ask
 * getCommentServiceLocator(context) for a repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

abstract class UserExpCommentServiceLocator {

    abstract fun getCommentServiceLocator(context: Context): UserExpCommentRepository

    companion object {
        private var instance: UserExpCommentServiceLocator? = null

        fun instance(): UserExpCommentServiceLocator {
            // Only the first call builds CommentServiceLocator; instance is private and never
            // reset, so later calls reuse it.
            if (instance == null) {
                instance = CommentServiceLocator()
            }
            return instance!!
        }

    }


}
