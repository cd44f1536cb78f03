/*
 * Holds one row of the model table, one remote model of a brand. m_testdata is filled from the
 * format_string of the model's code format, and onKeyPairScore is a score worked out during
 * one-key matching; neither is a table column. clone gives a separate copy, so each copy can carry
 * its own score.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import java.io.Serializable;

/**
 * remote_v_code.db 表 model 的一行：某品牌的一个遥控器型号。
 * m_testdata 取自该型号编码格式的 format_string；onKeyPairScore 是一键匹配时算出的分数（不在表里）。
 */
public class Model implements Serializable, Cloneable {
    /**
     * id is a boxed Integer and may be null, for example before the row is read from the database;
     * device_id is a plain int and defaults to 0.
     */
    private Integer id;
    private int device_id;
    private String m_code;
    private String m_label;
    private String m_search_string;
    private String m_keyfile;
    private int m_key_squency;
    private String m_rank;
    private String m_format_id;
    private String m_epd;
    private String m_testdata;
    /**
     * Defaults to 0 until a matching run sets a score.
     */
    private int onKeyPairScore;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public String getM_code() {
        return m_code;
    }

    public void setM_code(String m_code) {
        this.m_code = m_code;
    }

    public String getM_label() {
        return m_label;
    }

    public void setM_label(String m_label) {
        this.m_label = m_label;
    }

    public String getM_search_string() {
        return m_search_string;
    }

    public void setM_search_string(String m_search_string) {
        this.m_search_string = m_search_string;
    }

    public String getM_keyfile() {
        return m_keyfile;
    }

    public void setM_keyfile(String m_keyfile) {
        this.m_keyfile = m_keyfile;
    }

    public int getM_key_squency() {
        return m_key_squency;
    }

    public void setM_key_squency(int m_key_squency) {
        this.m_key_squency = m_key_squency;
    }

    public String getM_rank() {
        return m_rank;
    }

    public void setM_rank(String m_rank) {
        this.m_rank = m_rank;
    }

    public String getM_format_id() {
        return m_format_id;
    }

    public void setM_format_id(String m_format_id) {
        this.m_format_id = m_format_id;
    }

    public String getM_epd() {
        return m_epd;
    }

    public void setM_epd(String m_epd) {
        this.m_epd = m_epd;
    }

    public String getM_testdata() {
        return m_testdata;
    }

    public void setM_testdata(String m_testdata) {
        this.m_testdata = m_testdata;
    }

    public int getOnKeyPairScore() {
        return onKeyPairScore;
    }

    public void setOnKeyPairScore(int onKeyPairScore) {
        this.onKeyPairScore = onKeyPairScore;
    }

    /**
     * 字段都是不可变的值，浅复制即可
     */
    @Override
    public Model clone() {
        try {
            // All fields are ints, an Integer or Strings, so the shallow copy is independent;
            // setting the score on a clone leaves the original's score unchanged.
            return (Model) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        // The text leaves out m_search_string, m_epd and m_testdata.
        return "Model{id=" + id + ", device_id=" + device_id + ", m_code='" + m_code + "', m_label='"
                + m_label + "', m_keyfile='" + m_keyfile + "', m_key_squency=" + m_key_squency
                + ", m_rank='" + m_rank + "', m_format_id='" + m_format_id + "', onKeyPairScore="
                + onKeyPairScore + "}";
    }
}
