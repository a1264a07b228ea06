package com.quanetor.sherwaniphotosuit.model;

import android.support.annotation.Keep;

/**
 * Keep preserves this class and its member names when the build shrinks code.
 */
@Keep
public class RecommendedBean {
    public String name;
    public String author;
    public String thumbnailUrl;
    public String category;
    /**
     * Every bean starts with a rating of 3.5 until setRating overrides it.
     */
    float rating = 3.5f;

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String str) {
        this.author = str;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public void setThumbnailUrl(String str) {
        this.thumbnailUrl = str;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
