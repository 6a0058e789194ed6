/*
 * Defines a one-method Binder interface that passes a string message across processes and returns
 * a boolean. Stub is the receiving side: a subclass implements sendMessage, and onTransact unpacks
 * incoming calls into it. asInterface returns the local object when the binder lives in the
 * caller's process and otherwise wraps the binder in Proxy, which packs each call into parcels.
 * Both sides must agree on the descriptor string and on transaction code 1.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MainProcessServerCommunication extends IInterface {
    boolean sendMessage(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements MainProcessServerCommunication {
        private static final String DESCRIPTOR = "com.app.dream11.IMainProcessServerCommunication";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static MainProcessServerCommunication asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof MainProcessServerCommunication)) ? new Proxy(iBinder) : (MainProcessServerCommunication) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Call codes in this range must begin with the interface token; a mismatched token
            // makes enforceInterface throw before any dispatch.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(DESCRIPTOR);
            }
            if (i != 1598968902) {
                if (i != 1) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                boolean sendMessage = sendMessage(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeInt(sendMessage ? 1 : 0);
                return true;
            }
            // For this code the reply carries only the descriptor string, and no method is called.
            parcel2.writeString(DESCRIPTOR);
            return true;
        }

        static class Proxy implements MainProcessServerCommunication {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean sendMessage(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    // Code 1 and the token-then-string layout must match the Stub's case 1.
                    // readException rethrows a failure raised on the far side before the result
                    // int is read.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
