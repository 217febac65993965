package com.caltevo.aceexam.activity

/**
 * The result of a bookmarked-questions practice: correct, incorrect and skipped.
 */
class QuestionbankreviewActivity : ReviewActivity()
