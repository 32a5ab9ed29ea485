package ease.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.os.Bundle;

import ease.app.AppContext;

/**
 * Adds the app's own account and lets the system sync it, through the authenticator and sync
 * adapter the manifest declares for the same account type and authority.
 */
public class SyncAccountHelper {

    /**
     * An account that is already there is kept; syncing is switched on for it either way.
     */
    public static void addSyncAccount(String authority, String accountName, String accountType) {
        Account account = new Account(accountName, accountType);
        AccountManager.get(AppContext.get()).addAccountExplicitly(account, null, Bundle.EMPTY);
        ContentResolver.setIsSyncable(account, authority, 1);
        ContentResolver.setSyncAutomatically(account, authority, true);
    }
}
