// Stand-in for the hoe plug-in's event, fired when a player harvests sugar cane with its hoe.
package life.savag3.supremehoes.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class CaneHarvestEvent extends Event {
    private final Context context;

    public CaneHarvestEvent(Player player) { context = new Context(player); }
    public Context getContext() { return context; }

    public static class Context {
        private final Player player;

        Context(Player player) { this.player = player; }
        public Player getPlayer() { return player; }
    }
}
