// Stand-in server: it does the host's part and no more.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }

    /** Reads plugin.yml from the class path, creates its main class and enables it. */
    public JavaPlugin load(File pluginsFolder) throws Exception {
        FileConfiguration description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new FileConfiguration(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.getString("name")));
        plugin.onEnable();
        return plugin;
    }

    /** Starts with plugins/ in the working folder, then stops. */
    public static void main(String[] args) throws Exception {
        new Server().load(new File("plugins")).onDisable();
    }
}
