// Bukkit API stand-in.
package org.bukkit;

public class World {
    private final String name;
    /**
     * The value starts at a fixed 6000; a real world reports its own remaining weather ticks.
     */
    private int weatherDuration = 6000;

    public World(String name) { this.name = name; }
    public String getName() { return name; }
    public int getWeatherDuration() { return weatherDuration; }
    public void setWeatherDuration(int duration) { weatherDuration = duration; }
}
