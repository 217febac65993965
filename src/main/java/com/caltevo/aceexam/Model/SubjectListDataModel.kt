package com.caltevo.aceexam.Model

/** One subject that holds bookmarked questions. */
data class SubjectListDataModel(val id: String, val title: String)
