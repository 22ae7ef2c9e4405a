package com.talberen.mcpecenter.texture.Entities;

/**
 * One entry of a world's pack list in the newer format: {"pack_id": uuid, "version": [1, 0, 0]}.
 */
public class PackV4 {
    private String pack_id;
    private int[] version;

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public int[] getVersion() {
        return version;
    }

    public void setVersion(int[] version) {
        this.version = version;
    }
}
