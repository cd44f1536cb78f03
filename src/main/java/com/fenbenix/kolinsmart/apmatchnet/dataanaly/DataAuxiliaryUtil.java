/*
 * Computes the check code that frames carry before their tail; DataAnalysisImpl runs it over the
 * received bytes and drops the frame on a mismatch.
 */
package com.fenbenix.kolinsmart.apmatchnet.dataanaly;

/**
 * 数据帧的辅助计算
 */
public class DataAuxiliaryUtil {

    /**
     * 校验码：CRC-16/MODBUS（多项式 0xA001 反射，初值 0xFFFF）。
     * 发送方对 包长 到最后一个参数 计算；接收方对同一段重新计算并比较。
     */
    public static short generateCheck(byte[] buff) {
        int crc = 0xFFFF;
        for (byte b : buff) {
            crc ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        // Only the low 16 bits matter; callers store and compare the high byte first.
        return (short) crc;
    }
}
