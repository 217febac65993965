/*
 * Mutable holder for one qualification string, null until its setter runs.
 */
package com.caltevo.aceexam.Model;

public class QualificationModel {
    String qualificaton;

    public String getQualificaton() {
        return qualificaton;
    }

    public void setQualificaton(String qualificaton) {
        this.qualificaton = qualificaton;
    }
}
