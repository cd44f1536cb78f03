/*
 * Turns text edits in an EditText into an RxJava stream of the whole current text, removing the
 * watcher when the subscription ends.
 */
package com.fenbenix.kolinsmart.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;

/**
 * 输入框内容变化的流：每次变化发出当前文本；取消订阅时移除监听
 */
public class RxSearchObservable {

    public static Observable<String> fromView(EditText editText) {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Emits the full text after every change, including changes made by code;
                    // nothing is emitted at subscribe time, so the stream starts with the first
                    // edit.
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            editText.addTextChangedListener(watcher);
            // Disposing the subscription removes this watcher, so the EditText does not keep
            // calling an emitter that is gone.
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        });
    }
}
