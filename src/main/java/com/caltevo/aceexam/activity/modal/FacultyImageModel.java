/*
 * Mutable holder for one int image value, zero until set.
 */
package com.caltevo.aceexam.activity.modal;

public class FacultyImageModel {
    int image;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
