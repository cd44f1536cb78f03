/*
 * Builds one outgoing binary request packet in an in-memory byte list. The constructor writes an
 * 11-byte fixed header ending in the big-endian command, and each add call appends a 2-byte
 * big-endian length followed by the value bytes. generateDataPacket then patches the length field
 * and appends a 2-byte checksum and a 2-byte tail; the isGenerate flag makes that step run once,
 * and getDataPacket runs it on demand before copying the list to an array. Until then, the add
 * methods and getDataCount return the current size plus the 4 trailer bytes, which equals the
 * final packet size.
 */
package com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl;

import com.fenbenix.kolinsmart.apmatchnet.dataanaly.DataAuxiliaryUtil;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.IDataPacket;

import java.util.ArrayList;
import java.util.List;

public class DataPacketImpl implements IDataPacket {
    /* 包头 */
    private static final short PACKET_HEAD = -21829;
    /* 包尾 */
    private static final short PACKET_EDN = -13091;
    /* 是否以生成数据包 */
    private  boolean isGenerate = false;
    /**
     * Packet bytes in wire order; indices 2 and 3 hold the length placeholder that
     * generateDataPacket overwrites.
     */
    private List<Byte> dataBuff = null;


    /**
     * 构造方法中，进行固定字段的数据包头组装：
     * 包头       固定 2字节
     * 包长       固定 2字节
     * 保留       固定 4字节（全0）
     * 包属性      固定 1字节
     * 指令类型    固定 2字节
     */
    public DataPacketImpl(short cmd) {
        dataBuff = new ArrayList<> ();

        dataBuff.add((byte) 0xAA);  /* 0xAABB 标识包头 */
        dataBuff.add((byte) 0xBB);
        dataBuff.add((byte) 0x00);  /* 包长度，占2字节，在生成数据包时写入 */
        dataBuff.add((byte) 0x00);
        dataBuff.add((byte) 0x00);
        dataBuff.add((byte) 0x00);
        dataBuff.add((byte) 0x00);
        dataBuff.add((byte) 0x00);
        dataBuff.add((byte) 0x01); /* 包属性 */

        /* 指令类型，占2字节 */
        
        dataBuff.add((byte) ((cmd >> 8) & 0xFF));
        // High byte goes first; after this the header is 11 bytes, so a packet with no parameters
        // ends up with a length field of 11 - 4 = 7.
        dataBuff.add((byte) ((cmd >> 0) & 0xFF));
    }

    /**
     * 添加可变长字符串，写入前先写入 指令参数长度（占2字节）；空字符串不写入任何内容
     */
    
    @Override
    public int addStringParam(String strValue) {
        if ((strValue == null) || ("".equals (strValue))) {
            // Nothing is appended, but the same projected total (current size plus checksum and
            // tail) is returned as on success.
            return 4 + dataBuff.size ();
        }
        
        // getBytes() uses the platform default charset, so the length field holds the encoded byte
        // count, not the character count.
        byte[] stringBytes = strValue.getBytes ();

        // 写入参数长度（占2字节）：>> 8) & 0xFF）表示取高8位， >> 0) & 0xFF表示取低8位
        dataBuff.add ((byte) ((stringBytes.length >> 8) & 0xFF));
        dataBuff.add ((byte) ((stringBytes.length >> 0) & 0xFF));

        // 逐个字节添加数据
        for (int i = 0; i < stringBytes.length; i++) {
            dataBuff.add (stringBytes[i]);
        }

        return dataBuff.size () + 4;
    }


    @Override
    public int addArrayParam(byte[] buff) {
        // A null array appends nothing, while an empty array still writes a zero length field.
        if (buff == null) {
            return dataBuff.size () + 4;
        }

        // 写入参数长度
        dataBuff.add ((byte) ((buff.length >> 8) & 0xFF));
        dataBuff.add ((byte) ((buff.length >> 0) & 0xFF));

        // 写入参数
        for (int i = 0; i < buff.length; i++) {
            dataBuff.add (buff[i]);
        }
        
        return dataBuff.size () + 4;
    }
    

    /**
     * 添加long类型消息体，大端顺序
     */
    
    @Override
    public int addLongParam(long longValue) {
        // 写入参数长度
        dataBuff.add ((byte) 0);
        // The length field is fixed at 8 because the value is always written as 8 bytes, most
        // significant first.
        dataBuff.add ((byte) (8));

        // 逐个字节添加数据
        dataBuff.add ((byte) ((longValue >> 56) & 0xFF));
        dataBuff.add ((byte) ((longValue >> 48) & 0xFF));
        dataBuff.add ((byte) ((longValue >> 40) & 0xFF));
        dataBuff.add ((byte) ((longValue >> 32) & 0xFF));
        dataBuff.add ((byte) ((longValue >> 24) & 0xFF));
        dataBuff.add ((byte) ((longValue >> 16) & 0xFF));
        dataBuff.add ((byte) ((longValue >> 8) & 0xFF));
        dataBuff.add ((byte) ((longValue >> 0) & 0xFF));
        
        return dataBuff.size () + 4;
    }
    

