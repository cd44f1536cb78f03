/*
 * Holder filled by parsing the security settings reply: status and msg sit at the top, and the
 * settings sit two levels down, reached as getData().getData(). Each of the three modes pairs an
 * on/off int with an OutTimeBean schedule. The inner DataBean also has setters and OutTimeBean has
 * a two-argument constructor, so the same types can carry changed values.
 */
package com.fenbenix.kolinsmart.bean;

/**
 * Reply of the security settings request, read without the WrapperRspEntity envelope. Status 1
 * means success; the settings sit in data.data.
 */
public class SecuritySetBean {

    /**
     * 1 means success; with any other value msg carries the reason.
     */
    private int status;
    private String msg;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The wrapper level exists only because the reply nests data inside data.
     */
    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * The three modes (away, at home, disarmed), each on (1) or off (0) with its schedule,
         * and the notification switches (1 on).
         */
        public static class DataBean {

            /**
             * outDefend, homeDefend and cancelDefend are 1 when the away, at-home or disarmed mode
             * is on.
             */
            private int outDefend;
            /**
             * Each mode has its own schedule object; outTime belongs to the away mode.
             */
            private OutTimeBean outTime;
            private int homeDefend;
            private OutTimeBean homeTime;
            private int cancelDefend;
            private OutTimeBean cancelTime;
            /**
             * infoHint, voiceHint and shakeHint each switch one kind of alert: 1 on, 0 off.
             */
            private int infoHint;
            private int voiceHint;
            private int shakeHint;

            public int getOutDefend() {
                return outDefend;
            }

            public void setOutDefend(int outDefend) {
                this.outDefend = outDefend;
            }

            public OutTimeBean getOutTime() {
                return outTime;
            }

            public void setOutTime(OutTimeBean outTime) {
                this.outTime = outTime;
            }

            public int getHomeDefend() {
                return homeDefend;
            }

            public void setHomeDefend(int homeDefend) {
                this.homeDefend = homeDefend;
            }

            public OutTimeBean getHomeTime() {
                return homeTime;
            }

            public void setHomeTime(OutTimeBean homeTime) {
                this.homeTime = homeTime;
            }

            public int getCancelDefend() {
                return cancelDefend;
            }

            public void setCancelDefend(int cancelDefend) {
                this.cancelDefend = cancelDefend;
            }

            public OutTimeBean getCancelTime() {
                return cancelTime;
            }

            public void setCancelTime(OutTimeBean cancelTime) {
                this.cancelTime = cancelTime;
            }

            public int getInfoHint() {
                return infoHint;
            }

            public void setInfoHint(int infoHint) {
                this.infoHint = infoHint;
            }

            public int getVoiceHint() {
                return voiceHint;
            }

            public void setVoiceHint(int voiceHint) {
                this.voiceHint = voiceHint;
            }

            public int getShakeHint() {
                return shakeHint;
            }

            public void setShakeHint(int shakeHint) {
                this.shakeHint = shakeHint;
            }

            /**
             * A mode's schedule: taskDay the days joined with commas, taskTime "HH:mm".
             */
            public static class OutTimeBean {

                /**
                 * One comma-joined string such as "1,3,5", unlike ScheduledTaskBean, which keeps
                 * its days as a list.
                 */
                private String taskDay;
                private String taskTime;

                /**
                 * Leaves both fields null until the parser fills them.
                 */
                public OutTimeBean() {
                }

                /**
                 * Stores both strings as given, with no check of their format.
                 */
                public OutTimeBean(String taskDay, String taskTime) {
                    this.taskDay = taskDay;
                    this.taskTime = taskTime;
                }

                public String getTaskDay() {
                    return taskDay;
                }

                public String getTaskTime() {
                    return taskTime;
                }
            }
        }
    }
}
