/*
 * Holds one scored result for a date: an id, a Date, an Integer score and four text fields, with
 * plain getters and setters and a toString that prints every field. Its only constructor takes all
 * seven values in field order. Because of that, Java supplies no no-argument constructor, and
 * every instance starts with each field explicitly assigned, though any of the arguments may be
 * null.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class RecoveryEntity {
    private Long id;
    private Date date;
    private Integer score;
    private String title;
    private String desc;
    private String suggest;
    private String encourage;

    /**
     * The four String parameters sit side by side, so passing title and desc in swapped order
     * still compiles and stores each one under the wrong field.
     */
    public RecoveryEntity(Long id, Date date, Integer score, String title, String desc, String suggest, String encourage) {
        this.id = id;
        this.date = date;
        this.score = score;
        this.title = title;
        this.desc = desc;
        this.suggest = suggest;
        this.encourage = encourage;
    }

    public Date getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getEncourage() {
        return encourage;
    }

    public Long getId() {
        return id;
    }

    public Integer getScore() {
        return score;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes without escaping, so a null desc prints as
        // desc='null', while a null id, date or score prints bare. The date uses Date.toString.
        // For example, score 80 and title Good give "RecoveryEntity{id=1, date=..., score=80,
        // title='Good', desc='null', ...}".
        return "RecoveryEntity{" +
                "id=" + id +
                ", date=" + date +
                ", score=" + score +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", suggest='" + suggest + '\'' +
                ", encourage='" + encourage + '\'' +
                '}';
    }
}