    /**
     * 添加int类型消息体，大端顺序
     */
    
    @Override
    public int addIntParam(int intValue) {

        // 写入参数长度
        dataBuff.add ((byte) 0);
        dataBuff.add ((byte) 4);

        // 逐个字节添加数据
        dataBuff.add ((byte) ((intValue >> 24) & 0xFF));
        dataBuff.add ((byte) ((intValue >> 16) & 0xFF));
        dataBuff.add ((byte) ((intValue >> 8) & 0xFF));
        dataBuff.add ((byte) ((intValue >> 0) & 0xFF));
        
        return dataBuff.size () + 4;
    }
    

    /**
     * 添加short类型消息体:
     */
    
    @Override
    public int addShortParam(short shortValue) {
        // 写入参数长度
        dataBuff.add ((byte) 0);
        dataBuff.add ((byte) 2);
        dataBuff.add ((byte) ((shortValue >> 8) & 0xFF));
        dataBuff.add ((byte) ((shortValue >> 0) & 0xFF));
        
        return dataBuff.size () + 4;
    }
    

    /**
     * 添加byte类型消息体:
     */
    
    @Override
    public int addByteParam(byte byteValue) {
        // 写入参数长度
        dataBuff.add ((byte) 0);
        dataBuff.add ((byte) 1);
        dataBuff.add ((byte) ((byteValue >> 0) & 0xFF));
        
        return dataBuff.size () + 4;
    }

    /**
     * 组装完包尾，即下述的 校验码 和 包尾 以后，才表示一个请求数据包构建成功
     * 校验码 2字节 | 包尾 2 字节
     */
    
    @Override
    public int generateDataPacket() {
        if (!isGenerate) {
            // Counts every byte after the head and length field, with checksum and tail not yet
            // present. For example, with one int parameter the buffer holds 11 + 6 = 17 bytes, so
            // dataLen is 13.
            short dataLen = (short) (dataBuff.size () - 4);     /* 包长度，不含当前数据的前4个字节 */
            dataBuff.set (2, (byte) ((dataLen >> 8) & 0xFF));   /* 写入包长度的高8位字节 */
            dataBuff.set (3, (byte) ((dataLen >> 0) & 0xFF));   /* 写入包长度的低8位字节 */
            
            // The checksum input runs from the length field at index 2 to the last parameter byte,
            // so the length must be written first. In the 17-byte example this is 15 bytes,
            // indices 2 to 16.
            byte[] checkBuff = new byte[dataLen + 2];
            for (int i = 0; i < checkBuff.length; i++) {        /* 将待检验的数据拷贝到缓冲区 */
                checkBuff[i] = dataBuff.get (i + 2);            /* 不包括包头的两个字节 */
            }
    
            /* 写入校验码的高8位字节和低8位字节，再写入包尾 */
            short checkBit = DataAuxiliaryUtil.generateCheck (checkBuff);
            dataBuff.add ((byte) ((checkBit >> 8) & 0xFF));
            dataBuff.add ((byte) ((checkBit >> 0) & 0xFF));
            // The tail is the high byte and then the low byte of PACKET_EDN.
            dataBuff.add ((byte) ((PACKET_EDN >> 8) & 0xFF));
            dataBuff.add ((byte) ((PACKET_EDN >> 0) & 0xFF));

            isGenerate = true;
        }
        
        return dataBuff.size();
    }


    /**
     * 获得当前指令数据的总长度
     */
    
    @Override
    public int getDataCount() {
        if (!isGenerate) {
            // Before generation, adds the 4 trailer bytes still to come, so callers see the final
            // size either way.
            return (dataBuff.size() + 4);
        }
        
        return dataBuff.size();
    }


    /**
     * 获得指令数据内容
     */
    
    @Override
    public byte[] getDataPacket() {
        if (!isGenerate) {
            // Generating here makes the returned array always end in checksum and tail.
            generateDataPacket();
        }
        
        // A fresh array is built on each call; once generated, repeated calls copy the same
        // finished bytes.
        byte[] packetBuff = new byte[dataBuff.size()];
        for (int i=0; i < dataBuff.size(); i++) {
            packetBuff[i] = dataBuff.get (i);
        }
        
        return packetBuff;
    }

}
