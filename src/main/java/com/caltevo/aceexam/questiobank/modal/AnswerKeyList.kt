/*
 * Gson model for one answer option, holding its id, option text and correctness flag, all as
 * nullable strings.
 */
package com.caltevo.aceexam.questiobank.modal

import com.google.gson.annotations.SerializedName

class AnswerKeyList {
    @SerializedName("id")
    var mAnsId: String? = null

    @SerializedName("options")
    var mAnsOptions: String? = null

    @SerializedName("is_correct")
    var mIsCorrect: String? = null
}
