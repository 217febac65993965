/*
 * Pairs a question id with its nested question, which starts as an empty object rather than null.
 */
package com.caltevo.aceexam.activity.modal

import com.google.gson.annotations.SerializedName

class AllQuestionList {
    @SerializedName("question_id")
    var mQuestionId:String?=null

    @SerializedName("question")
    var mAllQuestion=AllBoookmarkQues()
}
