// Stand-in for the player engine's playback thread: runs its message protocol and opens the sources, but renders nothing.
package exo;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import media.PlaybackError;
import media.TimelineWindow;

import updates.InfoUpdate;

import util.DispatchTask;
import util.MessageHandler;

public final class PlaybackLoop implements Handler.Callback {
    public final MessageHandler handler;
    private final HandlerThread thread = new HandlerThread("PlaybackLoop");
    private final PlayerImpl player;
    private PlaybackState state;
    private List<SourceHolder> sources = new ArrayList<>();

    public PlaybackLoop(PlayerImpl player, PlaybackState state) {
        this.player = player;
        this.state = state;
        this.thread.start();
        this.handler = new MessageHandler(new Handler(this.thread.getLooper(), this));
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 17: {
                SourceListUpdate update = (SourceListUpdate) message.obj;
                ArrayList<HolderSnapshot> holders = new ArrayList<>();
                for (SourceHolder holder : update.holders) {
                    holders.add(new HolderSnapshot(holder.uid, holder.source));
                }
                this.sources = update.holders;
                PlaylistSnapshot timeline = new PlaylistSnapshot(holders, update.shuffle);
                Object uid = timeline.isEmpty() ? this.state.periodKey.uid : holders.get(update.window).uid;
                this.state = this.state.withPosition(timeline, uid, update.positionUs);
                break;
            }
            case 29:
                this.state = this.state.withError(null);
                try {
                    for (SourceHolder holder : this.sources) {
                        holder.source.source.open();
                    }
                    // The engine moves to ready only once enough media is loaded for its
                    // renderers; this stub goes to ready (3), or to ended (4) for an empty
                    // timeline, as soon as each source opens.
                    this.state = this.state.withState(this.state.timeline.isEmpty() ? 4 : 3);
                } catch (IOException e) {
                    this.state = this.state.withState(1).withError(new PlaybackError(e.getMessage(), e));
                }
                break;
            case 3: {
                SeekTarget target = (SeekTarget) message.obj;
                Object uid = target.timeline.getWindow(target.window, new TimelineWindow(), 0L).uid;
                this.state = this.state.withPosition(this.state.timeline, uid, target.positionUs);
                break;
            }
            case 1:
                this.state = this.state.withPlayWhenReady((Boolean) message.obj);
                break;
            default:
                // 10: new track parameters; with nothing rendered there is nothing to reselect.
                return true;
        }
        InfoUpdate update = new InfoUpdate(this.state);
        update.addOperationAcks(1);
        PlayerImpl target = this.player.updateListener.player;
        target.updateHandler.post(new DispatchTask(1, target, update));
        return true;
    }

    public final void quit() {
        this.thread.quit();
    }
}
