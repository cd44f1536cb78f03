/*
 * Two-way lookup between a key label and its numbered row.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

/**
 * 获取序列，方便配置
 */

public interface GetSequence {
    /**
     * 根据uiKey获取序列号，不存在时返回-1
     */
    public int getRow(String key);

    public String getKey(String row);
}
