/*
 * Gson model wrapping the "questions" JSON array as a list of QuestionsList, initially empty.
 */
package com.caltevo.aceexam.questiobank.modal

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class FmgTitleData {
    @SerializedName("questions")
    var mQuesList = ArrayList<QuestionsList>()
}
