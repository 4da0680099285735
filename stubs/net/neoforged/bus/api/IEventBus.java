// Stand-in for NeoForge's event bus (stubs/): the mod event bus a @Mod constructor receives; the mod calls nothing on it.
package net.neoforged.bus.api;

public interface IEventBus {
}
