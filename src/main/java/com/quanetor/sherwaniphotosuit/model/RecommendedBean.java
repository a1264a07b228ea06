/*
 * Holds name, author, thumbnail URL, category and rating for one recommended item. The fields are
 * public, and getters exist only for the first three. @Keep stops code shrinking from stripping or
 * renaming it.
 */
package com.quanetor.sherwaniphotosuit.model;

import android.support.annotation.Keep;

@Keep
public class RecommendedBean {
    public String name;
    public String author;
    public String thumbnailUrl;
    public String category;
    /**
     * Package-private with a default of 3.5 until setRating replaces it.
     */
    float rating = 3.5f;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
