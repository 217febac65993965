/*
 * Progress reply: one entry per title with a whole-number percent.
 */
package com.caltevo.aceexam.activity.modal

data class OverAllProcessResponse(val data: List<Data>) {
    data class Data(val title: String, val percent: Int)
}
