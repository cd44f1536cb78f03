/*
 * Dialog that lets the user define a remote button either as an image picked from
 * ETGlobal.mAddButtonImages or as typed text, and passes the choice to an
 * AddRemoteBtnDialogListener on confirm. onCreate inflates and binds the views, then initListener
 * wires up two controls. The radio group switches between the text field and the icon area, and
 * the icon area opens a popup list that updates currentImageIndex and the preview. The bound
 * fields stay null until onCreate runs, so they can only be used once the dialog has been shown.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.adapter.AddRemoteBtnDialogAdapter;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.ETGlobal;

public class AddRemoteBtnDialog extends Dialog {

    @BindView(R.id.rg)
    RadioGroup rgRoot;
    @BindView(R.id.radio_image)
    RadioButton radioImage;
    @BindView(R.id.radio_text)
    RadioButton radioText;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.icon_select)
    ImageView ivIconSelect;
    @BindView(R.id.icon_select_director)
    ImageView ivIconSelectDirector;
    @BindView(R.id.icon_root)
    View vIconRoot;

    /**
     * Index into ETGlobal.mAddButtonImages that confirm reports when the image option is checked;
     * it starts at 0 to match the preview set in onCreate.
     */
    int currentImageIndex = 0;

    public AddRemoteBtnDialog(@NonNull Context context) {
        super(context);
    }

    public AddRemoteBtnDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AddRemoteBtnDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_diy_add_button);
        ButterKnife.bind(this);

        // Shows the first image so the preview agrees with the default currentImageIndex of 0.
        ivIconSelect.setImageResource(ETGlobal.mAddButtonImages[0]);

        initListener();
    }

    @OnClick({R.id.confirm, R.id.cancel})
    public void onViewClicked(View view) {
        // Confirm reports the image index or the entered text, depending on which radio button is
        // checked, then shares the dismiss with cancel; with no listener set, confirm only closes
        // the dialog.
        switch (view.getId()) {
            case R.id.confirm:
                if (listener != null) {
                    // Any checked id other than radio_image, including no selection at all, is
                    // treated as the text choice, so an empty name can be passed on.
                    if (rgRoot.getCheckedRadioButtonId() == R.id.radio_image) {
                        listener.onImageSelect(currentImageIndex);
                    } else {
                        listener.onTextSelect(editName.getText().toString());
                    }
                }
                // falls through to dismiss
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void initListener() {

        rgRoot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_image) {
                    editName.setVisibility(View.GONE);
                    vIconRoot.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radio_text) {
                    editName.setVisibility(View.VISIBLE);
                    vIconRoot.setVisibility(View.GONE);
                }
            }
        });

        vIconRoot.setOnClickListener(v -> {

            // A new popup is built on every tap and lists the same image array, so list positions
            // map directly onto array indices.
            ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
            listPopupWindow.setAdapter(new AddRemoteBtnDialogAdapter(getContext(), ETGlobal.mAddButtonImages));
            listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopupWindow.setAnchorView(vIconRoot);
            // Picking position 2 sets currentImageIndex to 2 and shows mAddButtonImages[2] in the
            // preview, and the popup then closes itself.
            listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                currentImageIndex = position;
                ivIconSelect.setImageResource(ETGlobal.mAddButtonImages[position]);
                listPopupWindow.dismiss();
            });
            listPopupWindow.show();
        });

    }

    public interface AddRemoteBtnDialogListener {
        void onImageSelect(int index);
        void onTextSelect(String content);
    }

    /**
     * Receives the confirm result; it may stay null, in which case confirm reports nothing.
     */
    AddRemoteBtnDialogListener listener;


    public void setListener(AddRemoteBtnDialogListener listener) {
        this.listener = listener;
    }
}
