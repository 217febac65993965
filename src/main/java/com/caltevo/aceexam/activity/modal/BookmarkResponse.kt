package com.caltevo.aceexam.activity.modal

/** A video's topics; duration is in seconds. */
data class BookmarkResponse(val data: List<Data>) {
    /**
     * One topic of the video: its title and its duration as text.
     */
    data class Data(val title: String, val duration: String)
}
