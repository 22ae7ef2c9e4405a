/*
 * Plain data holder for a pack manifest: a format version, one Header and an array of ModulesV4
 * entries, each exposed through a getter and setter pair with no validation.
 */
package com.talberen.mcpecenter.texture.Entities;

public class PackManifest {
    private Integer format_version;
    private Header header;
    private ModulesV4[] modules;

    public ModulesV4[] getModules() {
        return modules;
    }

    public void setModules(ModulesV4[] modules) {
        this.modules = modules;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Integer getFormat_version() {
        return format_version;
    }

    public void setFormat_version(Integer format_version) {
        this.format_version = format_version;
    }
}
