/*
 * Holds a question's text and its answer options; Gson fills both, and answers start as an empty
 * list.
 */
package com.caltevo.aceexam.activity.modal

import com.google.gson.annotations.SerializedName

class AllBoookmarkQues{
    @SerializedName("question")
    var mQuestion:String?=null

    @SerializedName("answers")
    var mAnsweList=ArrayList<AnswerListData>()
}
