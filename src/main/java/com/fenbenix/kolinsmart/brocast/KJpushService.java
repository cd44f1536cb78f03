/*
 * Extends the JPush common service without overrides, inheriting all its behavior.
 */
package com.fenbenix.kolinsmart.brocast;

import cn.jpush.android.service.JCommonService;

public class KJpushService extends JCommonService {

}
