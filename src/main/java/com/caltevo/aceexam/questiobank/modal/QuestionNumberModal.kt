package com.caltevo.aceexam.questiobank.modal

/** One cell of the question-number strip: status 0 open, 1 correct, 2 wrong. */
data class QuestionNumberModal(val number: Int, var status: Int)
