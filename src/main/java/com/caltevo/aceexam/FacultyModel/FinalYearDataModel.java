/*
 * Card data fixed once through the constructor, with getters that just return the stored values;
 * only the year can change later.
 */
package com.caltevo.aceexam.FacultyModel;

/** One faculty card: doctor, subject, qualification, description, introduction video URL and photo. */
public class FinalYearDataModel {
    private final String doctorName;
    private final String subject;
    private final String qualification;
    private final String description;
    private final String video;
    /**
     * The photo is stored as an int rather than a string, and the class never reads or checks it.
     */
    private final int image;
    /**
     * The only mutable field and not a constructor argument, so it stays null until setYear is
     * called.
     */
    private String year;

    public FinalYearDataModel(String doctorName, String subject, String qualification, String description, String video, int image) {
        this.doctorName = doctorName;
        this.subject = subject;
        this.qualification = qualification;
        this.description = description;
        this.video = video;
        this.image = image;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getSubject() {
        return subject;
    }

    public String getQualification() {
        return qualification;
    }

    public String getDescription() {
        return description;
    }

    public String getVideo() {
        return video;
    }

    public int getImage() {
        return image;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
