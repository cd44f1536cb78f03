/*
 * Reads facts about the Wi-Fi connection from WifiManager: the band frequency, the connected SSID,
 * the DHCP gateway and netmask as dotted strings, a scan list with repeated SSIDs removed, and the
 * wlan0 hardware address. is5GWifi builds on getWifiFreq, and both gateway methods share one
 * byte-order conversion.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class WifiUtil {
	public static int getWifiFreq(Context context){
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();//WifiInfo getConnectionInfo()：获取當前連接的網絡信息 
        int freq = 0;
        // Above API 21 the frequency comes straight from WifiInfo; otherwise it is looked up by
        // SSID in the last scan results, and 0 is returned when nothing matches.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            freq = mWifiInfo.getFrequency();
        }else {
            String ssid = mWifiInfo.getSSID();
            if(ssid!=null && ssid.length()>2){
                // Drops the first and last characters, the quotes around the name, before
                // comparing with ScanResult.SSID.
                ssid = ssid.substring(1, ssid.length()-1);
                List<ScanResult> scanResults = mWifiManager.getScanResults();
                for (ScanResult scanResult : scanResults) {
                    if(scanResult.SSID.equals(ssid)){
                        freq = scanResult.frequency;
                        break;
                    }
                }
            }
        }
        return freq;
    }

    public static boolean is5GWifi(Context context){
        int freq = getWifiFreq(context);
        // Frequencies are in MHz: 5180 gives true, 2412 gives false, and the unknown value 0 also
        // gives false.
        if(freq>5000){
            return true;
        }else {
            return false;
        }
    }
    public static List<ScanResult> getAllWifi(Context mContext) {
    	WifiManager manager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    	List<ScanResult> mScanResults = manager.getScanResults();
    	if (mScanResults != null && mScanResults.size() > 0) {
			// Keeps the first result for each SSID and removes later ones from the returned list
			// itself; j runs downward so a removal only shifts entries already checked. For [A, B,
			// A], i=0 removes index 2, leaving [A, B].
			for (int i = 0; i < mScanResults.size() - 1; i++) {
				for (int j = mScanResults.size() - 1; j > i; j--) {
					if (mScanResults.get(j).SSID.equals(mScanResults.get(i).SSID)) {
						mScanResults.remove(j);
					}
				}
			}
		}
    	return mScanResults;
    }
    
    /**
     * 獲取當前Wifi
     */
    public static String getCurrentWifi(Context mContext) {
    	String ssid = "";
    	WifiManager manager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    	WifiInfo info = manager.getConnectionInfo();
    	if (info != null) {
    		int length = info.getSSID().length();
    		// Quotes are stripped only when both ends have one; with no connection info the result
    		// is an empty string.
    		if (info.getSSID().startsWith("\"") && info.getSSID().endsWith("\"")) {
    			ssid = info.getSSID().substring(1, length - 1);
			} else {
				ssid = info.getSSID();
			}
		}
		return ssid;
    }
    
    public static String getGateWayIp(Context context) {
		WifiManager manager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (manager != null) {
			DhcpInfo info = manager.getDhcpInfo();
			return long2IpStr(info.gateway);
		}
		return null;
	}

	public static String getGateWayMask(Context context) {
		WifiManager manager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (manager != null) {
			DhcpInfo info = manager.getDhcpInfo();
			return long2IpStr(info.netmask);
		}
		return null;
	}

	private static String long2IpStr(long ip) {
		// The first octet sits in the lowest byte, so octets are read from the low end upward:
		// 0x0101A8C0 gives 192.168.1.1.
		String ipStr = String.valueOf((int) ((ip & 0x000000FF))) + '.'
				+ String.valueOf((int) ((ip >> 8 & 0x000000FF))) + '.'
				+ String.valueOf((int) ((ip >> 16 & 0x000000FF))) + '.'
				+ String.valueOf((int) ((ip >> 24 & 0x000000FF)));
		return ipStr;
	}
	
	public static String getMacAddr() {
		try {
			for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			    // Only the interface named wlan0 is read; if none exists or enumeration throws,
			    // the fixed fallback string below is returned.
			    if (!intf.getName().equalsIgnoreCase("wlan0")) {
			    	continue;
			    }
			    byte[] mac = intf.getHardwareAddress();
			    if (mac == null) {
			    	return "";
			    }
			      StringBuilder buf = new StringBuilder();
			      for (byte aMac : mac) {
			        // Each byte becomes two uppercase hex digits and a colon, and the trailing
			        // colon is then removed.
			        buf.append(String.format("%02X:", aMac));
			      }
			      if (buf.length() > 0) {
			        buf.deleteCharAt(buf.length() - 1);
			      }
			      return buf.toString();
			}
		} catch (Exception e) {
		  }
		return "02:00:00:00:00:00";
	}
}
