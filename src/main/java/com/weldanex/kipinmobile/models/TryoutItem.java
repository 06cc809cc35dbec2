/*
 * Pairs a display title with a TryoutQuiz record as a DisplayableItem; the title is its own field,
 * so setTitle does not change the quiz object.
 */
package com.weldanex.kipinmobile.models;

import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;

public class TryoutItem implements DisplayableItem {
    private String title;
    private TryoutQuiz dbQuiz;

    public TryoutItem(String title, TryoutQuiz dbQuiz) {
        this.title = title;
        this.dbQuiz = dbQuiz;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TryoutQuiz getDbQuiz() {
        return dbQuiz;
    }

    public void setDbQuiz(TryoutQuiz dbQuiz) {
        this.dbQuiz = dbQuiz;
    }
}
