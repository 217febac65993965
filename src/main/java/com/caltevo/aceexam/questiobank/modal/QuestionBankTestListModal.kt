package com.caltevo.aceexam.questiobank.modal

/** Questions of the custom module, each with its four answers. */
data class QuestionBankTestListModal(val status: Int, val data: Data) {
    /**
     * There is no SerializedName, so Gson maps each field by its own name, and the names must
     * match the JSON keys.
     */
    data class Data(val questionlist: ArrayList<Questionlist>) {
        data class Questionlist(val questionset: List<Questionset>)

        data class Questionset(val id: Int, val question: String, val explaination: String?, val answers: List<Answer>)

        data class Answer(val id: Int, val options: String, val is_correct: Int)
    }
}
