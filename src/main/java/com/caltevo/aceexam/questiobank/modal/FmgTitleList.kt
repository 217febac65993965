/*
 * Gson model pairing an id with a title, both nullable strings.
 */
package com.caltevo.aceexam.questiobank.modal

import com.google.gson.annotations.SerializedName

class FmgTitleList {
    @SerializedName("id")
    var mId : String? = null

    @SerializedName("title")
    var mTitle : String? = null

}
