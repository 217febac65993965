/*
 * Wraps a success flag, held as a string, with the subject's tests.
 */
package com.caltevo.aceexam.Model

data class AllTestModel(val success: String, val data: List<AllTestDataModel>)
