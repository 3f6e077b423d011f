// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARROW, DROPPED_ITEM, ITEM_FRAME, BLAZE, ENDERMAN, WITHER
}
