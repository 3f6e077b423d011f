// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee, double damage) {
        // The cause here is always ENTITY_ATTACK, while Bukkit's constructor takes it as an
        // argument.
        super(damagee, DamageCause.ENTITY_ATTACK, damage);
        this.damager = damager;
    }

    public Entity getDamager() { return damager; }
}
