/*
 * Models a bookmarked-video list response as nested immutable data classes. The top level holds
 * status fields, a message, two path strings and a list of Data entries, and each Data entry
 * embeds one VideoContent.
 */
package com.caltevo.aceexam.activity.modal

data class Videobookmarklist(
    val `data`: List<Data>,
    val message: String,
    val path: String,
    val pathThumbnail: String,
    val status: Int,
    val success: Boolean
) {
    /**
     * Flags such as completed and status_videoBookmarked are plain Int values, and no range is
     * enforced here.
     */
    data class Data(
        val avgRating: String,
        val completed: Int,
        val created_at: String,
        val id: Int,
        val status: Int,
        val status_videoBookmarked: Int,
        val updated_at: String,
        val user_id: Int,
        val video_content: VideoContent,
        val video_id: Int
    ) {
        /**
         * name, thumbnail and the videobookmark items are typed Any, so callers must cast them
         * before use.
         */
        data class VideoContent(
            val course_id: Int,
            val created_at: String,
            val description: String,
            val duration: String,
            val id: Int,
            val is_featured: Int,
            val level_id: Int,
            val name: Any,
            val paid: Int,
            val search_words: String,
            val status: Int,
            val teacher_id: Int,
            val thumbnail: Any,
            val title: String,
            val updated_at: String,
            val teacher_name: String,
            val teacher_department: String,
            val videobookmark: List<Any>
        )
    }
}
