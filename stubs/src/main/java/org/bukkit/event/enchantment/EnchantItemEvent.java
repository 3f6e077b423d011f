// Bukkit API stand-in.
package org.bukkit.event.enchantment;

import java.util.Map;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EnchantItemEvent extends Event {
    private final Player enchanter;
    private final Map<Enchantment, Integer> enchantsToAdd;

    /**
     * There is no item, table block or level cost here, all of which Bukkit's event carries.
     */
    public EnchantItemEvent(Player enchanter, Map<Enchantment, Integer> enchantsToAdd) {
        this.enchanter = enchanter;
        this.enchantsToAdd = enchantsToAdd;
    }

    public Player getEnchanter() { return enchanter; }
    public Map<Enchantment, Integer> getEnchantsToAdd() { return enchantsToAdd; }
}
