/*
 * Holds the student verification state. refreshUser fetches student info, posts
 * User.instance.isStudent() to verified on success, and calls the callback on both success and
 * failure.
 */
package com.cf.scan.modules.student

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login3.UnbindCallback
import com.cf.scan.user.User
import com.cf.scan.user.UserBehavior

class StudentMainViewModel : ViewModel() {
    val verified = MutableLiveData<Boolean>()
    fun refreshUser(callback: () -> Unit) {
        UserBehavior.instance.fetchStudentInfo(object : UnbindCallback {
            override fun onSuccess() {
                // postValue delivers on the main thread later, so observers may see the new value
                // after callback has run.
                verified.postValue(User.instance.isStudent())
                callback()
            }

            override fun onFailure(code: Int, message: String?) {
                callback()
            }
        })
    }
}
