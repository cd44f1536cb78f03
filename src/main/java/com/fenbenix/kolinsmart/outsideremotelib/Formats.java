/*
 * Holds one row of the formats table: one IR code format (fid) for a device type, with the test
 * code string for that format and the features used when matching a remote with one key.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import java.io.Serializable;

/**
 * remote_v_code.db 表 formats 的一行：某类设备的一种红外编码格式（fid），
 * format_string 是该格式的测试码，matchs 是一键匹配用的特征
 */
public class Formats implements Serializable {
    private int id;
    private int device_id;
    /**
     * fid is separate from the row id; Model keeps its format as the String m_format_id, so
     * linking the two needs a conversion between String and int.
     */
    private int fid;
    private String format_string;
    private String matchs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFormat_string() {
        return format_string;
    }

    public void setFormat_string(String format_string) {
        this.format_string = format_string;
    }

    public String getMatchs() {
        return matchs;
    }

    public void setMatchs(String matchs) {
        this.matchs = matchs;
    }

    @Override
    public String toString() {
        return "Formats{id=" + id + ", device_id=" + device_id + ", fid=" + fid + ", format_string='"
                + format_string + "', matchs='" + matchs + "'}";
    }
}
