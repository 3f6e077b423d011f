/*
 * Checks the plug-in's patches by firing events through the server's plugin manager and then
 * reading whether each event was cancelled or changed, or whether a chat message was sent. Before
 * each test a new Server loads the plug-in named in plugin.yml into a new temporary plugins
 * folder. Tests that need another setting rewrite the saved SupremePatches/config.yml and enable
 * the plug-in again through restartWith. The shared player stands for the acting player, and a new
 * Player stands for someone else.
 */
package us.lordedex.SupremePatches;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;

import life.savag3.supremehoes.api.events.CaneHarvestEvent;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PatchListenersTest {

    /**
     * JUnit gives each test its own folder and deletes it afterwards, so an edited config never
     * carries over into another test.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private Server server;
    /**
     * JUnit makes a new test object for each test, so this player starts every test with an empty
     * message list and air in hand.
     */
    private final Player player = new Player();

    @Before
    public void start() throws Exception {
        server = new Server();
        server.load(plugins.getRoot());
    }

    /**
     * This is a plain text replace, so from must match the file's text exactly, spacing included;
     * if it doesn't match, the file stays as it was and the old setting still applies. start()
     * then builds a new Server, and cancelled() only reaches that server's listeners, so the
     * earlier plug-in instance no longer sees any events.
     */
    private void restartWith(String from, String to) throws Exception {
        Path config = plugins.getRoot().toPath().resolve("SupremePatches/config.yml");
        Files.write(config, new String(Files.readAllBytes(config)).replace(from, to).getBytes());
        start();
    }

    /**
     * Dispatch is synchronous, so the event already holds the handlers' changes on return. Tests
     * that check damage or enchantments call this only for that side effect and ignore the result.
     */
    private boolean cancelled(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    /**
     * Some tests call this only to start the player's cane window and ignore whether the placement
     * was cancelled.
     */
    private boolean placeCancelled(Material type) {
        return cancelled(new BlockPlaceEvent(new Block(type), player));
    }

    @Test
    public void caneHarvestIsDeniedToItsPlacerInsideTheWindow() throws Exception {
        placeCancelled(Material.SUGAR_CANE_BLOCK);
        // The sleep keeps the remaining time below the default 5000 ms, and the expected message
        // shows that remainder as 4s.
        Thread.sleep(10);
        assertTrue(cancelled(new CaneHarvestEvent(player)));
        assertEquals("\u00a7cWait 4s before harvesting cane you placed.", player.messages.get(0));
        // The window belongs to the player who placed the cane, so a player who placed nothing can
        // harvest freely.
        assertFalse(cancelled(new CaneHarvestEvent(new Player())));
    }

    @Test
    public void caneHarvestAfterTheWindowPassesAndTheNextPlacementOpensAFreshOne() throws Exception {
        restartWith("CaneAbuseCooldown: 5000", "CaneAbuseCooldown: 200");
        placeCancelled(Material.SUGAR_CANE_BLOCK);
        // 300 ms is past the 200 ms window, so the harvest goes through.
        Thread.sleep(300);
        assertFalse(cancelled(new CaneHarvestEvent(player)));
        placeCancelled(Material.SUGAR_CANE_BLOCK);
        assertTrue(cancelled(new CaneHarvestEvent(player)));
        // After this window has also run out, another placement opens a new window, so a window
        // that has lapsed doesn't block later ones.
        Thread.sleep(300);
        placeCancelled(Material.SUGAR_CANE_BLOCK);
        assertTrue(cancelled(new CaneHarvestEvent(player)));
    }

    @Test
    public void holdingAnItemFrameOrArmorStandCancelsInteraction() {
        // The hand holds air, so a bare interaction is allowed and sends no message.
        assertFalse(cancelled(new PlayerInteractEvent(player)));
        player.setItemInHand(new ItemStack(Material.ITEM_FRAME));
        assertTrue(cancelled(new PlayerInteractEvent(player)));
        player.setItemInHand(new ItemStack(Material.ARMOR_STAND));
        assertTrue(cancelled(new PlayerInteractEvent(player)));
        // Only the two cancelled interactions sent messages, and they appear in order.
        assertEquals("[\u00a7cItem frames are disabled., \u00a7cArmor stands are disabled.]", player.messages.toString());
    }

    @Test
    public void armorStandAndItemFrameInteraction() {
        assertTrue(cancelled(new PlayerArmorStandManipulateEvent(player, new ItemStack(Material.ARMOR_STAND))));
        assertFalse(cancelled(new PlayerArmorStandManipulateEvent(player, null)));
        assertTrue(cancelled(new PlayerInteractEntityEvent(player, new Entity(EntityType.ITEM_FRAME))));
        assertFalse(cancelled(new PlayerInteractEntityEvent(player, new Blaze())));
    }

    @Test
    public void blazesAndEndermenDoNotDrownNorEndermenTeleport() {
        Entity enderman = new Entity(EntityType.ENDERMAN);
        assertTrue(cancelled(new EntityDamageEvent(new Blaze(), DamageCause.DROWNING, 1)));
        assertTrue(cancelled(new EntityDamageEvent(enderman, DamageCause.DROWNING, 1)));
        assertFalse(cancelled(new EntityDamageEvent(new Blaze(), DamageCause.FIRE, 1)));
        assertTrue(cancelled(new EntityTeleportEvent(enderman)));
        assertFalse(cancelled(new EntityTeleportEvent(new Blaze())));
    }

    @Test
    public void droppedSpawnersTakeNoDamage() throws Exception {
        Item spawner = new Item(new ItemStack(Material.MOB_SPAWNER));
        assertTrue(cancelled(new EntityDamageEvent(spawner, DamageCause.FIRE, 1)));
        assertFalse(cancelled(new EntityDamageEvent(new Item(new ItemStack(Material.ICE)), DamageCause.FIRE, 1)));
        restartWith("NoSpawnerBurn: true", "NoSpawnerBurn: false");
        // With NoSpawnerBurn off, a hit by an entity on the dropped spawner is still cancelled, so
        // that protection doesn't depend on this setting.
        assertTrue(cancelled(new EntityDamageByEntityEvent(new Blaze(), spawner, 1)));
    }

    @Test
    public void aPlayersHitOnABlazeOfMoreThanFiveBecomesTwenty() {
        EntityDamageEvent strong = new EntityDamageByEntityEvent(player, new Blaze(), 7);
        EntityDamageEvent weak = new EntityDamageByEntityEvent(player, new Blaze(), 5);
        cancelled(strong);
        cancelled(weak);
        // 7 is above five and becomes 20, while exactly 5 stays 5, so the limit is strict. A delta
        // of 0 is used because both values are exact.
        assertEquals(20, strong.getDamage(), 0);
        assertEquals(5, weak.getDamage(), 0);
    }

    @Test
    public void portalsAndRainAreStopped() {
        assertTrue(cancelled(new EntityPortalEvent(player)));
        World world = new World("world");
        assertFalse(cancelled(new WeatherChangeEvent(world, false)));
        // Only a change to rain is cancelled, and the test also expects the world's weather
        // duration to drop from 6000 to 0.
        assertTrue(cancelled(new WeatherChangeEvent(world, true)));
        assertEquals(0, world.getWeatherDuration());
    }

    @Test
    public void iceAndSnowDoNotMelt() {
        assertTrue(cancelled(new BlockFadeEvent(new Block(Material.ICE))));
        assertTrue(cancelled(new BlockFadeEvent(new Block(Material.SNOW_BLOCK))));
        assertTrue(cancelled(new BlockFadeEvent(new Block(Material.SNOW))));
        assertFalse(cancelled(new BlockFadeEvent(new Block(Material.FIRE))));
    }

    @Test
    public void spawnersCannotBePlacedUnlessSwitchedOffInTheDataFolder() throws Exception {
        assertTrue(placeCancelled(Material.MOB_SPAWNER));
        assertEquals("\u00a7cSpawners cannot be placed.", player.messages.get(0));
        restartWith("NoSpawnerPlace: true", "NoSpawnerPlace: false");
        assertFalse(placeCancelled(Material.MOB_SPAWNER));
    }

    @Test
    public void withersSpawnOnlyInWhitelistedWorlds() {
        Entity wither = new Entity(EntityType.WITHER);
        // The check goes by the name of the spawn location's world: "world" is allowed and
        // "world_nether" is not.
        assertFalse(cancelled(new EntitySpawnEvent(wither, new Location(new World("world")))));
        assertTrue(cancelled(new EntitySpawnEvent(wither, new Location(new World("world_nether")))));
    }

    @Test
    public void anArrowCannotHitItsOwnShooter() {
        // The shooter and the target are the same Player object, so only a hit on the arrow's own
        // shooter is cancelled.
        assertTrue(cancelled(new EntityDamageByEntityEvent(new Arrow(player), player, 1)));
        assertFalse(cancelled(new EntityDamageByEntityEvent(new Arrow(player), new Player(), 1)));
    }

    @Test
    public void punchIsRemovedFromTheEnchantments() {
        Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
        enchants.put(Enchantment.ARROW_KNOCKBACK, 2);
        // The handler removes Punch (ARROW_KNOCKBACK) from this same EnumMap, so the map being
        // empty afterwards shows it was removed.
        cancelled(new EnchantItemEvent(player, enchants));
        assertTrue(enchants.isEmpty());
        assertEquals("\u00a7cPunch was removed.", player.messages.get(0));
    }
}
