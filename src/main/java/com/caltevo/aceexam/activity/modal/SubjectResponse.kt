/*
 * Each chapter's integer id is turned into a string extra by ClassesdropAdapter.
 */
package com.caltevo.aceexam.activity.modal

/** A subject's chapters. */
data class SubjectResponse(val data: List<Data>) {
    data class Data(val id: Int, val title: String, val description: String)
}
