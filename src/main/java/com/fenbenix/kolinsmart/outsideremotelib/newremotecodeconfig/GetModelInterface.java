package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.outsideremotelib.Model;

/**
 * 根据模板工厂获取部分或全部的遥控代码
 */

public interface GetModelInterface {
    /**
     * 根据模式id获得模板代码
     *
     * @param id 模式id
     * @return 模板
     */
    Model get(String id);

    /**
     * 根据模式id获得模板代码
     *
     * @param id   模式id
     * @param size 键的数量
     * @return 模板
     */
    Model get(String id, int size);
}
