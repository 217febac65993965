/*
 * Mutable holder for one year string, null until its setter runs.
 */
package com.caltevo.aceexam.FacultyModel;

public class CategoryYearModel {
    String year;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
