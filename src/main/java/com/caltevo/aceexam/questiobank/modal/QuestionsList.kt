/*
 * Gson fills mQuestionData from the JSON "question" field; if that field is absent, the default
 * Question() stays.
 */
package com.caltevo.aceexam.questiobank.modal

import com.google.gson.annotations.SerializedName

class QuestionsList {
    @SerializedName("question")
    var mQuestionData: Question = Question()
}
