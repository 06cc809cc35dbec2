package com.weldanex.kipinmobile.models;

/**
 * A catalogue cell that shows only a size.
 */
public class OnlineBook implements DisplayableItem {
    private String formattedSize;

    public OnlineBook(String formattedSize) {
        this.formattedSize = formattedSize;
    }

    public String getFormattedSize() {
        return formattedSize;
    }
}
