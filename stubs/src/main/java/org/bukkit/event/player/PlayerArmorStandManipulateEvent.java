// Bukkit API stand-in. Not a PlayerInteractEntityEvent: a server gives each its own handlers.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerArmorStandManipulateEvent extends PlayerEvent {
    private final ItemStack armorStandItem;

    public PlayerArmorStandManipulateEvent(Player player, ItemStack armorStandItem) {
        super(player);
        this.armorStandItem = armorStandItem;
    }

    public ItemStack getArmorStandItem() { return armorStandItem; }
}
