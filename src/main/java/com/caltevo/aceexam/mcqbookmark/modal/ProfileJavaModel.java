/*
 * Declares an empty class with no fields or methods.
 */
package com.caltevo.aceexam.mcqbookmark.modal;

public class ProfileJavaModel {
}
