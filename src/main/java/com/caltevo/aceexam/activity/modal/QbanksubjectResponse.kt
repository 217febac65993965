/*
 * Nested classes with no fields or members; they only supply these type names.
 */
package com.caltevo.aceexam.activity.modal

class QbanksubjectResponse {
    class Data {
        class Chapter
    }
}
