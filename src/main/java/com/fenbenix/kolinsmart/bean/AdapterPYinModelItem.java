/*
 * Holds one list entry for a Model: a name, a second text form of it, a position, the Model itself
 * and three search index values. It mirrors AdapterPYinItem field for field, with Model in place
 * of Brands. clone copies the entry and then clones the Model, so the copy can be changed without
 * touching the source. toString gives a one-line dump for logging.
 */
package com.fenbenix.kolinsmart.bean;

import com.fenbenix.kolinsmart.outsideremotelib.Model;

import java.io.Serializable;

public class AdapterPYinModelItem implements Serializable, Cloneable {
    private String mName = "";
    private String mPyin = "";
    private int mPos = 0;
    private Model model;
    private int pinyinSearchIndex = 0;
    private int nameSearchIndex = 0;
    private int nameSearchIndex22 = 0;

    public AdapterPYinModelItem() {
    }

    public AdapterPYinModelItem(String name, String pyin, int pos) {
        this.mName = name;
        this.mPyin = pyin;
        this.mPos = pos;
    }

    /**
     * Runs the three-argument constructor first, then stores the Model reference as given, without
     * copying it.
     */
    public AdapterPYinModelItem(String name, String pyin, int pos,Model model) {
        this(name,pyin,pos);
        this.model = model;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getPyin() {
        return mPyin;
    }

    public void setPyin(String mPyin) {
        this.mPyin = mPyin;
    }

    public void setPos(int mPos) {
        this.mPos = mPos;
    }

    public int getPos() {
        return mPos;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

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

    /**
     * super.clone copies every field, and the model field is then replaced with model.clone(). If
     * model is null or its clone throws, the exception is printed and the shallow copy still comes
     * back sharing the original model.
     */
    @Override
    public AdapterPYinModelItem clone() {
        AdapterPYinModelItem proxy = null;
        try {
            //浅复制
            proxy = (AdapterPYinModelItem) super.clone();
            //实现属性的深复制！！
            proxy.model = model.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return proxy;
    }

    /**
     * Prints name, text, position, model and pinyinSearchIndex. The two name search indexes are
     * not printed.
     */
    @Override
    public String toString() {
        return "AdapterPYinModelItem{" +
                "mName='" + mName + '\'' +
                ", mPyin='" + mPyin + '\'' +
                ", mPos=" + mPos +
                ", model=" + model +
                ", pinyinSearchIndex=" + pinyinSearchIndex +
                '}';
    }
}
