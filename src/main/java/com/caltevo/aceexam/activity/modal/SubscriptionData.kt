/*
 * Holds one subscription record that Gson fills from the JSON keys named in each annotation; every
 * field is a nullable String, so a missing key leaves null.
 */
package com.caltevo.aceexam.activity.modal

import com.google.gson.annotations.SerializedName

class SubscriptionData {
    @SerializedName("id")
    var mId: String? = null

    @SerializedName("user_id")
    var mUserId: String? = null

    @SerializedName("plan_id")
    var mPlanId: String? = null

    @SerializedName("q_bank")
    var mQBank: String? = null

    @SerializedName("test_series")
    var mTestSeries: String? = null

    @SerializedName("video_classes")
    var mVideoClasses: String? = null

    @SerializedName("valid_till")
    var mValidTill: String? = null

    /**
     * This is the record's own status, separate from the response-level one.
     */
    @SerializedName("status")
    var mDataStatus: String? = null
}
