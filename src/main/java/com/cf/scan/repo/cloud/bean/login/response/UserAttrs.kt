/*
 * Stays -1 when the key is missing, but becomes null on an explicit JSON null.
 */
package com.cf.scan.repo.cloud.bean.login.response

import com.google.gson.annotations.SerializedName

class UserAttrs {

    @SerializedName("search_question_switch")
    var searchQuestionSwitch: Int? = -1
}
