/*
 * Describes one coupon entry inside the data list of CouponData. Gson fills each nullable string
 * from its JSON key, and a missing key leaves that field null.
 */
package com.caltevo.aceexam.activity.modal

import com.google.gson.annotations.SerializedName

class CouponsListDetail {

    @SerializedName("id")
    var mId: String? = null

    @SerializedName("code")
    var mCoupon: String? = null

    @SerializedName("valid_for")
    var mValidFor: String? = null

    @SerializedName("amount")
    var mAmount: String? = null

    @SerializedName("person")
    var mPerson: String? = null

    @SerializedName("partner")
    var mPartner: String? = null


    /**
     * Kept as raw text, with no date parsing done here.
     */
    @SerializedName("valid_till")
    var mValidTill: String? = null
}
