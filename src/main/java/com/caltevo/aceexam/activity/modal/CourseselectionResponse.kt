/*
 * Models a course-selection response with the same envelope as CourseResponse but a different
 * per-course shape.
 */
package com.caltevo.aceexam.activity.modal

data class CourseselectionResponse(
    val data: List<Data>,
    val message: String,
    val status: Int,
    val success: Boolean
) {
    /**
     * Adds paid as an Int and lacks the test-count fields of CourseResponse.Data.
     */
    data class Data(
        val bookmarkCount: Int,
        val chapterCount: Int,
        val created_at: String,
        val description: String,
        val id: Int,
        val image: String,
        val paid: Int,
        val status: Int,
        val teacher_id: Int,
        val title: String,
        val updated_at: String
    )
}
