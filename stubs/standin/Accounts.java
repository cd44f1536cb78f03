/*
 * Stand-in cloud (see README, "stubs/"): the user accounts that both stand-in servers (the Kolin
 * REST API and the AW action API) share, kept in memory. An account is keyed by its phone number
 * or e-mail address without a country code. A verification code goes to the log, where an SMS
 * or e-mail would take it.
 */
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

public final class Accounts {
    private static final Logger LOG = Logger.getLogger("standin");
    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    public static final class Account {
        public final String identity;
        public String password;
        public String nickname = "";
        public final Map<String, Object> profile = new HashMap<>();

        Account(String identity, String password) {
            this.identity = identity;
            this.password = password;
        }
    }

    private Accounts() {
    }

    public static synchronized Account find(String identity) {
        return ACCOUNTS.get(identity);
    }

    /** Null when the identity is taken. */
    public static synchronized Account create(String identity, String password) {
        if (ACCOUNTS.containsKey(identity)) return null;
        Account account = new Account(identity, password);
        ACCOUNTS.put(identity, account);
        return account;
    }

    /** The account when the password is right, else null. */
    public static synchronized Account login(String identity, String password) {
        Account account = ACCOUNTS.get(identity);
        return account != null && account.password.equals(password) ? account : null;
    }

    /** Makes a six-digit code for the identity and logs it. */
    public static synchronized String issueCode(String identity) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(identity, code);
        LOG.info("verification code for " + identity + ": " + code);
        return code;
    }

    /** The last code issued to the identity and not yet used, or null (for tests: the SMS/e-mail). */
    public static synchronized String lastCode(String identity) {
        return CODES.get(identity);
    }

    /** True once for the last code issued to the identity. */
    public static synchronized boolean useCode(String identity, String code) {
        if (code == null || !code.equals(CODES.get(identity))) return false;
        CODES.remove(identity);
        return true;
    }

    /**
     * Moves the account to a new identity (a phone number change), keeping its password, nickname
     * and profile. Null when the account is unknown or the new identity is taken.
     */
    public static synchronized Account changeIdentity(String identity, String newIdentity) {
        Account old = ACCOUNTS.get(identity);
        if (old == null || ACCOUNTS.containsKey(newIdentity)) return null;
        Account moved = new Account(newIdentity, old.password);
        moved.nickname = old.nickname;
        moved.profile.putAll(old.profile);
        ACCOUNTS.remove(identity);
        ACCOUNTS.put(newIdentity, moved);
        return moved;
    }

    /** Forgets every account and code (a fresh cloud). */
    public static synchronized void clear() {
        ACCOUNTS.clear();
        CODES.clear();
    }
}
