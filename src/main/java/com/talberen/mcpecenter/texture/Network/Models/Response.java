/*
 * Gson model for the status object the backend returns inside its JSON array replies, of which the
 * services read only the first element. The codes arrive as strings and are turned into ints only
 * when read.
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("meaning")
    @Expose
    private String meaning;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("resource_meaning")
    @Expose
    private String resourceMeaning;

    /**
     * Parses on every call, so a missing or non-numeric response_code throws NumberFormatException
     * to the caller.
     */
    public int getResponseCode() {
        return Integer.parseInt(responseCode);
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    /**
     * Unlike getResponseCode, this falls back to 1 when result is missing or not a number: "ok"
     * gives 1, while "0" gives 0.
     */
    public int getResult() {
        int code = 1;
        try
        {
            code = Integer.parseInt(result);
        }
        catch (NumberFormatException nfe)
        {
            nfe.printStackTrace();
        }
        return code;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResourceMeaning() {
        return resourceMeaning;
    }

    public void setResourceMeaning(String resourceMeaning) {
        this.resourceMeaning = resourceMeaning;
    }
}
