package com.caltevo.aceexam.Model

/** One test of a subject. */
data class AllTestDataModel(val id: String, val title: String, val duration: String?)
