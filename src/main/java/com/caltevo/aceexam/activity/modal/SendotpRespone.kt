/*
 * Reply to sending an OTP: integer status plus a message.
 */
package com.caltevo.aceexam.activity.modal

data class SendotpRespone(val status: Int, val message: String)
