/*
 * Mutable holder for one guide entry with seven string fields, each exposed through a plain getter
 * and setter and null until set. Nothing here checks or formats a value. The like and dislike
 * counts are kept as text, so any arithmetic on them needs parsing first, and the two description
 * fields are stored separately rather than joined.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.items;

/**
 * One GuideContent entry: title, two texts, icon and image URLs, and like/dislike counts (as text).
 */
public class items_guide {
    private String name;
    private String description;
    private String description_2;
    private String icon;
    private String image;
    private String likes;
    private String dislikes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription_2() {
        return description_2;
    }

    public void setDescription_2(String description_2) {
        this.description_2 = description_2;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getDislikes() {
        return dislikes;
    }

    public void setDislikes(String dislikes) {
        this.dislikes = dislikes;
    }
}
