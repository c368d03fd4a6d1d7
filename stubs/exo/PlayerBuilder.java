// Stand-in for the player engine's builder, which can build once.
package exo;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public final RendererSetup renderers;
    public boolean built;
    public FixedSupplier trackSelectorSupplier;
    public FixedSupplier loadControlSupplier;

    public PlayerBuilder(Context context, RendererSetup renderers) {
        this.context = context;
        this.renderers = renderers;
    }
}
