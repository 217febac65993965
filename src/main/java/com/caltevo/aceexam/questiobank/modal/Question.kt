/*
 * Gson model grouping a "question" array of QuestinData with a separate "answerKeys" array of
 * AnswerKeyList, both starting empty.
 */
package com.caltevo.aceexam.questiobank.modal

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Question {
    @SerializedName("question")
    var mQuestionDataList = ArrayList<QuestinData>()

    @SerializedName("answerKeys")
    var mAnsKeysList = ArrayList<AnswerKeyList>()
}
