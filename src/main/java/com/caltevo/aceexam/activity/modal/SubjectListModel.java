/*
 * Holds a single mutable subject_name string, which stays null until its setter stores one.
 */
package com.caltevo.aceexam.activity.modal;

public class SubjectListModel {

    String subject_name;

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
