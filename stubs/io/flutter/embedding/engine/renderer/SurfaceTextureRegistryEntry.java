// Stand-in for the engine's texture entry: an id and the texture that the player draws to.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

import io.flutter.view.TextureRegistry;

public final class SurfaceTextureRegistryEntry implements TextureRegistry.SurfaceTextureEntry {
    public final long id;
    public final SurfaceTextureWrapper textureWrapper;

    public SurfaceTextureRegistryEntry(long id, SurfaceTexture texture) {
        this.id = id;
        this.textureWrapper = new SurfaceTextureWrapper(texture);
    }

    @Override
    public final long id() {
        return this.id;
    }

    /**
     * Only the texture is released here, whereas Flutter's entry also unregisters its id from the
     * engine.
     */
    public final void release() {
        this.textureWrapper.texture.release();
    }

    public static final class SurfaceTextureWrapper {
        final SurfaceTexture texture;

        SurfaceTextureWrapper(SurfaceTexture texture) {
            this.texture = texture;
        }

        public final SurfaceTexture surfaceTexture() {
            return this.texture;
        }
    }
}
