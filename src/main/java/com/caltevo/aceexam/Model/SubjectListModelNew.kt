/*
 * Wraps a string status with the subjects that hold bookmarked questions.
 */
package com.caltevo.aceexam.Model

data class SubjectListModelNew(val status: String, val data: List<SubjectListDataModel>)
