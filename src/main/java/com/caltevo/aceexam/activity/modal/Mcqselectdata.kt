/*
 * Immutable holders for a status code, a message and a list of question records, each question
 * nesting its answer options and marked answers, tied together by question ids and selected option
 * ids.
 */
package com.caltevo.aceexam.activity.modal

data class Mcqselectdata(
    val data: List<Data>,
    val message: String,
    val status: Int
) {
    data class Data(
        val answer_marked: List<AnswerMarked>,
        val answers: List<Answer>,
        val created_at: String,
        val date: String,
        val explaination: String,
        val id: Int,
        val selected_option_id:Int,
        val lang: String,
        val question: String,
        val updated_at: String
    ) {
        /**
         * Each entry pairs a user_id and a question_id with a selected_option_id.
         */
        data class AnswerMarked(
            val created_at: String,
            val date: String,
            val id: Int,
            val question_id: Int,
            val selected_option_id: Int,
            val updated_at: String,
            val user_id: Int
        )

        data class Answer(
            val created_at: String,
            val id: Int,
            val is_correct: Int,
            val options: String,
            val question_id: Int,
            val updated_at: String
        )
    }
}
