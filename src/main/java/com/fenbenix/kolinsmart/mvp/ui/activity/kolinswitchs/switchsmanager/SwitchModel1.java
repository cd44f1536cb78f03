/*
 * Decodes a device reply holding up to three independent groups of switch state, which the code
 * calls boards. Each board has a rembFlag byte, an on/off flag, a list of KolinSwitchTimerModel1
 * timers and a KolinSwitchCountdown. The byte[] constructor does all the decoding: a reply longer
 * than 4 bytes is walked board by board, each board prefixed by a 2-byte length, while a shorter
 * reply carries only a status code. isOk reports whether decoding succeeded, and stateCode and
 * stateInfo describe a failure, with -1000 marking a malformed reply. The remaining methods are
 * plain accessors for the decoded or edited state.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager;

import com.fenbenix.kolinsmart.net.DevicesProtocol.IOTErrorCode;
import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SwitchModel1 implements Serializable {

    /**
     * These defaults remain for any board the reply does not contain or that decoding stops
     * before.
     */
    byte rembFlag1 = (byte) 0x01;
    boolean openFlag1 = false;
    List<KolinSwitchTimerModel1> timers1;
    KolinSwitchCountdown countdown1;

    byte rembFlag2 = (byte) 0x01;
    boolean openFlag2 = false;
    List<KolinSwitchTimerModel1> timers2;
    KolinSwitchCountdown countdown2;

    byte rembFlag3 = (byte) 0x01;
    boolean openFlag3 = false;
    List<KolinSwitchTimerModel1> timers3;
    KolinSwitchCountdown countdown3;

    // 错误代码
    private int stateCode = 0;
    // 错误异常
    private String stateInfo = "";
    /**
     * Stays false until a reply decodes; only the success paths of the byte[] constructor and
     * setOk set it to true.
     */
    private boolean isOk = false;


    public SwitchModel1() {
        // Every list and countdown starts non-null, so the getters and toString work even when
        // nothing was decoded.
        timers1 = new ArrayList<>();
        countdown1 = new KolinSwitchCountdown();
        timers2 = new ArrayList<>();
        countdown2 = new KolinSwitchCountdown();
        timers3 = new ArrayList<>();
        countdown3 = new KolinSwitchCountdown();
    }

    public SwitchModel1(byte[] cmd) {
        timers1 = new ArrayList<KolinSwitchTimerModel1>();
        countdown1 = new KolinSwitchCountdown();
        timers2 = new ArrayList<KolinSwitchTimerModel1>();
        countdown2 = new KolinSwitchCountdown();
        timers3 = new ArrayList<KolinSwitchTimerModel1>();
        countdown3 = new KolinSwitchCountdown();
        // Replies of 4 bytes or fewer carry no boards and go to the status-code branch below.
        if (cmd.length > 4) {
            byte[] temp = null;
            // When byte 1 is not 0x02, four zero bytes are prepended, so the first board length
            // sits at offset 4, the same place as in a reply whose byte 1 is 0x02.
            if (cmd[1] != (byte) 0x02) {
                temp = new byte[cmd.length + 4];
                System.arraycopy(cmd, 0, temp, 4, cmd.length);
                cmd = temp;
            }
            if (cmd.length < 6) {
                markInvalidResponse();
                return;
            }
            // board1 is reused below as the 2-byte buffer for every board length.
            byte[] board1 = new byte[2];
            System.arraycopy(cmd, 4, board1, 0, 2);

            int board1Len = BytesTools.bytesToInt2(board1);
            // Board layout: byte 0 is rembFlag, byte 1 is the on flag (1 means on), byte 2 is the
            // timer count, then 4 bytes per timer, with the countdown read from the board's last 4
            // bytes. isValidBoard confirms the board fits in cmd before anything is copied.
            if (!isValidBoard(cmd, 6, board1Len)) {
                markInvalidResponse();
                return;
            }
            byte[] timer_board_1 = new byte[board1Len];
            System.arraycopy(cmd, 6, timer_board_1, 0, board1Len);

            this.rembFlag1 = timer_board_1[0];
            this.openFlag1 = timer_board_1[1] == 1;

            // The count is a signed byte, so a value above 127 reads as negative and no timers are
            // added. Example: one timer gives an 11-byte board (3 + 4 + 4), with the timer at
            // offsets 3 to 6 and the countdown at 7 to 10.
            byte timer_count = timer_board_1[2];
            for (int i = 0; i < timer_count; i++) {
                byte[] t = new byte[4];
                System.arraycopy(timer_board_1, i * 4 + 3, t, 0, 4);
                KolinSwitchTimerModel1 timer = new KolinSwitchTimerModel1(t);
                this.timers1.add(timer);
            }
            // t is reused for the later countdowns. This works because KolinSwitchCountdown reads
            // its bytes in the constructor and keeps no reference to the array.
            byte[] t = new byte[4];
            System.arraycopy(timer_board_1, board1Len - 4, t, 0, 4);
            this.countdown1 = new KolinSwitchCountdown(t);
            // A reply may end right after a board. With board1Len 11, a 17-byte cmd holds exactly
            // one board.
            if (cmd.length <= 6 + board1Len) {
                this.isOk = true;
                return;
            }
            // Any remaining bytes must hold at least the next 2-byte length; otherwise the reply
            // is marked invalid, while boards already decoded keep their values.
            if (cmd.length < 8 + board1Len) {
                markInvalidResponse();
                return;
            }
            System.arraycopy(cmd, 6 + board1Len, board1, 0, 2);
            // Board 2 starts after board 1 and its own 2-byte length, at 8 + board1Len; board 3
            // starts at 10 + board1Len + board2Len.
            int board2Len = BytesTools.bytesToInt2(board1);
            if (!isValidBoard(cmd, 8 + board1Len, board2Len)) {
                markInvalidResponse();
                return;
            }
            byte[] timer_board_2 = new byte[board2Len];
            System.arraycopy(cmd, 8 + board1Len, timer_board_2, 0, board2Len);

            this.rembFlag2 = timer_board_2[0];
            this.openFlag2 = timer_board_2[1] == 1;

            timer_count = timer_board_2[2];
            for (int i = 0; i < timer_count; i++) {
                byte[] t2 = new byte[4];
                System.arraycopy(timer_board_2, i * 4 + 3, t2, 0, 4);
                KolinSwitchTimerModel1 timer = new KolinSwitchTimerModel1(t2);
                this.timers2.add(timer);
            }
            System.arraycopy(timer_board_2, board2Len - 4, t, 0, 4);
            this.countdown2 = new KolinSwitchCountdown(t);

            if (cmd.length <= 8 + board1Len + board2Len) {
                this.isOk = true;
                return;
            }
            if (cmd.length < 10 + board1Len + board2Len) {
                markInvalidResponse();
                return;
            }
            System.arraycopy(cmd, 8 + board1Len + board2Len, board1, 0, 2);
            int board3Len = BytesTools.bytesToInt2(board1);
            if (!isValidBoard(cmd, 10 + board1Len + board2Len, board3Len)) {
                markInvalidResponse();
                return;
            }
            byte[] timer_board_3 = new byte[board3Len];
            System.arraycopy(cmd, 10 + board1Len + board2Len, timer_board_3, 0, board3Len);

            this.rembFlag3 = timer_board_3[0];
            this.openFlag3 = timer_board_3[1] == 1;

            timer_count = timer_board_3[2];
            for (int i = 0; i < timer_count; i++) {
                byte[] t3 = new byte[4];
                System.arraycopy(timer_board_3, i * 4 + 3, t3, 0, 4);
                KolinSwitchTimerModel1 timer = new KolinSwitchTimerModel1(t3);
                this.timers3.add(timer);
            }
            System.arraycopy(timer_board_3, board3Len - 4, t, 0, 4);
            this.countdown3 = new KolinSwitchCountdown(t);
            // Set here once all three boards have parsed.
            this.isOk = true;
        } else {
            // Bytes 2 and 3 form the status code; a reply shorter than 4 bytes, even an empty one,
            // is reported as -1000.
            if (cmd.length >= 4)
                stateCode = BytesTools.bytesToInt2(new byte[]{
                        cmd[2], cmd[3]
                });
            else
                stateCode = -1000;
        }
        // Reached from the status branch and after a full three-board decode, where stateCode is
        // still 0; every other path has already returned.
        if (stateCode == 0) {
            this.isOk = true;
        } else {
            // The message for the code comes from IOTErrorCode, and isOk stays false.
            stateInfo = IOTErrorCode.getError(stateCode);
        }
    }

    /**
     * Accepts a board only if it is at least 7 bytes long (enough for the 3 header bytes plus a
     * 4-byte countdown), ends within cmd, and has room for its declared timers after the header.
     * Example: a board of length 11 at offset 6 needs a cmd of at least 17 bytes and allows a
     * count of up to 2.
     */
    private static boolean isValidBoard(byte[] cmd, int offset, int len) {
        if (len < 7 || offset + len > cmd.length) {
            return false;
        }
        int count = cmd[offset + 2];
        return count * 4 + 3 <= len;
    }

    /**
     * Marks a malformed reply with code -1000; fields filled before the failure keep their decoded
     * values.
     */
    private void markInvalidResponse() {
        stateCode = -1000;
        stateInfo = IOTErrorCode.getError(stateCode);
    }

    /**
     * Builds text from stateCode alone, returning the code as a string, or a fixed message for
     * -1000; the stateInfo field is not read here.
     */
    private String getStateInfo() {
        if (this.stateCode != -1000) {
            return this.stateCode + "";
        } else
            return "UnKnow Error!";
    }

    public byte getRembFlag1() {
        return rembFlag1;
    }

    public void setRembFlag1(byte rembFlag1) {
        this.rembFlag1 = rembFlag1;
    }

    public boolean isOpenFlag1() {
        return openFlag1;
    }

    public void setOpenFlag1(boolean openFlag1) {
        this.openFlag1 = openFlag1;
    }

    /**
     * Returns the list itself, so changes made through it change this model; the setters store the
     * references they are given in the same way.
     */
    public List<KolinSwitchTimerModel1> getTimers1() {
        return timers1;
    }

    public void setTimers1(List<KolinSwitchTimerModel1> timers1) {
        this.timers1 = timers1;
    }

    public KolinSwitchCountdown getCountdown1() {
        return countdown1;
    }

    public void setCountdown1(KolinSwitchCountdown countdown1) {
        this.countdown1 = countdown1;
    }

    public byte getRembFlag2() {
        return rembFlag2;
    }

    public void setRembFlag2(byte rembFlag2) {
        this.rembFlag2 = rembFlag2;
    }

    public boolean isOpenFlag2() {
        return openFlag2;
    }

    public void setOpenFlag2(boolean openFlag2) {
        this.openFlag2 = openFlag2;
    }

    public List<KolinSwitchTimerModel1> getTimers2() {
        return timers2;
    }

    public void setTimers2(List<KolinSwitchTimerModel1> timers2) {
        this.timers2 = timers2;
    }

    public KolinSwitchCountdown getCountdown2() {
        return countdown2;
    }

    public void setCountdown2(KolinSwitchCountdown countdown2) {
        this.countdown2 = countdown2;
    }

    public byte getRembFlag3() {
        return rembFlag3;
    }

    public void setRembFlag3(byte rembFlag3) {
        this.rembFlag3 = rembFlag3;
    }

    public boolean isOpenFlag3() {
        return openFlag3;
    }

    public void setOpenFlag3(boolean openFlag3) {
        this.openFlag3 = openFlag3;
    }

    public List<KolinSwitchTimerModel1> getTimers3() {
        return timers3;
    }

    public void setTimers3(List<KolinSwitchTimerModel1> timers3) {
        this.timers3 = timers3;
    }

    public KolinSwitchCountdown getCountdown3() {
        return countdown3;
    }

    public void setCountdown3(KolinSwitchCountdown countdown3) {
        this.countdown3 = countdown3;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    @Override
    public String toString() {
        // Timer lists show only their sizes and countdowns only their flags, so seconds and timer
        // details do not appear.
        return "SwitchModel1{" +
                "rembFlag1=" + rembFlag1 +
                ", openFlag1=" + openFlag1 +
                ", timers1=" + timers1.size() +
                ", countdown1=" + countdown1.isCountdownFlag() +
                ", rembFlag2=" + rembFlag2 +
                ", openFlag2=" + openFlag2 +
                ", timers2=" + timers2.size() +
                ", countdown2=" + countdown2.isCountdownFlag() +
                ", rembFlag3=" + rembFlag3 +
                ", openFlag3=" + openFlag3 +
                ", timers3=" + timers3.size() +
                ", countdown3=" + countdown3.isCountdownFlag() +
                ", stateCode=" + stateCode +
                ", stateInfo='" + stateInfo + '\'' +
                ", isOk=" + isOk +
                '}';
    }
}
