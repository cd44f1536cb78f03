/*
 * Holds one decoded socket frame, filled by KolinSocketProtocol.decode with version, sender id,
 * receiver id, command and parameter bytes. Getters and setters pass array references through
 * without copying.
 */
package com.fenbenix.kolinsmart.net;

import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;

import java.io.Serializable;

public class KolinSocketProtocolData implements Serializable {
    /**
     * 协议版本
     */
    private byte[] Version = {0x01};


    /**
     * Defaults match the frame layout: 10-byte ids, 2-byte command and parameters, version 1.
     */
    private byte[] From = new byte[10];


    private byte[] To = new byte[10];


    private byte[] Cmd = new byte[2];


    private byte[] Parm = new byte[2];

    public byte[] getFrom() {
        return From;
    }

    public void setFrom(byte[] from) {
        From = from;
    }

    public byte[] getTo() {
        return To;
    }

    public void setTo(byte[] to) {
        To = to;
    }

    public byte[] getCmd() {
        return Cmd;
    }

    public void setCmd(byte[] cmd) {
        Cmd = cmd;
    }

    public byte[] getParm() {
        return Parm;
    }

    public void setParm(byte[] parm) {
        Parm = parm;
    }

    public byte[] getVersion() {
        return Version;
    }

    public void setVersion(byte[] version) {
        Version = version;
    }

    @Override
    public String toString() {
        // Ids are decoded as text with the platform default charset, while version, command and
        // parameters go through BytesTools as hex. A field set to null makes this throw.
        return "Version:" + BytesTools.Bytes2HexString(Version, Version.length) + "\n" +
                "From:" + new String(From) + "\n" +
                "To:" + new String(To) + "\n" +
                "Cmd:" + BytesTools.Bytes2HexString(Cmd, Cmd.length) + "\n" +
                "Parm:" + BytesTools.Bytes2HexString(Parm, Parm.length);
    }
}
