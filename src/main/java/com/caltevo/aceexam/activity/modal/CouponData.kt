/*
 * Holds a coupon-list response, with Gson mapping the JSON keys status, data, success and message
 * onto these fields.
 */
package com.caltevo.aceexam.activity.modal

import com.google.gson.annotations.SerializedName

class CouponData {

    @SerializedName("status")
    var mStatus: String? = null

    /**
     * Starts empty, so an absent data key leaves an empty list.
     */
    @SerializedName("data")
    var mCourseDataList: ArrayList<CouponsListDetail> = ArrayList()

    @SerializedName("success")
    var mSuccess: String? = null

    @SerializedName("message")
    var mMsg: String? = null
}
