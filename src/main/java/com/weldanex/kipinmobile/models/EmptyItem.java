package com.weldanex.kipinmobile.models;

/**
 * The row a list shows when it has nothing: 1 books, 2 videos, 3 tryouts.
 */
public class EmptyItem implements DisplayableItem {
    private int itemType;

    public EmptyItem(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
