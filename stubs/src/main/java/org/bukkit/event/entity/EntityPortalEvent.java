// Bukkit API stand-in. Not an EntityTeleportEvent: a server gives each its own handlers.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityPortalEvent extends EntityEvent {

    public EntityPortalEvent(Entity entity) { super(entity); }
}
