package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinGetRoomsRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves a device to another room. It lists the rooms by name; tapping one selects it and shows its
 * name on top. Both buttons only call their listeners.
 */
public class KolinDevRebandRoomDialog extends Dialog {
    private final List<KolinGetRoomsRsp> rooms = new ArrayList<>();
    private final TextView tvRoom;
    private final View tvCancel;
    private final View tvConfirm;
    private KolinGetRoomsRsp selectedRoom;

    /**
     * A null room list shows no rooms.
     */
    public KolinDevRebandRoomDialog(Context context, ArrayList<KolinGetRoomsRsp> roomList) {
        super(context, R.style.MyDialog);
        View contentView = View.inflate(context, R.layout.dialog_kolin_dev_reband_room, null);
        setContentView(contentView);
        tvRoom = (TextView) contentView.findViewById(R.id.tv_dialog_room);
        tvCancel = contentView.findViewById(R.id.tv_dialog_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_dialog_confirm);

        List<String> names = new ArrayList<>();
        if (roomList != null) {
            rooms.addAll(roomList);
            for (KolinGetRoomsRsp room : roomList) {
                names.add(room.getName());
            }
        }
        ListView listView = (ListView) contentView.findViewById(R.id.lv_dialog_rooms);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.popup_room_item, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedRoom = rooms.get(position);
            tvRoom.setText(selectedRoom.getName());
        });
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows a room name (the device's current room) without selecting it.
     */
    public void setEditTextValue(String roomName) {
        tvRoom.setText(roomName);
    }

    /**
     * The room tapped last, or null when none was tapped.
     */
    public KolinGetRoomsRsp getSelectedRoom() {
        return selectedRoom;
    }

    public void setListener(View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        tvCancel.setOnClickListener(cancelListener);
        tvConfirm.setOnClickListener(confirmListener);
    }
}
