// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, GLOWSTONE, STEP, LEVER, STONE_BUTTON, TORCH, REDSTONE_TORCH_ON, REDSTONE_TORCH_OFF,
	WOOD_STAIRS, SMOOTH_STAIRS, COBBLESTONE_STAIRS, BRICK_STAIRS, NETHER_BRICK_STAIRS
}
