/*
 * Holds a title, image URL and index for one entry, filled through setters; only title and image
 * URL have getters. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package com.quanetor.sherwaniphotosuit.model;

import android.support.annotation.Keep;

@Keep
public class RecommandDatabaseModel {
    private String title;
    private String imageUrl;
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
