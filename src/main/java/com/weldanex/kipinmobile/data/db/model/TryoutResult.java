/*
 * Holds one stored tryout outcome: quiz name, kelas and pelajaran text, correct and wrong values,
 * a duration, a grade and noq. TryoutResultDao saves it to the DBResult table. Only the id, the
 * text fields and the correct and wrong values can be null. Duration, grade and noq are primitives
 * that start at 0 when the no-argument constructor is used.
 */
package com.weldanex.kipinmobile.data.db.model;

/**
 * Entity mapped to table "DBResult", in the form greenDAO generates.
 */
public class TryoutResult {

    private Long id;
    private String quizName;
    private String kelas;
    private String pelajaran;
    /**
     * Long rather than long, so a result may be saved with CORRECT or WRONG left NULL. Unboxing a
     * null getter result into a long throws NullPointerException.
     */
    private Long correct;
    private Long wrong;
    /**
     * Primitive, so it is never null; TryoutResultDao binds it unconditionally, and its column is
     * NOT NULL.
     */
    private long duration;
    private double grade;
    private int noq;

    public TryoutResult(Long id, String quizName, String kelas, String pelajaran, Long correct, Long wrong, long duration, double grade, int noq) {
        this.id = id;
        this.quizName = quizName;
        this.kelas = kelas;
        this.pelajaran = pelajaran;
        this.correct = correct;
        this.wrong = wrong;
        this.duration = duration;
        this.grade = grade;
        this.noq = noq;
    }

    public TryoutResult() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuizName() {
        return quizName;
    }

    public void setQuizName(String quizName) {
        this.quizName = quizName;
    }

    public String getKelas() {
        return kelas;
    }

    public void setKelas(String kelas) {
        this.kelas = kelas;
    }

    public String getPelajaran() {
        return pelajaran;
    }

    public void setPelajaran(String pelajaran) {
        this.pelajaran = pelajaran;
    }

    public Long getCorrect() {
        return correct;
    }

    public void setCorrect(Long correct) {
        this.correct = correct;
    }

    public Long getWrong() {
        return wrong;
    }

    public void setWrong(Long wrong) {
        this.wrong = wrong;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public int getNoq() {
        return noq;
    }

    public void setNoq(int noq) {
        this.noq = noq;
    }
}
