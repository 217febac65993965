/*
 * Plain holder for a test's id, title and description, with data-class equality and copy.
 */
package com.caltevo.aceexam.questiobank.modal

data class FmgTestTitleModel(var test_id : String ,  var test_title : String , var test_desc : String ) {
}
