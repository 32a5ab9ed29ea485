/*
 * Local Binder that serves as its own IInterface, so asBinder returns itself.
 */
package ease.referrer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class InstallReferrerBinder extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
