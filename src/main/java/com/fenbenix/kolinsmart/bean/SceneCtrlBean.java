/*
 * Holds one step of a scene: a command code for a place, run after a delay, with its title, device
 * and key names, image and serial id, plus the on-screen edit state of that step. The persisted
 * fields go through Java serialization, while the transient flags only track focus, touch and
 * clickability on the live object. equals and hashCode both rest on id, delay, PlaceID, title,
 * cmd_code and PlaceName alone. So two steps that differ only in rc_id, type, img, SerialId,
 * device name or key name compare equal and share a hash.
 */
package com.fenbenix.kolinsmart.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SceneCtrlBean implements Serializable {
    private String title;
    private int rc_id;
    private int type;
    private long id;
    /**
     * Stored as float though both constructors take an int, so a constructed delay is a whole
     * number until setDelay gives it a fraction.
     */
    private float delay;
    private long PlaceID;
    private String cmd_code;
    private String PlaceName;
    private String img;
    private int SerialId;

    public SceneCtrlBean() {
    }

    /**
     * Leaves rc_id, type, id and SerialId at zero and img null, while deviceName and keyName keep
     * their empty-string defaults.
     */
    public SceneCtrlBean(String title, int delay, long placeId, String cmd_code) {
        this.title = title;
        this.delay = delay;
        PlaceID = placeId;
        this.cmd_code = cmd_code;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an empty PlaceName leaves the field null,
     * while an empty deviceName or keyName keeps its "" default. For example, deviceName null and
     * keyName "On" yields deviceName "" and keyName "On", so neither getter returns null right
     * after this constructor.
     */
    public SceneCtrlBean(String title, int delay, long placeId, int rcId, int type, String cmd_code, String PlaceName, String deviceName, String keyName) {
        this(title, delay, placeId, cmd_code);
        StringBuilder name = new StringBuilder();
        if (!TextUtils.isEmpty(PlaceName)) {
            this.PlaceName = PlaceName;
        }
        if (!TextUtils.isEmpty(deviceName)) {
            name.append(deviceName);
            this.deviceName = deviceName;
        }
        if (!TextUtils.isEmpty(keyName)) {
            name.append(keyName);
            this.keyName = keyName;
        }
        this.title = title;
        this.rc_id = rcId;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRc_id() {
        return rc_id;
    }

    public void setRc_id(int rc_id) {
        this.rc_id = rc_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getDelay() {
        return delay;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    public long getPlaceID() {
        return PlaceID;
    }

    public void setPlaceID(long placeID) {
        PlaceID = placeID;
    }

    public String getCmd_code() {
        return cmd_code;
    }

    public void setCmd_code(String cmd_code) {
        this.cmd_code = cmd_code;
    }

    public String getPlaceName() {
        return PlaceName;
    }

    public void setPlaceName(String placeName) {
        PlaceName = placeName;
    }

    /**
     * Transient, so Java serialization drops these; a deserialized copy gets false for every one,
     * clickAble included, because field initializers are not rerun when an object is read back.
     */
    private transient boolean focus = false;
    private transient boolean timeHasFocus = false;
    private transient boolean timeOnTouched = false;
    private transient boolean nameHasFocus = false;
    private transient boolean nameOnTouched = false;
    private transient boolean clickAble = true;

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isTimeHasFocus() {
        return timeHasFocus;
    }

    public void setTimeHasFocus(boolean timeHasFocus) {
        this.timeHasFocus = timeHasFocus;
    }

    public boolean isNameHasFocus() {
        return nameHasFocus;
    }

    public void setNameHasFocus(boolean nameHasFocus) {
        this.nameHasFocus = nameHasFocus;
    }

    public boolean isClickAble() {
        return clickAble;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    public boolean isTimeOnTouched() {
        return timeOnTouched;
    }

    public void setTimeOnTouched(boolean timeOnTouched) {
        this.timeOnTouched = timeOnTouched;
    }

    public boolean isNameOnTouched() {
        return nameOnTouched;
    }

    public void setNameOnTouched(boolean nameOnTouched) {
        this.nameOnTouched = nameOnTouched;
    }


    /**
     * Not transient, so unlike the flags above these survive serialization, yet they take no part
     * in equals, hashCode or toString.
     */
    private String deviceName = "";
    private String keyName = "";

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSerialId() {
        return SerialId;
    }

    public void setSerialId(int serialId) {
        SerialId = serialId;
    }

    @Override
    public String toString() {
        // Prints the same six fields that equals compares and leaves out rc_id, type, img,
        // SerialId and the device and key names.
        return "SceneCtrlBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", delay=" + delay +
                ", PlaceID=" + PlaceID +
                ", cmd_code='" + cmd_code + '\'' +
                ", PlaceName='" + PlaceName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SceneCtrlBean bean = (SceneCtrlBean) o;

        if (id != bean.id) return false;
        // Float.compare is used rather than != so two NaN delays count as equal and +0.0 and -0.0
        // count as different.
        if (Float.compare(bean.delay, delay) != 0) return false;
        if (PlaceID != bean.PlaceID) return false;
        if (title != null ? !title.equals(bean.title) : bean.title != null) return false;
        if (cmd_code != null ? !cmd_code.equals(bean.cmd_code) : bean.cmd_code != null)
            return false;
        return PlaceName != null ? PlaceName.equals(bean.PlaceName) : bean.PlaceName == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, e.g. id 0x100000002
        // gives 1 ^ 2 = 3.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        // Both +0.0f and -0.0f pass this test as zero and add 0; equals still tells them apart,
        // which is allowed since unequal beans may share a hash.
        result = 31 * result + (delay != +0.0f ? Float.floatToIntBits(delay) : 0);
        result = 31 * result + (int) (PlaceID ^ (PlaceID >>> 32));
        result = 31 * result + (cmd_code != null ? cmd_code.hashCode() : 0);
        result = 31 * result + (PlaceName != null ? PlaceName.hashCode() : 0);
        return result;
    }
}
