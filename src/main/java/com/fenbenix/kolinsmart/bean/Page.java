/*
 * Holds paging values for a list request: page size, page number, total count and page count.
 * Nothing here computes total or page_total; they hold whatever the setters were given.
 * createDefult gives a page of 200 items starting at page 1.
 */
package com.fenbenix.kolinsmart.bean;

import java.io.Serializable;

public class Page implements Serializable {

    private static final int MAX_COUNT = 200;

    private int max;
    private int page_no;
    private int total;
    private int page_total;


    /**
     * Leaves every field at zero, so max and page_no must be set before use.
     */
    public Page() {

    }

    /**
     * Only max and page_no are set here; total and page_total stay zero.
     */
    public Page(int max, int page) {

        this.max = max;
        this.page_no = page;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page) {
        this.page_no = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }


    public static Page createDefult() {
        return new Page(MAX_COUNT, 1);
    }

    @Override
    public String toString() {
        return "Page{" +
                "max=" + max +
                ", page_no=" + page_no +
                ", total=" + total +
                ", page_total=" + page_total +
                '}';
    }
}
