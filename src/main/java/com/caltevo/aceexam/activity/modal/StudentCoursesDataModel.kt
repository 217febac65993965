/*
 * One course entry; its completed and total test counts arrive as strings.
 */
package com.caltevo.aceexam.activity.modal

data class StudentCoursesDataModel(
    val id: Int,
    val image: String,
    val title: String,
    val testCompletedCount: String,
    val testTotalCount: String
)
