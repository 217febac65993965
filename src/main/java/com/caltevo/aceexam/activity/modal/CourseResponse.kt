/*
 * Models a course-list response: a list of Data entries plus a message, a numeric status and a
 * boolean success flag.
 */
package com.caltevo.aceexam.activity.modal

data class CourseResponse(
    val data: List<Data>,
    val message: String,
    val status: Int,
    val success: Boolean
) {
    /**
     * Per-course record in which the test counts are strings, while chapterCount and bookmarkCount
     * are Ints.
     */
    data class Data(
        val chapterCount: Int,
        val bookmarkCount: Int,
        val created_at: String,
        val description: String,
        val id: Int,
        val image: String,
        val status: Int,
        val teacher_id: Int,
        val title: String,
        val updated_at: String,
        val testTotalCount: String,
        val testCompletedCount: String
    )
}
