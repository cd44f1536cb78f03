/*
 * Dialog for editing a sub-device. It has a name field with a clear button, a title, a tip line,
 * and a selection picked from a list that a checkbox shows or hides. The constructor inflates and
 * binds the layout, so every setter and getter works before show(). setData refills the list
 * shared with the adapter, and callers read back the trimmed name and the selected text from their
 * save handler.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class EditSubDevDialog extends Dialog {
    ArrayAdapter<String> adapter;
    /**
     * Backing list of the adapter; it is cleared and refilled in place so the adapter keeps seeing
     * the same object.
     */
    ArrayList<String> list;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText editText;
    @BindView(R.id.lv_select)
    ListView listView;
    @BindView(R.id.tv_show_select)
    TextView tvSelect;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    public EditSubDevDialog(Context context) {
        super(context, R.style.MyDialog);

        // The layout is inflated and bound here rather than in onCreate, so the bound fields exist
        // as soon as the dialog is constructed.
        View contentView = View.inflate(context, R.layout.dialog_edit_subdev, null);
        getWindow().setContentView(contentView);

        ButterKnife.bind(this, contentView);

        list = new ArrayList<>();
        adapter = new ArrayAdapter<>(getContext(), R.layout.popup_room_item, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping a row copies its text into tvSelect, which getSelect later returns.
            String selectStr = list.get(position);
            tvSelect.setText(selectStr);
        });
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
    }

    public void setOnClickListener(@IdRes int btm, View.OnClickListener listener) {
        findViewById(btm).setOnClickListener(listener);
    }

    public void setData(List<String> roomList) {
        list.clear();
        list.addAll(roomList);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
        // More than three entries fixes the list height at 150dp; for example, 5 entries give
        // 150dp and 3 entries give wrap content.
        if (roomList.size() > 3) {
            layoutParams.height = DisplayUtil.dip2px(getContext(), 150);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    public void setEditTextValue(CharSequence s) {
        editText.setText(s);
    }

    /**
     * Leading and trailing spaces are trimmed, so a name made only of spaces comes back empty.
     */
    public String getEditTextValue() {
        return editText.getText().toString().trim();
    }

    public void setDialogTitle(CharSequence s) {
        tvTitle.setText(s);
    }

    public void setTip(CharSequence s) {
        tvTip.setText(s);
    }

    public void setSelect(CharSequence s) {
        tvSelect.setText(s);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }


    public String getSelect() {
        return tvSelect.getText().toString();
    }

    @OnClick(R.id.tv_clear_title)
    public void clearTitle(View view) {
        clearTitle();
    }

    public void clearTitle() {
        editText.setText("");
    }

    @OnCheckedChanged(R.id.checkbox)
    public void onChange(CompoundButton view, boolean checked) {
        // The list is visible only while the checkbox is checked; its starting visibility comes
        // from the layout.
        if (checked) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing in this class dismisses the dialog on these taps, so the given handlers decide
     * whether it closes.
     */
    public void setListener(View.OnClickListener cancel, View.OnClickListener save) {
        tvCancel.setOnClickListener(cancel);
        tvSave.setOnClickListener(save);
    }
}
