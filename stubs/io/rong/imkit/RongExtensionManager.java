// Stand-in for RongCloud IM kit's RongExtensionManager (io.rong.imkit; RongCloud repository only):
// the extension modules the app registers; each input bar (RongExtension) takes its plugin buttons
// from them.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<DefaultExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** A module of the same class replaces the one registered before. */
    public synchronized void registerExtensionModule(DefaultExtensionModule module) {
        for (int i = 0; i < modules.size(); i++) {
            if (modules.get(i).getClass() == module.getClass()) {
                modules.set(i, module);
                return;
            }
        }
        modules.add(module);
    }

    public synchronized List<DefaultExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }
}
