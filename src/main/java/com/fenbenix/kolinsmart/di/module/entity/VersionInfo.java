/*
 * Holds a version number as a double, together with the down and filePath strings, behind plain
 * getters and setters.
 */
package com.fenbenix.kolinsmart.di.module.entity;

public class VersionInfo {
    /**
     * As a double, 1.10 equals 1.1, which is less than 1.9.
     */
    private double version;
    private String down;
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public double getVersion() {
        return version;
    }

    public void setVersion(double version) {
        this.version = version;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }
}
