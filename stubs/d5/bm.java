/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.bm): the native ad loader builder: P3 registers the listener, b() builds the loader. */
package d5;

import android.os.RemoteException;

public final class bm extends eo {
    public void P3(uz listener) throws RemoteException {
        this.listener = listener;
    }

    public do_ b() throws RemoteException {
        return new do_(this);
    }
}
