// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockFadeEvent extends Event {
    private final Block block;

    /**
     * There is no new block state here, while Bukkit's event also gives the state after fading.
     */
    public BlockFadeEvent(Block block) { this.block = block; }
    public Block getBlock() { return block; }
}
