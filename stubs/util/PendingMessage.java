// Stand-in for the player engine's message that is ready to send.
package util;

import android.os.Message;

public final class PendingMessage {
    public Message message;

    public final void send() {
        this.message.sendToTarget();
    }
}
