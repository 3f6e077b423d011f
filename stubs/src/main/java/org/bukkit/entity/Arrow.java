// Bukkit API stand-in.
package org.bukkit.entity;

public class Arrow extends Entity {
    private final Entity shooter;

    public Arrow(Entity shooter) {
        super(EntityType.ARROW);
        this.shooter = shooter;
    }

    public Entity getShooter() { return shooter; }
}
