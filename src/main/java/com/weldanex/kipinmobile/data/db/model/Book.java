/*
 * Holds one saved book as seven nullable fields that BookDao writes to and reads from the BOOK
 * table; it has no behavior beyond its getters and setters.
 */
package com.weldanex.kipinmobile.data.db.model;

/**
 * Entity mapped to table "BOOK", in the form greenDAO generates.
 */
public class Book {

    /**
     * Null until the row is inserted; BookDao then sets it to the new row id.
     */
    private Long id;
    private String title;
    private String identifier;
    private String url;
    private String cover;
    private String kurikulum;
    private Long folderId;

    /**
     * The parameters follow the column order that BookDao.readEntity reads, so any reordering
     * there must be matched here.
     */
    public Book(Long id, String title, String identifier, String url, String cover, String kurikulum, Long folderId) {
        this.id = id;
        this.title = title;
        this.identifier = identifier;
        this.url = url;
        this.cover = cover;
        this.kurikulum = kurikulum;
        this.folderId = folderId;
    }

    /**
     * Leaves every field null, including id, so an insert gets a new row id.
     */
    public Book() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getKurikulum() {
        return kurikulum;
    }

    public void setKurikulum(String kurikulum) {
        this.kurikulum = kurikulum;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }
}
