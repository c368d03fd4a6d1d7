// Stand-in for the engine's texture entry: an id and the texture that the player draws to.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

import io.flutter.view.TextureRegistry;

public final class h_2 implements TextureRegistry.SurfaceTextureEntry {
    public final long a;
    public final Holder b;

    public h_2(long id, SurfaceTexture texture) {
        this.a = id;
        this.b = new Holder(texture);
    }

    @Override
    public final long id() {
        return this.a;
    }

    public final void release() {
        this.b.texture.release();
    }

    public static final class Holder {
        final SurfaceTexture texture;

        Holder(SurfaceTexture texture) {
            this.texture = texture;
        }

        public final SurfaceTexture surfaceTexture() {
            return this.texture;
        }
    }
}
