/*
 * Pairs a display title with a Book record so the book can sit in a list of DisplayableItem
 * objects; both fields come from the constructor and can be replaced by setters.
 */
package com.weldanex.kipinmobile.models;

import com.weldanex.kipinmobile.data.db.model.Book;

public class BookItem implements DisplayableItem {

    private String title;

    private Book dbBook;

    public BookItem (String title, Book book) {
        this.title = title;
        this.dbBook = book;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Book getDbBook() {
        return dbBook;
    }

    public void setDbBook(Book dbBook) {
        this.dbBook = dbBook;
    }
}
