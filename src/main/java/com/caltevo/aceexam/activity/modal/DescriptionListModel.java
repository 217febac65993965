/*
 * Holds a single mutable description string, which stays null until setDescription is called.
 */
package com.caltevo.aceexam.activity.modal;

public class DescriptionListModel {

    String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
