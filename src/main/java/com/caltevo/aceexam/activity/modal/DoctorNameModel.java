/*
 * Holds a single mutable doctor_name string, which stays null until its setter runs.
 */
package com.caltevo.aceexam.activity.modal;

public class DoctorNameModel {
    String doctor_name;

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }
}
