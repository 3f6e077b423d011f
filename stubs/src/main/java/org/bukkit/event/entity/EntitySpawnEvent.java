// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class EntitySpawnEvent extends EntityEvent {
    private final Location location;

    /**
     * The location is a separate argument here, while Bukkit's event takes it from the entity.
     */
    public EntitySpawnEvent(Entity entity, Location location) {
        super(entity);
        this.location = location;
    }

    public Location getLocation() { return location; }
}
