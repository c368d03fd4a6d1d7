// Stand-in for the engine's texture registry: each entry gets the next id and a new texture.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

public final class k_2 {
    private long nextId;

    public final h_2 d() {
        return new h_2(this.nextId++, new SurfaceTexture(0));
    }
}
