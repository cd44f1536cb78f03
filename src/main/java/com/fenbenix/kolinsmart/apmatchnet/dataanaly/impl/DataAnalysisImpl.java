/*
 * Cuts frames out of a byte stream, checks each one's tail and check code, and exposes the
 * parameter area of each accepted frame for reading in sequence. buff keeps the bytes not yet
 * framed between addDataToBuff calls. params and paramIndex hold the current frame: takeFrame sets
 * them and the get*Param methods advance them. analysisToBean replaces the same state, so
 * get*Param only make sense right after a callback or analysisToBean.
 */
package com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.apmatchnet.bean.DeviceMatchBean;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.DataAuxiliaryUtil;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.IDataAnalysis;
import com.fenbenix.kolinsmart.app.AppContext;

/**
 * 解析 DataPacketImpl 组成的数据帧：
 * 包头 0xAABB(2) | 包长(2) | 保留(4) | 包属性(1) | 指令(2) | 参数... | 校验码(2) | 包尾 0xCCDD(2)
 * 包长 = 保留到最后一个参数的字节数；校验码 = DataAuxiliaryUtil.generateCheck(包长 .. 最后一个参数)。
 * 每个参数是 2 字节长度(大端) + 内容。包尾或校验码不对的帧被丢弃。
 */
public class DataAnalysisImpl implements IDataAnalysis {
    /**
     * The header is 0xAA 0xBB and the tail 0xCC 0xDD, compared byte by byte in wire order.
     */
    private static final byte HEAD_H = (byte) 0xAA;
    private static final byte HEAD_L = (byte) 0xBB;
    private static final byte END_H = (byte) 0xCC;
    private static final byte END_L = (byte) 0xDD;
    /* 保留 4 + 包属性 1 + 指令 2：包长的最小值 */
    private static final int MIN_DATA_LEN = 7;
    /* 包头 2 + 包长 2 + 校验码 2 + 包尾 2 */
    private static final int FRAME_EXTRA = 8;
    /* 参数区在帧里的起始位置 */
    private static final int PARAM_START = 11;

    private AnalysisCompleteBackCall backCall;

    /* 还未成帧的字节 */
    private byte[] buff = new byte[0];

    /* 当前帧的参数区和读取位置 */
    private byte[] params = new byte[0];
    private int paramIndex = 0;

    public DataAnalysisImpl() {
    }

    public DataAnalysisImpl(AnalysisCompleteBackCall backCall) {
        this.backCall = backCall;
    }

    @Override
    public void setBackCall(AnalysisCompleteBackCall backCall) {
        this.backCall = backCall;
    }

    @Override
    public void addDataToBuff(byte[] data) {
        addDataToBuff(data, data.length);
    }

    /**
     * 追加收到的字节；每凑齐一个正确的帧就回调一次（在调用线程上）。
     */
    @Override
    public void addDataToBuff(byte[] data, int length) {
        // length must not exceed data.length, or arraycopy throws; bytes after length are ignored.
        byte[] joined = new byte[buff.length + length];
        System.arraycopy(buff, 0, joined, 0, buff.length);
        System.arraycopy(data, 0, joined, buff.length, length);
        buff = joined;

        // Everything before start is discarded when the loop ends, so each exit sets start to the
        // first byte still worth keeping.
        int start = 0;
        while (true) {
            int head = findHead(buff, start, buff.length);
            if (head < 0) {
                // 最后一个字节可能是下一帧包头的前半
                start = (buff.length > 0 && buff[buff.length - 1] == HEAD_H) ? buff.length - 1 : buff.length;
                break;
            }
            // With fewer than 4 bytes from the header, the length field has not fully arrived, so
            // keep from head and wait.
            if (buff.length - head < 4) {
                start = head;
                break;
            }
            // The length is big-endian. For example, 0x00 0x0C gives 12, which is 7 fixed bytes
            // plus 5 parameter bytes.
            int dataLen = ((buff[head + 2] & 0xFF) << 8) | (buff[head + 3] & 0xFF);
            // The length is too small to hold reserved, attribute and command, so this 0xAA 0xBB
            // is treated as noise and the search resumes one byte later.
            if (dataLen < MIN_DATA_LEN) {
                start = head + 1;
                continue;
            }
            // A whole frame is dataLen + 8 bytes; with dataLen 12, 20 bytes from head must arrive
            // before it is checked.
            if (buff.length - head < dataLen + FRAME_EXTRA) {
                start = head;
                break;
            }
            // Only one byte is skipped, so a real header inside the rejected bytes is still found.
            if (!isValidFrame(buff, head, dataLen)) {
                start = head + 1;
                continue;
            }
            short cmd = takeFrame(buff, head, dataLen);
            // 先把这一帧移出缓冲区，回调里出错也不会重复处理
            dropBefore(head + dataLen + FRAME_EXTRA);
            // After dropBefore the buffer begins right after this frame, so scanning restarts at
            // 0.
            start = 0;
            if (backCall != null) {
                // The callback gets a copy, while params itself stays in place for the get*Param
                // readers.
                byte[] data1 = new byte[params.length];
                System.arraycopy(params, 0, data1, 0, params.length);
                backCall.onDataAnalysisComplete(cmd, data1);
            }
        }
        dropBefore(start);
    }

