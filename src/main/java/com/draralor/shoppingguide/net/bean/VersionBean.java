/*
 * Latest release info deserialized from r=app/version. Callers compare version_code and use
 * download_url.
 */
package com.draralor.shoppingguide.net.bean;

/**
 * The latest version of the app.
 */
public class VersionBean {
    private String version_name;
    private int version_code;
    private String download_url;

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getDownload_url() {
        return download_url;
    }
}
