/*
 * Gson-mapped bookmark record: each JSON key fills a nullable string field or the question list.
 */
package com.caltevo.aceexam.activity.modal

import com.google.gson.annotations.SerializedName

class QuestionBokkmarkdata {
    @SerializedName("questionbookmark")
     var mQuesBookmark: ArrayList<AllQuestionList> = arrayListOf<AllQuestionList>()
    @SerializedName("description")
     var mDescription: String? = null
    @SerializedName("title")
     var mTitle: String? = null
    @SerializedName("image")
     var mImage: String? = null
    @SerializedName("id")
     var mBookmarkId: String? = null
    @SerializedName("teacher_id")
     var mTeacherId: String? = null
}
