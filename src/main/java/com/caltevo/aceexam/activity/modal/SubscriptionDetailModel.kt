/*
 * Maps a subscription response to Gson fields, with its records under the data key.
 */
package com.caltevo.aceexam.activity.modal

import com.google.gson.annotations.SerializedName

class SubscriptionDetailModel {
    @SerializedName("message")
    var mMsg: String? = null

    @SerializedName("status")
    var mStatus: String? = null

    @SerializedName("success")
    var mSuccess: String? = null

    /**
     * Stays an empty list when the data key is absent.
     */
    @SerializedName("data")
    var mSubscriptionDataList: ArrayList<SubscriptionData> = ArrayList()
}
