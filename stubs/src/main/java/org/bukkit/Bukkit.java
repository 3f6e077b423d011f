// Bukkit API stand-in.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {

    /**
     * Returns a logger even with no server set, unlike Bukkit, which asks the running server for
     * its logger.
     */
    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
}
