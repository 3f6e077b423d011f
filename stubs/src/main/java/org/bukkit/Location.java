// Bukkit API stand-in.
package org.bukkit;

/**
 * This holds only a world, unlike Bukkit's Location, which also has coordinates, yaw and pitch.
 */
public class Location {
    private final World world;

    public Location(World world) { this.world = world; }
    public World getWorld() { return world; }
}
