/*
 * Holds one list entry: a name, a second text form of it, a position, an optional Brands object
 * and three search index values. All fields start at empty strings or zero, and each getter and
 * setter reads or writes one field directly. clone returns a copy whose Brands is cloned too, so
 * changing the copy's Brands leaves the source entry untouched.
 */
package com.fenbenix.kolinsmart.bean;

import com.fenbenix.kolinsmart.outsideremotelib.Brands;

import java.io.Serializable;

public class AdapterPYinItem implements Serializable, Cloneable {
    public AdapterPYinItem() {
    }

    public AdapterPYinItem(String name, String pyin, int pos) {
        this.mName = name;
        this.mPyin = pyin;
        this.mPos = pos;

    }

    /**
     * Chains to the three-argument constructor first, so name, text and position are set before
     * the Brands reference is stored.
     */
    public AdapterPYinItem(String name, String pyin, int pos, Brands bs) {
        this(name, pyin, pos);
        brands = bs;
    }

    private String mName = "";


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getPyin() {
        return mPyin;
    }

    public void setPyin(String pyin) {
        this.mPyin = pyin;
    }

    public void setPos(int pos) {
        this.mPos = pos;
    }

    public int getPos() {
        return mPos;
    }

    private String mPyin = "";
    private int mPos = 0;
    private Brands brands;

    public Brands getBrands() {
        return brands;
    }

    public void setBrands(Brands brands) {
        this.brands = brands;
    }

    /**
     * These three indexes default to zero and change only through their setters.
     */
    private int pinyinSearchIndex = 0;
    private int nameSearchIndex = 0;
    private int nameSearchIndex22 = 0;

    public int getPinyinSearchIndex() {
        return pinyinSearchIndex;
    }

    public void setPinyinSearchIndex(int pinyinSearchIndex) {
        this.pinyinSearchIndex = pinyinSearchIndex;
    }

    public int getNameSearchIndex() {
        return nameSearchIndex;
    }

    public void setNameSearchIndex(int nameSearchIndex) {
        this.nameSearchIndex = nameSearchIndex;
    }

    public int getNameSearchIndex22() {
        return nameSearchIndex22;
    }

    public void setNameSearchIndex22(int nameSearchIndex22) {
        this.nameSearchIndex22 = nameSearchIndex22;
    }

    @Override
    public AdapterPYinItem clone() {
        // Any exception from brands.clone(), including the NullPointerException when brands is
        // null, is printed and the shallow copy is still returned with the original brands
        // reference.
        AdapterPYinItem proxy = null;
        try {
            //浅复制
            proxy = (AdapterPYinItem) super.clone();
            //实现属性的深复制！！
            proxy.brands = brands.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return proxy;
    }
}
