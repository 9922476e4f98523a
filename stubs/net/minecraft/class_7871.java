// Stand-in for Minecraft's RegistryEntryLookup.
package net.minecraft;

public interface class_7871<T> {}
