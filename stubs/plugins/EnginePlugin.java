// Stand-in for the engine's plug-in interface: the engine attaches and detaches each plug-in.
package plugins;

import bindings.EngineBinding;

public interface EnginePlugin {
    void attach(EngineBinding binding);

    void detach(EngineBinding binding);
}
