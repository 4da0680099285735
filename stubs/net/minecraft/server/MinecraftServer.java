// Stand-in for Minecraft's server (stubs/): the single-player world's registries and its overworld.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final ServerLevel overworld = new ServerLevel();

    public MinecraftServer(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public ServerLevel overworld() {
        return overworld;
    }
}