    private void dropBefore(int index) {
        // index must lie between 0 and buff.length; a new, shorter array replaces buff.
        byte[] rest = new byte[buff.length - index];
        System.arraycopy(buff, index, rest, 0, rest.length);
        buff = rest;
    }

    /**
     * 把一段数据当作一整帧解析（不经过缓冲区，不回调）。
     * 找不到正确的帧时返回 null；参数不够时抛出 RuntimeException。
     * 读出 指令、设备 id(字符串)、类型(byte)、版本(short)；其余参数可接着用 get*Param 读。
     */
    @Override
    public DeviceMatchBean analysisToBean(byte[] data, int length) {
        // Works on data directly and leaves buff untouched; frames that are too short or cut off
        // here are skipped, not waited for.
        int start = 0;
        while (true) {
            int head = findHead(data, start, length);
            if (head < 0 || length - head < 4) {
                return null;
            }
            int dataLen = ((data[head + 2] & 0xFF) << 8) | (data[head + 3] & 0xFF);
            if (dataLen >= MIN_DATA_LEN && length - head >= dataLen + FRAME_EXTRA
                    && isValidFrame(data, head, dataLen)) {
                DeviceMatchBean bean = new DeviceMatchBean();
                bean.cmd = takeFrame(data, head, dataLen);
                // id, type and version are read in this order, so the frame must carry at least
                // these three parameters in that order.
                bean.id = getStringParam();
                // The byte is widened to int with its sign kept, so 0xFF becomes -1.
                bean.type = getByteParam();
                bean.version = getShortParam();
                return bean;
            }
            start = head + 1;
        }
    }

    @Override
    public byte getByteParam() {
        // A byte parameter needs length at least 1; any bytes after the first are skipped by the
        // len step.
        int len = nextParamLength(1);
        byte value = params[paramIndex];
        paramIndex += len;
        return value;
    }

    @Override
    public short getShortParam() {
        int len = nextParamLength(2);
        // Big-endian, first two content bytes: 0x01 0x02 gives 258.
        short value = (short) (((params[paramIndex] & 0xFF) << 8) | (params[paramIndex + 1] & 0xFF));
        paramIndex += len;
        return value;
    }

    @Override
    public int getIntParam() {
        int len = nextParamLength(4);
        // Big-endian: 0x00 0x01 0x00 0x00 gives 65536.
        int value = ((params[paramIndex] & 0xFF) << 24)
                | ((params[paramIndex + 1] & 0xFF) << 16)
                | ((params[paramIndex + 2] & 0xFF) << 8)
                | (params[paramIndex + 3] & 0xFF);
        paramIndex += len;
        return value;
    }

    /**
     * 与 DataPacketImpl.addStringParam 一样使用平台默认字符集
     */
    @Override
    public String getStringParam() {
        int len = nextParamLength(0);
        // Length 0 gives an empty string, since minLen is 0 here.
        String value = new String(params, paramIndex, len);
        paramIndex += len;
        return value;
    }

    /**
     * 读出下一个参数的长度字段，读取位置移到参数内容上。
     */
    private int nextParamLength(int minLen) {
        // Two bytes are needed for the length field. The messages come from string resources, so
        // AppContext.getContext() must already be set.
        if (params.length - paramIndex < 2) {
            throw new RuntimeException(AppContext.getContext().getString(R.string.no_other_parameter));
        }
        int len = ((params[paramIndex] & 0xFF) << 8) | (params[paramIndex + 1] & 0xFF);
        // Content shorter than the type needs, or running past the end of params, is rejected
        // before paramIndex moves.
        if (len < minLen || params.length - paramIndex - 2 < len) {
            throw new RuntimeException(AppContext.getContext().getString(R.string.the_parameter_isns_short));
        }
        paramIndex += 2;
        return len;
    }

    private static int findHead(byte[] data, int from, int to) {
        // The loop stops at to - 1 so data[i + 1] stays in range; it returns the first match at or
        // after from.
        for (int i = from; i < to - 1; i++) {
            if (data[i] == HEAD_H && data[i + 1] == HEAD_L) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isValidFrame(byte[] data, int head, int dataLen) {
        // checkPos skips the header (2), the length (2) and dataLen bytes; the two tail bytes
        // follow the two check bytes.
        int checkPos = head + 4 + dataLen;
        if (data[checkPos + 2] != END_H || data[checkPos + 3] != END_L) {
            return false;
        }
        // The checked bytes are the length field plus dataLen bytes, e.g. 9 bytes when dataLen is
        // 7.
        byte[] checkBuff = new byte[dataLen + 2];
        System.arraycopy(data, head + 2, checkBuff, 0, checkBuff.length);
        short check = DataAuxiliaryUtil.generateCheck(checkBuff);
        return data[checkPos] == (byte) ((check >> 8) & 0xFF) && data[checkPos + 1] == (byte) (check & 0xFF);
    }

    /**
     * 把该帧设为当前帧，返回指令
     */
    private short takeFrame(byte[] data, int head, int dataLen) {
        // Parameters start at offset 11 and run dataLen - 7 bytes, so dataLen 7 yields an empty
        // params.
        params = new byte[dataLen - MIN_DATA_LEN];
        System.arraycopy(data, head + PARAM_START, params, 0, params.length);
        paramIndex = 0;
        // The command sits big-endian at offsets 9 and 10, after the header, length, reserved and
        // attribute bytes.
        return (short) (((data[head + 9] & 0xFF) << 8) | (data[head + 10] & 0xFF));
    }
}
