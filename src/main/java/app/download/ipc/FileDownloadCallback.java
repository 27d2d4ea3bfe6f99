/*
 * Defines a one-method Binder interface that carries a MessageSnapshot, or null, from one process
 * to another. Stub is the receiving side. Its asInterface returns the object itself when the
 * binder lives in this process, and otherwise wraps the binder in Proxy. Its onTransact unpacks
 * each incoming call into dispatchMessage. Proxy is the sending side: it writes the interface
 * token, a presence flag and the snapshot into a Parcel, then sends it one-way. Both sides must
 * agree on DESCRIPTOR and the transaction code, or calls are rejected or fall through to the
 * Binder default.
 */
package app.download.ipc;

public interface FileDownloadCallback extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements app.download.ipc.FileDownloadCallback {
    /**
     * Proxy writes this token first and onTransact checks it, so both sides must use exactly the
     * same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
    /** Construct the stub and attach it to the interface. */
    public Stub() {
      // Registering under DESCRIPTOR lets queryLocalInterface on this same binder return this
      // object rather than a proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.liulishuo.filedownloader.i.IFileDownloadIPCCallback interface,
     * generating a proxy if needed.
     */
    public static app.download.ipc.FileDownloadCallback asInterface(android.os.IBinder obj) {
      // A null binder yields null, so callers must check the result before use.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // Same-process case: calls go straight to the local object, with no parceling.
      if (((iin!=null)&&(iin instanceof app.download.ipc.FileDownloadCallback))) {
        return ((app.download.ipc.FileDownloadCallback)iin);
      }
      // Remote case: every call is marshalled into a Parcel by Proxy.
      return new app.download.ipc.FileDownloadCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_dispatchMessage: {
          // This reads the token Proxy wrote first, so it must run before any argument is read.
          data.enforceInterface(descriptor);
          com.liulishuo.filedownloader.message.MessageSnapshot _arg0;
          // The int flag mirrors Proxy: 1 means a snapshot follows and 0 means null.
          if ((0!=data.readInt())) {
            _arg0 = com.liulishuo.filedownloader.message.MessageSnapshot.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          // Nothing is written to reply, which matches the one-way send.
          this.dispatchMessage(_arg0);
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements app.download.ipc.FileDownloadCallback {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder() {
        return mRemote;
      }
      @Override public void dispatchMessage(com.liulishuo.filedownloader.message.MessageSnapshot snapshot) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((snapshot!=null)) {
            _data.writeInt(1);
            snapshot.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // FLAG_ONEWAY makes transact return without waiting, so reply is null and the remote
          // handler's exceptions are not reported back here.
          mRemote.transact(Stub.TRANSACTION_dispatchMessage, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          // Recycling in finally returns the Parcel to the pool even when writeToParcel or
          // transact throws.
          _data.recycle();
        }
      }
    }
    /**
     * This is the first application-defined code; Proxy and onTransact must both use it.
     */
    static final int TRANSACTION_dispatchMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void dispatchMessage(com.liulishuo.filedownloader.message.MessageSnapshot snapshot) throws android.os.RemoteException;
}
