/*
 * Email verification reply, carrying only an integer status code.
 */
package com.caltevo.aceexam.activity.modal

data class EmailVerifiyResponse(val status: Int)
