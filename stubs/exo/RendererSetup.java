// Stand-in for the player engine's renderers factory settings.
package exo;

import android.content.Context;

import platform.ContextHelper;

public final class RendererSetup {
    public Context context;
    public ContextHelper helper;
    public boolean decoderFlag;
}
