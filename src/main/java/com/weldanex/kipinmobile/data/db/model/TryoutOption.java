/*
 * Plain holder for one answer option: a label, a correct flag, and the id of the question it
 * belongs to. TryoutOptionDao reads and writes it through its getters and setters.
 */
package com.weldanex.kipinmobile.data.db.model;

/**
 * Entity mapped to table "TRYOUT_OPTION", in the form greenDAO generates.
 */
public class TryoutOption {

    private Long id;
    private String label;
    /**
     * Primitive, so an option built with the no-argument constructor counts as not correct until
     * setIsCorrect is called.
     */
    private boolean isCorrect;
    private Long questionId;

    public TryoutOption(Long id, String label, boolean isCorrect, Long questionId) {
        this.id = id;
        this.label = label;
        this.isCorrect = isCorrect;
        this.questionId = questionId;
    }

    public TryoutOption() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }
}
