/*
 * An immutable record of one world folder, filled once through the constructor.
 */
package com.talberen.mcpecenter.texture.Model;

import java.util.Date;

/**
 * One folder of the game's worlds folder: its name from levelname.txt, the folder's name, its
 * last change and its size as text.
 */
public class World {
    private String name;
    /**
     * The folder's own name on disk, which can differ from the display name in levelname.txt.
     */
    private String folder_name;
    private Date date;
    /**
     * Holds an already formatted text, so it cannot be compared as a number.
     */
    private String capacity;

    public World(String name, String folder_name, Date date, String capacity) {
        this.name = name;
        this.folder_name = folder_name;
        this.date = date;
        this.capacity = capacity;
    }

    public String getName() {
        return name;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public Date getDate() {
        return date;
    }

    public String getCapacity() {
        return capacity;
    }
}
