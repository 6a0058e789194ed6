/*
 * Client-side binder proxy for the Play install-referrer service. A caller builds a request with
 * createRequestParcel, which writes the descriptor token first, then passes it to transactAndRead.
 * That method sends transaction code 1, rethrows any exception the remote side reported, and
 * returns the reply parcel.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface {
  private final IBinder remote;
  
  private final String descriptor;
  
  protected final Parcel createRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }
  
  protected final Parcel transactAndRead(Parcel request) throws RemoteException {
    Parcel parcel = Parcel.obtain();
    try {
      this.remote.transact(1, request, parcel, 0);
      parcel.readException();
    } catch (RuntimeException runtimeException) {
      parcel.recycle();
      throw runtimeException;
    } finally {
      // The request is recycled in every case; on success the caller owns the returned reply and
      // must recycle it.
      request.recycle();
    } 
    return parcel;
  }
  
  protected InstallReferrerProxy(IBinder binder) {
    this.remote = binder;
    this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
  }
  
  @Override
  public final IBinder asBinder() {
    return this.remote;
  }
}
