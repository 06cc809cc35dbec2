/*
 * Pairs a display title with a TryoutResult record so the result can sit in a list of
 * DisplayableItem objects; both fields are mutable and set in the constructor.
 */
package com.weldanex.kipinmobile.models;

import com.weldanex.kipinmobile.data.db.model.TryoutResult;

public class TryoutResultItem implements DisplayableItem {
    private String title;
    private TryoutResult dbTryoutResult;

    public TryoutResultItem(String title, TryoutResult dbTryoutResult) {
        this.title = title;
        this.dbTryoutResult = dbTryoutResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TryoutResult getDbTryoutResult() {
        return dbTryoutResult;
    }

    public void setDbTryoutResult(TryoutResult dbTryoutResult) {
        this.dbTryoutResult = dbTryoutResult;
    }

}
