/*
 * Mirrors the video list reply. The paid, completed and status_videoBookmarked flags are integers,
 * while duration, rating and thumbnail are strings.
 */
package com.caltevo.aceexam.activity.modal

/** A chapter's videos. Teacher and TeacherEducation are shared with VodResponse. */
data class VideoListResponse(val data: List<Data>) {
    data class Data(
        val id: Int,
        val title: String,
        val description: String,
        val duration: String,
        val paid: Int,
        val completed: Int,
        val avgRating: String,
        val thumbnail: String,
        val name: String,
        val status_videoBookmarked: Int,
        val teacher: Teacher,
        val teacher_education: TeacherEducation
    )

    data class Teacher(val name: String)

    /**
     * Shared with VodResponse, so a change to its fields affects both replies.
     */
    data class TeacherEducation(val logo: String, val department: String, val qualification: String)
}
