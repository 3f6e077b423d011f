/*
 * Plugin entry point that loads settings through the shared SettingsManager, publishes itself in
 * the static main field, and registers PatchListeners. It also keeps per-player cane placement
 * start times, which the listeners read and clear.
 */
package us.lordedex.SupremePatches;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main main;
    SettingsManager settingsManager = SettingsManager.getInstance();

    FileConfiguration config;

    /**
     * Maps a player UUID to the System.currentTimeMillis() value of their recorded cane placement.
     */
    private HashMap<UUID, Long> caneCooldownStarts = new HashMap<UUID, Long>();

    public void onEnable() {
        main = this;
        // Must run before PatchListeners is built, because that class reads the config and
        // cooldown in its field initializers.
        settingsManager.setup(this);
        config = settingsManager.getConfig();

        Bukkit.getLogger().info("SupremePatches enabled, running V1.4.2");
        getServer().getPluginManager().registerEvents(new PatchListeners(), this);
    }

    public void onDisable() {
        Bukkit.getLogger().info("SupremePatches disabled.");
    }


    public void addPlayerToNotifyList(Player p) {
        caneCooldownStarts.put(p.getUniqueId(), System.currentTimeMillis());
    }

    public void removePlayerToNotifyList(Player p) {
        caneCooldownStarts.remove(p.getUniqueId());
    }

    public boolean notifyListContains(Player p) {
        return caneCooldownStarts.containsKey(p.getUniqueId());
    }

    /**
     * Callers check notifyListContains first, since a missing key gives null and unboxing it to
     * long throws.
     */
    public long getCooldown(Player p) {
        return caneCooldownStarts.get(p.getUniqueId());
    }
}
