/*
 * Gson model for a response envelope whose message, status and success come as strings, with a
 * nested data object holding questions.
 */
package com.caltevo.aceexam.questiobank.modal

import com.google.gson.annotations.SerializedName

class FmgQuestionData {
    @SerializedName("message")
    var mMsg: String? = null

    @SerializedName("status")
    var mStatus: String? = null

    @SerializedName("success")
    var mSuccess: String? = null

    /**
     * Starts as an empty FmgTitleData rather than null.
     */
    @SerializedName("data")
    var mFmgData : FmgTitleData = FmgTitleData()
}
