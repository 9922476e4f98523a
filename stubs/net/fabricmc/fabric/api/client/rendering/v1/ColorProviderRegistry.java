// Stand-in for Fabric API's ColorProviderRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.*;

public interface ColorProviderRegistry<T, Provider> {
    ColorProviderRegistry<class_1935, class_326> ITEM = new Impl<>();
    ColorProviderRegistry<class_2248, class_322> BLOCK = new Impl<>();

    void register(Provider provider, T... objects);

    Provider get(T object);

    final class Impl<T, Provider> implements ColorProviderRegistry<T, Provider> {
        private final Map<T, Provider> providers = new HashMap<>();

        @SafeVarargs
        public final void register(Provider provider, T... objects) { for (T object : objects) providers.put(object, provider); }

        public Provider get(T object) { return providers.get(object); }
    }
}
