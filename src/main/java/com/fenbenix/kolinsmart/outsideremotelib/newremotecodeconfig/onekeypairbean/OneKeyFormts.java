/*
 * Plain data holder with an int fid and two strings, matchs and scores. Each has a getter and
 * setter, and none of them checks or converts its value.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.onekeypairbean;

public class OneKeyFormts {
    int fid;
    String matchs;
    String scores;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getMatchs() {
        return matchs;
    }

    public void setMatchs(String matchs) {
        this.matchs = matchs;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

}
