// Bukkit API stand-in: an item lying in the world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private final ItemStack itemStack;

    public Item(ItemStack itemStack) {
        super(EntityType.DROPPED_ITEM);
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() { return itemStack; }
}
