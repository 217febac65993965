package com.caltevo.aceexam.questiobank.modal

/** A subject's bookmarked questions; status is the user's bookmark of the question (1 bookmarked). */
data class QuestiontestResponseNew(val status: Int, val data: List<Data>) {
    data class Data(
        val questionid: Int,
        val question: String,
        val explaination: String?,
        var status: Int,
        val answers: List<Answer>
    ) {
        data class Answer(val id: Int, val options: String, val is_correct: Int)
    }
}
