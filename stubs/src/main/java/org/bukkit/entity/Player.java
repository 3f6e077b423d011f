// Bukkit API stand-in: a player that keeps the messages it was sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity {
    public final List<String> messages = new ArrayList<>();
    private final UUID uniqueId = UUID.randomUUID();
    private ItemStack itemInHand = new ItemStack(Material.AIR);

    public Player() { super(EntityType.PLAYER); }
    public UUID getUniqueId() { return uniqueId; }
    public ItemStack getItemInHand() { return itemInHand; }
    public void setItemInHand(ItemStack item) { itemInHand = item; }
    /**
     * This only adds the text to messages, whereas a real player is shown it in chat.
     */
    public void sendMessage(String message) { messages.add(message); }
    public Player getPlayer() { return this; }
}
