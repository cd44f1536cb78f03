/*
 * Contract for the frame decoder. Bytes go in through addDataToBuff, each accepted frame is
 * reported to the callback, and the get*Param readers then walk that frame's parameters in the
 * order they were written.
 */
package com.fenbenix.kolinsmart.apmatchnet.dataanaly;

import com.fenbenix.kolinsmart.apmatchnet.bean.DeviceMatchBean;

/**
 * 解析 IDataPacket 组成的数据帧。参数按写入的顺序用 get*Param 依次读出。
 */
public interface IDataAnalysis {

    /**
     * 收到一帧校验正确的数据后回调；data 为该帧的参数部分（指令之后、校验码之前）。
     * 回调里可以用 get*Param 读取这一帧的参数。
     */
    interface AnalysisCompleteBackCall {
        void onDataAnalysisComplete(short cmd, byte[] data);
    }

    void setBackCall(AnalysisCompleteBackCall backCall);

    void addDataToBuff(byte[] data);

    void addDataToBuff(byte[] data, int length);

    DeviceMatchBean analysisToBean(byte[] data, int length);

    byte getByteParam();

    short getShortParam();

    int getIntParam();

    String getStringParam();
}
