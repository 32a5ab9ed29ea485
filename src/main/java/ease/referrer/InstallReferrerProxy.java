/*
 * Base class for a client-side Binder proxy. A subclass builds a request with newRequestParcel,
 * writes its arguments, then calls transactAndReadReply, which sends the request as transaction
 * code 1 and returns the reply. Every request starts with the interface token held in the
 * descriptor set by the constructor.
 */
package ease.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 安装来源服务的 Binder 代理基类。
 */
public class InstallReferrerProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Consumes data, which is recycled in every outcome, so callers must not touch it afterwards.
     * On success the caller owns the reply and must recycle it; on failure the reply is recycled
     * before the exception propagates.
     */
    protected final Parcel transactAndReadReply(Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } catch (RemoteException e) {
            // 不声明受检异常，原样抛出
            reply.recycle();
            throw rethrow(e);
        } finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    protected InstallReferrerProxy(IBinder remote) {
        this.remote = remote;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    /**
     * The unchecked cast lets a checked exception leave a method that declares none, and the
     * return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
