/*
 * Maps an unbookmark reply's success flag and message, both kept as nullable strings.
 */
package com.caltevo.aceexam.activity.modal

import com.google.gson.annotations.SerializedName

class UnBookmarkResponse {
    @SerializedName("success")
    var mSuccess: String? = null

    @SerializedName("message")
    var mMsg: String? = null
}
