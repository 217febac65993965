package com.caltevo.aceexam.activity.modal;

/** One row of the dashboard's side menu: its name and icon. */
public class ListItemRow {
    private final String name;
    /**
     * A drawable resource id, as the dashboard menu passes it.
     */
    private final int image;

    public ListItemRow(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
