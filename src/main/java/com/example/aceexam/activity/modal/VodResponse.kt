/*
 * Immutable response model: a status and message wrap a Data block holding a base path and a list
 * of Video records, each carrying its course and teacher details.
 */
package com.example.aceexam.activity.modal

import com.caltevo.aceexam.activity.modal.VideoListResponse

import java.util.ArrayList

data class VodResponse(val data: Data, val message: String, val status: Int) {

    data class Data(
        val base_path: String,
        val videos: ArrayList<Video>,

        ) {

        /**
         * bookmarked is a String while completed, paid and status_videoBookmarked are Int, so
         * comparisons must match each field's type.
         */
        data class Video(

            val course_id: Int,

            val created_at: String,
            val description: String,
            val bookmarked: String,

            val id: Int,
            val course: Course,
            val completed: Int,
            val duration: String,
            val avgRating: Float,
            val paid: Int,
            val status_videoBookmarked: Int,
            val level_id: Int,
            val teacher: VideoListResponse.Teacher,
            val teacher_education: VideoListResponse.TeacherEducation,
            val thumbnail: String,
            val thumbnail_2: String,
            val name: String,
            val search_words: String,
            val status: Int,
            val title: String,
            val updated_at: String
        ) {

            /**
             * Course is not a data class, so equality is by identity, and with no constructor
             * parameter a constructed instance always has an empty title.
             */
            class Course {
                val title: String = ""
            }



        }

    }

}
