// Stand-in for the engine's texture registry interface.
package io.flutter.view;

public interface TextureRegistry {
    /**
     * Flutter's entry also declares surfaceTexture() and release(); this stub declares only id().
     */
    interface SurfaceTextureEntry {
        long id();
    }
}
