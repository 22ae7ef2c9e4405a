package com.talberen.mcpecenter.texture.Entities;

/**
 * One entry of the "modules" array of a pack's manifest.json; type is "resources" or "data".
 */
public class ModulesV4 {
    private String description;
    private String type;
    private String uuid;
    private int[] version;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int[] getVersion() {
        return version;
    }

    public void setVersion(int[] version) {
        this.version = version;
    }
}
