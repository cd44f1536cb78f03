/*
 * Carries a scene summary as a Serializable value: its icon, timed flag, name, schedule time and
 * days and the command list. Every field except homeView is reachable both directly as a public
 * field and through a getter and setter.
 */
package com.fenbenix.kolinsmart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs the List implementations held in TaskDay and CmdType to be serializable
 * as well; their String elements already are.
 */
public class SceneRspBean implements Serializable {

    public String img;//图标
    public int flag;//定时场景标志
    public String SceneName;//场景名称
    public String TaskTime;//使能时间
    public int id;//标识

    /**
     * Leaves out homeView, which also has no getter or setter and is reached only as a public
     * field.
     */
    @Override
    public String toString() {
        return "SceneRspBean{" +
                "img='" + img + '\'' +
                ", flag=" + flag +
                ", SceneName='" + SceneName + '\'' +
                ", TaskTime='" + TaskTime + '\'' +
                ", id=" + id +
                ", TaskDay=" + TaskDay +
                ", CmdType=" + CmdType +
                '}';
    }

    /**
     * Held by reference: getTaskDay and setTaskDay pass the same instance, so edits made through
     * either reach this bean, and CmdType behaves the same way.
     */
    public List<String> TaskDay;//使能日期

    public List<String> CmdType;//控制指令

    public int homeView;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String sceneName) {
        SceneName = sceneName;
    }

    public String getTaskTime() {
        return TaskTime;
    }

    public void setTaskTime(String taskTime) {
        TaskTime = taskTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getTaskDay() {
        return TaskDay;
    }

    public void setTaskDay(List<String> taskDay) {
        TaskDay = taskDay;
    }

    public List<String> getCmdType() {
        return CmdType;
    }

    public void setCmdType(List<String> cmdType) {
        CmdType = cmdType;
    }
}
