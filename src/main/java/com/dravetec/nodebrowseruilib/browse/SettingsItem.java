/*
 * Holds the four values that one settings row needs. They are set once by a constructor and read
 * back through getters, and there are no setters.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

/**
 * A row of the settings list: title, optional subtitle, click action and icon (-1 for none).
 */
public class SettingsItem {
    private String title;
    private String subtitle;
    private View.OnClickListener clickListener;
    private int iconRes;

    public SettingsItem(String title, String subtitle, View.OnClickListener clickListener, int iconRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.clickListener = clickListener;
        this.iconRes = iconRes;
    }

    /**
     * For rows without an icon; it delegates to the full constructor.
     */
    public SettingsItem(String title, String subtitle, View.OnClickListener clickListener) {
        this(title, subtitle, clickListener, -1);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getIconRes() {
        return iconRes;
    }
}
