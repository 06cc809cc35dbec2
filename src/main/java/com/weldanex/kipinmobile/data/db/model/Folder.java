/*
 * Holds one folder as a nullable Long id and a name, set through the two-argument constructor or
 * the setters; the no-argument constructor leaves both null.
 */
package com.weldanex.kipinmobile.data.db.model;

/**
 * Entity mapped to table "FOLDER", in the form greenDAO generates.
 */
public class Folder {

    private Long id;
    private String name;

    public Folder(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Folder() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
