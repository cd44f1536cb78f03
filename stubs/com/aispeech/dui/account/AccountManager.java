/*
 * Stand-in for com.aispeech.dui.account.AccountManager (AISpeech DUI SDK), which no registry serves:
 * the DUI account signed in on this phone. Here one account per process, its id made at first use.
 */
package com.aispeech.dui.account;

import java.security.SecureRandom;

public class AccountManager {
    private static AccountManager instance;

    private final String userId = String.valueOf(100000000 + new SecureRandom().nextInt(900000000));

    private AccountManager() {
    }

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public String getUserId() {
        return userId;
    }
}
