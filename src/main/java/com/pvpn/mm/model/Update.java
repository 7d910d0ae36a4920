/*
 * An immutable record Gson fills by field name from the response's update object, read through its
 * getters.
 */
package com.pvpn.mm.model;

/**
 * The server-list response's "update" object, read by Gson.
 */
public final class Update {
    public final int versionCode;
    public final String title;
    public final String message;
    public final boolean cancelable;
    public final String url;
    public final String packageName;

    /**
     * Gson matches JSON keys to field names, so this parameter order matters only to code that
     * calls the constructor directly.
     */
    public Update(int versionCode, String title, String message, boolean cancelable, String url, String packageName) {
        this.versionCode = versionCode;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.url = url;
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean getCancelable() {
        return this.cancelable;
    }

    public String getUrl() {
        return this.url;
    }

    public String getPackageName() {
        return this.packageName;
    }
}
