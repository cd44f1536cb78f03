package com.fenbenix.kolinsmart.utils.kolinutils;

/**
 * byte[]与其他类型转换
 */
public class BytesTools {
    /**
     * 字节数组转16进制字符串
     * @param b
     * @param len
     * @return
     */
    public static String Bytes2HexString(byte[] b, int len) {
        String ret = "";
        // Only the first len bytes are converted. If len is greater than b.length, this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < len; i++) {
            // The & 0xFF reads the byte as unsigned, so (byte)-1 gives "ff" rather than
            // "ffffffff". The zero padding then keeps two digits per byte.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * int to byte array
     * 由正int型组成高位在数组的尾部
     * &0xFF(00000000 00000000 00000000 11111111),进行与运算，会将 int 型数据的最后8位为1的数据取出来，
     * 也就是取出int型数据的最后8位后面都是0，前面都是0；&0xFF00后面都是0，前面是原 int 型数据；
     * &0xFF0000后面都是0，前面是原 int 型数据；&0xFF000000后面都是0，前面都是 int 型数据；>> 24即右移24位，
     * 前面补符号位高位，即正为0，负为1。
     */
    public static byte[] intToByte(int value) {
        byte b[] = new byte[4];
        // Low byte first. For example, 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
        b[0] = (byte) (value & 0xFF);//将int型变量的最后8位取出转化为byte
        b[1] = (byte) ((0xFF00 & value) >> 8);//右移8，去除最后8位的值，在取出int型变量的最后8位值
        b[2] = (byte) ((0xFF0000 & value) >> 16);//右移16，去除最后8位的值，在取出int型变量的最后8位值
        // 0xFF000000 is a negative int, so >> fills with sign bits. The byte cast keeps only the
        // low 8 bits, so b[3] is still the top byte.
        b[3] = (byte) ((0xFF000000 & value) >> 24);//右移24，去除最后8位的值，在取出int型变量的最后8位值
        return b;
    }
    /**
     * int to byte array
     * 由正int型组成高位在数组的头部
     * &0xFF(00000000 00000000 00000000 11111111),进行与运算，会将 int 型数据的最后8位为1的数据取出来，
     * 也就是取出int型数据的最后8位后面都是0，前面都是0；&0xFF00后面都是0，前面是原 int 型数据；
     * &0xFF0000后面都是0，前面是原 int 型数据；&0xFF000000后面都是0，前面都是 int 型数据；>> 24即右移24位，
     * 前面补符号位高位，即正为0，负为1。
     */
    public static byte[] intToByteHighInHead(int value) {
        byte b[] = new byte[4];
        // High byte first. For example, 0x12345678 becomes {0x12, 0x34, 0x56, 0x78}.
        b[3] = (byte) (value & 0xFF);//将int型变量的最后8位取出转化为byte
        b[2] = (byte) ((0xFF00 & value) >> 8);//右移8，去除最后8位的值，在取出int型变量的最后8位值
        b[1] = (byte) ((0xFF0000 & value) >> 16);//右移16，去除最后8位的值，在取出int型变量的最后8位值
        b[0] = (byte) ((0xFF000000 & value) >> 24);//右移24，去除最后8位的值，在取出int型变量的最后8位值
        return b;
    }
    /**
     * byte[4]转int，高位在数组的头部
     *
     * @param buf
     * @return
     */
    public static int bytesToInt(byte[] buf) {
        // 移位后与掩码相与消除负号的影响
        int intValue = (buf[3] & 0xff) | ((buf[2] << 8) & 0xff00) | ((buf[1] << 16) & 0xff0000);
        // buf[0] is the most significant byte. This reverses intToByteHighInHead, not intToByte.
        return ((buf[0] << 24) & 0xff000000) | intValue;
    }

    /**
     * @param b byte[3]
     * @return int
     */
    public static int bytesToInt3(byte[] b) {
        // b[0] is the most significant byte. The result is in 0..0xFFFFFF, e.g. {0x01, 0x02, 0x03}
        // gives 0x010203.
        int i = ((b[0] << 16) & 0x00FF0000)
                | ((b[1] << 8) & 0x0000FF00) | ((b[2]) & 0x000000FF);
        return i;
    }

    public static byte[] intToByte3(int value) {
        byte b[] = new byte[3];
        // Low byte first. Bits above 24 are dropped.
        b[0] = (byte) (value & 0xFF);//将int型变量的最后8位取出转化为byte
        b[1] = (byte) ((0xFF00 & value) >> 8);//右移8，去除最后8位的值，在取出int型变量的最后8位值
        b[2] = (byte) ((0xFF0000 & value) >> 16);//右移16，去除最后8位的值，在取出int型变量的最后8位值
        return b;
    }

    /**
     * short和byte[]转换
     *
     * @param b
     * @return
     */
    public static int bytesToInt2(byte[] b) {
        // b[0] is the high byte. The result is in 0..65535, e.g. {0x01, 0x02} gives 258.
        return ((b[1] & 0xff) | ((b[0] << 8) & 0xff00));
    }

    public static byte[] intToByte2(int value) {
        byte b[] = new byte[2];
        // Only the low 16 bits are kept. 258 gives {0x01, 0x02}.
        b[1] = (byte) (value & 0xff);//将int型变量的最后8位取出转化为byte
        b[0] = (byte) ((value & 0xff00) >> 8);//右移8，去除最后8位的值，在取出int型变量的最后8位值
        return b;
    }

    /**
     * 16进制字符串转字节数组
     *
     * @param hexString the hex string
     * @return byte[]
     */
    public static byte[] HexString2Bytes(String hexString) {
        // Two characters make one byte. With an odd length, the last character is ignored.
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        byte[] achar = hexString.getBytes();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (uniteBytes(achar[pos], achar[pos + 1]));
        }
        return result;
    }

    /**
     * 两个16进制字符合成一个字节
     *
     * @param src0 the src 0
     * @param src1 the src 1
     * @return byte
     */
    public static byte uniteBytes(byte src0, byte src1) {
        // Each character is parsed as one hex digit. A non-hex character throws
        // NumberFormatException.
        byte b1 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
        b1 = (byte) (b1 << 4);
        byte b2 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
        // The low nibble of b1 is zero, so XOR works like OR. For example, 'A' and '5' give 0xA0 ^
        // 0x05 = 0xA5.
        byte ret = (byte) (b1 ^ b2);
        return ret;
    }
}
