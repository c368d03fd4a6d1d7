// Stand-in for the engine's renderer, the texture registry: each entry gets the next id and a new texture.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

public final class FlutterRenderer {
    private long nextId;

    /**
     * Unlike Flutter, the texture is not registered with the engine; only an id is counted.
     */
    public final SurfaceTextureRegistryEntry createSurfaceTexture() {
        return new SurfaceTextureRegistryEntry(this.nextId++, new SurfaceTexture(0));
    }
}
