/*
 * Mod entry point whose constructor receives the mod event bus and container but only logs a
 * startup message; MODID namespaces the other files' resource locations.
 */
package com.minerel.tfcii;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(Tfcii.MODID)
public class Tfcii {

    public static final String MODID = "tfcii";

    public static final Logger LOGGER = LogUtils.getLogger();

    public Tfcii(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("TFC Info Integration initializing");
    }
}
