package com.fenbenix.kolinsmart.apmatchnet.dataanaly;

/**
 * 组帧：包头 | 包长 | 保留 | 包属性 | 指令 | 参数... | 校验码 | 包尾
 * Each add* returns the size the finished packet would have.
 */
public interface IDataPacket {

    int addStringParam(String strValue);

    int addArrayParam(byte[] buff);

    int addLongParam(long longValue);

    int addIntParam(int intValue);

    int addShortParam(short shortValue);

    int addByteParam(byte byteValue);

    /**
     * 写入校验码和包尾，返回包的总长度
     */
    int generateDataPacket();

    int getDataCount();

    byte[] getDataPacket();
}
