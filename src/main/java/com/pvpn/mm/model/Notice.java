/*
 * An immutable record Gson fills by field name; MainActivity.showNotice builds a dialog from its
 * title, message, cancelability and button text, and passes the whole notice to the button's
 * NoticeDialogClickListener.
 */
package com.pvpn.mm.model;

/**
 * The server-list response's "notice" object, read by Gson.
 */
public final class Notice {
    /**
     * Whether the notice is switched on; showNotice itself does not check it.
     */
    public final boolean enabled;
    public final boolean cancelable;
    public final String title;
    public final String message;
    public final String buttonText;
    public final String buttonAction;

    public Notice(boolean enabled, boolean cancelable, String title, String message, String buttonText,
            String buttonAction) {
        this.enabled = enabled;
        this.cancelable = cancelable;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.buttonAction = buttonAction;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean getCancelable() {
        return this.cancelable;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getButtonAction() {
        return this.buttonAction;
    }
}
