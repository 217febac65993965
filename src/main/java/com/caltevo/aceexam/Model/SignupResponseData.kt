/*
 * Signup reply: an integer status plus the new user's id, name, mobile, email and otp.
 */
package com.caltevo.aceexam.Model

data class SignupResponseData(val status: Int, val data: Data) {
    data class Data(val user_id: String, val name: String, val mobile: String, val email: String, val otp: String)
}
