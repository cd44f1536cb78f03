package com.fenbenix.kolinsmart.di.module.kolinentityrsp;

/**
 * Reply of GET /v1/app/connection/signUp: address of the IoT socket server and the ids and token
 * the app logs in there with.
 */
public class KolinSignUpRsp {

    private String ip;
    private long port;
    private String source;
    private String target;
    private String token;

    public String getIp() {
        return ip;
    }

    public long getPort() {
        return port;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "KolinSignUpRsp{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                ", source='" + source + '\'' +
                ", target='" + target + '\'' +
                '}';
    }
}
