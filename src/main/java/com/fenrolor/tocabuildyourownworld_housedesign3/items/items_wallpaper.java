/*
 * Plain holder for one wallpaper from the remote list. wallpaperMain fills id, name and imageURL
 * from each JSON object, and all three stay strings, the id included.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.items;

public class items_wallpaper {

    private String id;
    private String name;
    private String imageURL;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
