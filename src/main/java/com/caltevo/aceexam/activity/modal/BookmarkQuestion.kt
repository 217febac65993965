/*
 * Gson maps status, message and data onto differently named fields; the list starts empty and
 * stays so if "data" is absent.
 */
package com.caltevo.aceexam.activity.modal

import com.google.gson.annotations.SerializedName

class BookmarkQuestion {
    @SerializedName("status")
    var mBookmarkStatus: String? = null
    @SerializedName("message")
    var mBookmarkMsg: String? = null
    @SerializedName("data")
    var mQuestionList: ArrayList<QuestionBokkmarkdata> = ArrayList()
}
