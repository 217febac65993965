/*
 * Gson model for a response envelope carrying message, status and success strings alongside a
 * "data" array of TestListData entries.
 */
package com.caltevo.aceexam.questiobank.modal

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class FmgTestModel {
    @SerializedName("message")
    var mMsg: String? = null

    @SerializedName("status")
    var mStatus: String? = null

    @SerializedName("success")
    var mSuccess:String? = null

    /**
     * The list begins empty, so it is non-null until Gson fills it.
     */
    @SerializedName("data")
    var mTestListData = ArrayList<TestListData>()
}
