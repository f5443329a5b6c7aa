/*
 * Holds one news item read from JSON by Gson, with every field kept as a string. The image getter
 * supplies a fixed fallback address whenever the image link is null.
 */
package com.ixlevio.fuel.widget.model;

import com.google.gson.annotations.SerializedName;

public class Article {

    @SerializedName("heading")
    private String heading;

    @SerializedName("published_on")
    private String publishedOn;

    @SerializedName("image_link")
    private String imageLink;

    @SerializedName("link")
    private String link;

    @SerializedName("type")
    private String type;

    public String getHeading() {
        return heading;
    }

    /**
     * The fallback is written into the field, so it sticks for later calls. An empty string is
     * kept as is, and setImageLink(null) makes the next call fill it in again.
     */
    public String getImageLink() {

        if (imageLink == null) {
            imageLink = "https://i.stack.imgur.com/N4TSy.jpg";
        }

        return imageLink;
    }

    public String getLink() {
        return link;
    }

    public String getPublishedOn() {
        return publishedOn;
    }

    public String getType() {
        return type;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPublishedOn(String publishedOn) {
        this.publishedOn = publishedOn;
    }

    public void setType(String type) {
        this.type = type;
    }

}
