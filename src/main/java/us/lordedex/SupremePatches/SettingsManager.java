package us.lordedex.SupremePatches;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingsManager {

    private static final SettingsManager instance = new SettingsManager();

    private FileConfiguration config;

    public static SettingsManager getInstance() {
        return instance;
    }

    /** Saves the default config.yml into the data folder if none is there, then loads it from there. */
    public void setup(JavaPlugin plugin) {
        plugin.saveDefaultConfig();
        config = plugin.getConfig();
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
