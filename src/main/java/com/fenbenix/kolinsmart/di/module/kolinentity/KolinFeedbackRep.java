/*
 * Holds the fields of one feedback submission that become a request body. Callers can only fill it
 * through the setters, since it has no getters, and any field they leave unset stays null.
 * toString() renders all six fields in a single string.
 */
package com.fenbenix.kolinsmart.di.module.kolinentity;

/**
 * Body of POST /v1/app/feedbacks. feedbackImgs holds the uploaded picture paths joined with
 * commas.
 */
public class KolinFeedbackRep {

    /**
     * Under field-based serialization such as Gson's default, these field names double as the
     * body's keys, so renaming one changes what is sent.
     */
    private String appVersion;
    private String feedbackContact;
    private String feedbackContent;
    private String feedbackImgs;
    private String osVersion;
    private String phoneModel;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setFeedbackContact(String feedbackContact) {
        this.feedbackContact = feedbackContact;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    /**
     * Takes one ready-made string. For example, two uploaded paths a and b must be passed as
     * "a,b", and the joining is left to the caller.
     */
    public void setFeedbackImgs(String feedbackImgs) {
        this.feedbackImgs = feedbackImgs;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    @Override
    public String toString() {
        // Unset fields print as the quoted text null, e.g. feedbackImgs='null', because string
        // concatenation turns a null reference into "null".
        return "KolinFeedbackRep{" +
                "appVersion='" + appVersion + '\'' +
                ", feedbackContact='" + feedbackContact + '\'' +
                ", feedbackContent='" + feedbackContent + '\'' +
                ", feedbackImgs='" + feedbackImgs + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", phoneModel='" + phoneModel + '\'' +
                '}';
    }
}
