/*
 * Models a video bookmark reply; nested Data carries status, user and video ids.
 */
package com.caltevo.aceexam.activity.modal

data class VideoBookmarkResponse(
    val `data`: Data,
    val message: String,
    val status: Int,
    val success: Boolean
) {
    data class Data(
        val status: String,
        val user_id: String,
        val video_id: String
    )
}
