/*
 * A titled list of bookmarked questions, serializable so it can be passed in intent extras.
 */
package com.caltevo.aceexam.mcqbookmark.modal

import com.caltevo.aceexam.activity.modal.AllQuestionList
import java.io.Serializable

class BookMarkListModal {
    data class Data(val title: String, val questionbookmark: ArrayList<AllQuestionList>) : Serializable
}
