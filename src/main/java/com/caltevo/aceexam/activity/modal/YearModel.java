/*
 * Groups one year's name and id with six lists of related models, each exposed through a plain
 * getter and setter pair. Every field starts null, so callers must set a list before reading or
 * iterating it. Setters keep the caller's list reference and getters hand back that same
 * reference, so changes made through either side are seen by everyone holding the object.
 */
package com.caltevo.aceexam.activity.modal;

import com.caltevo.aceexam.Model.QualificationModel;

import java.util.ArrayList;

public class YearModel {

    private String year_name;

    /**
     * Kept as a string like year_name, with no parsing or format check anywhere in this class.
     */
    private String year_id;

    private ArrayList<FacultyImageModel> facultyImageModelArrayList;

    private ArrayList<VideoModel> videoModelArrayList;

    private ArrayList<SubjectListModel> subjectListModelArrayList;

    private ArrayList<DescriptionListModel> descriptionListModelArrayList;

    private ArrayList<DoctorNameModel> doctorNameModelArrayList;

    /**
     * Uses the QualificationModel type from the Model package, unlike the other lists, whose
     * element types live in this package.
     */
    private ArrayList<QualificationModel> qualificationModelArrayList;

    /**
     * Returns the stored list itself, not a copy, and returns null if setVideoModelArrayList was
     * never called.
     */
    public ArrayList<VideoModel> getVideoModelArrayList() {
        return videoModelArrayList;
    }

    /**
     * Stores the reference as given, so a null list or a list the caller later modifies is
     * accepted without checks.
     */
    public void setVideoModelArrayList(ArrayList<VideoModel> videoModelArrayList) {
        this.videoModelArrayList = videoModelArrayList;
    }

    public String getYear_name() {
        return year_name;
    }

    public void setYear_name(String year_name) {
        this.year_name = year_name;
    }

    public String getYear_id() {
        return year_id;
    }

    public void setYear_id(String year_id) {
        this.year_id = year_id;
    }

    public ArrayList<FacultyImageModel> getFacultyImageModelArrayList() {
        return facultyImageModelArrayList;
    }

    public void setFacultyImageModelArrayList(ArrayList<FacultyImageModel> facultyImageModelArrayList) {
        this.facultyImageModelArrayList = facultyImageModelArrayList;
    }

    public ArrayList<DescriptionListModel> getDescriptionListModelArrayList() {
        return descriptionListModelArrayList;
    }

    public void setDescriptionListModelArrayList(ArrayList<DescriptionListModel> descriptionListModelArrayList) {
        this.descriptionListModelArrayList = descriptionListModelArrayList;
    }

    public ArrayList<SubjectListModel> getSubjectListModelArrayList() {
        return subjectListModelArrayList;
    }

    public void setSubjectListModelArrayList(ArrayList<SubjectListModel> subjectListModelArrayList) {
        this.subjectListModelArrayList = subjectListModelArrayList;
    }

    public ArrayList<DoctorNameModel> getDoctorNameModelArrayList() {
        return doctorNameModelArrayList;
    }

    public void setDoctorNameModelArrayList(ArrayList<DoctorNameModel> doctorNameModelArrayList) {
        this.doctorNameModelArrayList = doctorNameModelArrayList;
    }

    public ArrayList<QualificationModel> getQualificationModelArrayList() {
        return qualificationModelArrayList;
    }

    public void setQualificationModelArrayList(ArrayList<QualificationModel> qualificationModelArrayList) {
        this.qualificationModelArrayList = qualificationModelArrayList;
    }
}
