/*
 * Pearls reply: an integer status plus each pearl's title and description.
 */
package com.caltevo.aceexam.activity.modal

data class AllperalResponse(val status: Int, val data: List<Data>) {
    data class Data(val title: String, val description: String)
}
