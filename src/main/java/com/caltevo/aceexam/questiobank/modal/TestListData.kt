/*
 * Gson model of one test: its id, title and duration as strings, each null when absent.
 */
package com.caltevo.aceexam.questiobank.modal

import com.google.gson.annotations.SerializedName

class TestListData {
    @SerializedName("id")
    var mTestId: String? = null
    @SerializedName("title")
    var mTitle: String? = null
    @SerializedName("duration")
    var mDuration: String? = null
}
