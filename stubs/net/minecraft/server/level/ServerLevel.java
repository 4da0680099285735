// Stand-in for Minecraft's ServerLevel (stubs/): the server's world, where loot is rolled.
package net.minecraft.server.level;

public class ServerLevel {
}
