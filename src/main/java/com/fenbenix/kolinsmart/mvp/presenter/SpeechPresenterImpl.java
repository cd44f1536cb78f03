/*
 * Presenter wired by hand, with no injection, that links SpeechActivity_New to SpeechModelImpl.
 * Init, record and destroy calls from the view are forwarded to the model. The model receives this
 * presenter at construction and sends recognized text and control results back through voiceToText
 * and ctrlResutl.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import com.fenbenix.kolinsmart.mvp.model.SpeechModelImpl;
import com.fenbenix.kolinsmart.mvp.ui.activity.SpeechActivity_New;

public class SpeechPresenterImpl {

    SpeechActivity_New view;

    SpeechModelImpl model;

    public SpeechPresenterImpl(SpeechActivity_New view) {
        this.view = view;
        this.model = new SpeechModelImpl(this);
    }

    public void initAIUI() {
        model.initAiuiService(view.getBaseContext());
    }

    public void startRecord() {
        model.startRecord();
    }

    public void stopRecord() {
        model.stopRecord();
    }

    public void voiceToText(String val) {
        view.voiceToText(val);
    }

    public void ctrlResutl(String val) {
        if (view == null) {
            return;
        }

        view.ctrlResult(val);

    }

    public void onDestroy() {
        model.onDestroy();
    }
}
