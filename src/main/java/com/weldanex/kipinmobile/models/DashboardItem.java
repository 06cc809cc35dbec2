/*
 * Holds an icon value, a title and a background value for one dashboard entry typed as a
 * DisplayableItem; all three are plain mutable fields set in the constructor.
 */
package com.weldanex.kipinmobile.models;

public class DashboardItem implements DisplayableItem {
    /**
     * Icon and background are kept as raw ints, and nothing here checks their range.
     */
    private int innerIcon;
    private String innerTitle;
    private int background;

    public DashboardItem(int innerIcon, String innerTitle, int background) {
        this.innerIcon = innerIcon;
        this.innerTitle = innerTitle;
        this.background = background;
    }

    public int getInnerIcon() {
        return innerIcon;
    }

    public void setInnerIcon(int innerIcon) {
        this.innerIcon = innerIcon;
    }

    public String getInnerTitle() {
        return innerTitle;
    }

    public void setInnerTitle(String innerTitle) {
        this.innerTitle = innerTitle;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
