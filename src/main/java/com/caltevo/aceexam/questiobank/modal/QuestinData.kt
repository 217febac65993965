/*
 * Gson model for one question's id, text and explanation, each a nullable string left null when
 * its key is absent.
 */
package com.caltevo.aceexam.questiobank.modal

import com.google.gson.annotations.SerializedName

class QuestinData {

    @SerializedName("explanation")
    var mFmgExplanation: String? = null

    @SerializedName("question")
    var mFmgQuestion: String? = null

    @SerializedName("id")
    var mQuesId: String? = null
}
