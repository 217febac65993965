/*
 * Exam list reply; each entry pairs an integer id with a title.
 */
package com.caltevo.aceexam.activity.modal

data class ExamsList(val data: List<Data>) {
    data class Data(val id: Int, val title: String)
}
