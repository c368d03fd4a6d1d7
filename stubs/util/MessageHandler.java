// Stand-in for the player engine's handler wrapper, which hands out messages to send.
package util;

import android.os.Handler;

public final class MessageHandler {
    public final Handler handler;

    public MessageHandler(Handler handler) {
        this.handler = handler;
    }

    public static PendingMessage obtainPending() {
        return new PendingMessage();
    }

    public final PendingMessage obtain(int what, Object obj) {
        PendingMessage pending = obtainPending();
        pending.message = this.handler.obtainMessage(what, obj);
        return pending;
    }

    public final void sendEmpty(int what) {
        this.handler.sendEmptyMessage(what);
    }
}
