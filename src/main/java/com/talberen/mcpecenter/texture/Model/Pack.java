/*
 * Holds one resource pack's id and version, plus its name and date.
 */
package com.talberen.mcpecenter.texture.Model;

import java.util.Date;

/**
 * A pack read from its pack_manifest.json. Gson writes only pack_id and version, the entry a
 * world's pack list holds in the older format; name and date are for the manage list.
 */
public class Pack {
    /**
     * Along with version, this is one of the only two fields Gson serializes.
     */
    private String pack_id;
    private String version;
    /**
     * Gson skips transient fields by default, so name and date are never written to or read from
     * JSON and must be set by hand.
     */
    private transient String name;
    private transient Date date;

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
