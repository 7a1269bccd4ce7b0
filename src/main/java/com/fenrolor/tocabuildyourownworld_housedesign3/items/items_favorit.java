/*
 * Immutable row for a saved favourite. The constructor sets all three fields once, and id is the
 * database key that wallpaperFavorites passes to deleteData.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.items;

/** A favourite wallpaper row: its id, name and image URL. */
public class items_favorit {

    private final int id;
    private final String name;
    private final String image;

    public items_favorit(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
