/*
 * One answer option, holding its id and option text as nullable strings read by Gson.
 */
package com.caltevo.aceexam.activity.modal

import com.google.gson.annotations.SerializedName

class AnswerListData{
    @SerializedName("id")
    var mAnswerId:String?=null

    @SerializedName("options")
    var mAnsOption:String?=null
}
