// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, FIRE, SUGAR_CANE_BLOCK, ITEM_FRAME, ARMOR_STAND, MOB_SPAWNER, ICE, SNOW_BLOCK, SNOW
}
