// Bukkit API stand-in.
package org.bukkit.entity;

public class Blaze extends Entity {

    public Blaze() { super(EntityType.BLAZE); }
}
