package com.fenrolor.tocabuildyourownworld_housedesign3.items;

/** A favourite wallpaper row; price holds the image URL. */
public class items_favorit {

    private final int id;
    private final String name;
    private final String price;

    public items_favorit(int id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
