// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
