/*
 * Pairs one page of items of type T with its Page details, for any list result.
 */
package com.fenbenix.kolinsmart.awbean;

import com.fenbenix.kolinsmart.bean.Page;

import java.io.Serializable;
import java.util.List;

//封闭一层
public class AWPageWapper<T> implements Serializable {
    public Page page;
    public List<T> list;

    @Override
    public String toString() {
        return "AWPageWapper{" +
                "page=" + page +
                ", list=" + list +
                '}';
    }
}
