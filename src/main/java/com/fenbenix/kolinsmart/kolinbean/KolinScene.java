/*
 * Describes one scene: an id, a name, a type string, whether it appears on the home view, its list
 * of tasks, and a timer made of an on/off switch, a time string and a list of day strings.
 * toString prints every field. Each task in the list prints through the default Object toString,
 * because KolinSceneTask defines none.
 */
package com.fenbenix.kolinsmart.kolinbean;

import java.io.Serializable;
import java.util.List;

public class KolinScene implements Serializable {

    private long id;
    private boolean inHomeView;
    private String sceneName;
    /**
     * The task list is null until it is set, so code that iterates it must handle null.
     */
    private List<KolinSceneTask> sceneTasks;
    private String sceneType;
    /**
     * The days are free-form strings, and nothing here checks their format or whether they repeat.
     */
    private List<String> taskDays;
    private boolean taskSwitch;
    private String taskTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isInHomeView() {
        return inHomeView;
    }

    public void setInHomeView(boolean inHomeView) {
        this.inHomeView = inHomeView;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public List<KolinSceneTask> getSceneTasks() {
        return sceneTasks;
    }

    public void setSceneTasks(List<KolinSceneTask> sceneTasks) {
        this.sceneTasks = sceneTasks;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public List<String> getTaskDays() {
        return taskDays;
    }

    public void setTaskDays(List<String> taskDays) {
        this.taskDays = taskDays;
    }

    public boolean isTaskSwitch() {
        return taskSwitch;
    }

    public void setTaskSwitch(boolean taskSwitch) {
        this.taskSwitch = taskSwitch;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    @Override
    public String toString() {
        return "KolinScene{" +
                "id=" + id +
                ", inHomeView=" + inHomeView +
                ", sceneName='" + sceneName + '\'' +
                ", sceneTasks=" + sceneTasks +
                ", sceneType='" + sceneType + '\'' +
                ", taskDays=" + taskDays +
                ", taskSwitch=" + taskSwitch +
                ", taskTime='" + taskTime + '\'' +
                '}';
    }
}
