/*
 * Plain value holder for one coupon's code, price and validation text.
 */
package com.caltevo.aceexam.activity.modal

data class CouponDetail (
    var coupon_code: String,
    var price: String,
    var validation: String
    )
