/*
 * Bukkit event handlers that cancel or adjust server behaviour, each gated by a config boolean
 * read from a FileConfiguration captured when the listener is built. Cane abuse control spans two
 * handlers. Placing sugar cane records a start time in Main's per-player map. A SupremeHoes
 * CaneHarvestEvent is then cancelled while that start plus the configured cooldown is still ahead
 * of the clock, and the first harvest after expiry clears the entry. The other handlers
 * independently block item frames, armor stands, spawner placement and loss, mob drowning,
 * teleports, weather, melting, withers, self-shot arrows and punch enchantments.
 */
package us.lordedex.SupremePatches;

import life.savag3.supremehoes.api.events.CaneHarvestEvent;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

public class PatchListeners implements Listener {

    SettingsManager settingsManager = SettingsManager.getInstance();
    FileConfiguration config = settingsManager.getConfig();
    StringUtil su = new StringUtil();

    /**
     * Read once at construction, so later config edits do not change it. It is in milliseconds
     * because it is added to System.currentTimeMillis().
     */
    public long cooldown = config.getLong("SupremeHoes.CaneAbuseCooldown");

    @EventHandler
    public void canePlaceAbuse(BlockPlaceEvent e) {
        if (e.getPlayer() == null)
            return;
        if (!config.getBoolean("SupremeHoes.NoCaneAbuse"))
            return;
        if (e.getBlock().getType().equals(Material.SUGAR_CANE_BLOCK)) {
            // Only the first placement in a window is recorded; later ones do not move its start time.
            if (Main.main.notifyListContains(e.getPlayer()) && Main.main.getCooldown(e.getPlayer()) + cooldown > System.currentTimeMillis())
                return;
            // Reached on the first cane placement, or once an earlier window has expired,
            // overwriting the stored start time.
            Main.main.addPlayerToNotifyList(e.getPlayer());
        }
    }

    @EventHandler
    public void onPlayerHarvest(CaneHarvestEvent e) {
        if (!config.getBoolean("SupremeHoes.NoCaneAbuse"))
            return;
        if (Main.main.notifyListContains(e.getContext().getPlayer().getPlayer())) {
            // Example: start 10000, cooldown 30000 and now 25000 give 40000 > 25000. The harvest
            // is cancelled and the message shows (40000 - 25000)/1000 = 15 seconds, with integer
            // division dropping partial seconds.
            if (Main.main.getCooldown(e.getContext().getPlayer().getPlayer()) + cooldown > System.currentTimeMillis()) {
                e.setCancelled(true);
                String message = config.getString("Messages.CaneAbuseDeny")
                        .replace("{canecooldown}", (Main.main.getCooldown(e.getContext().getPlayer().getPlayer()) + cooldown - System.currentTimeMillis())/1000 + "");
                e.getContext().getPlayer().getPlayer().sendMessage(su.color(message));
            } else {
                // Once the window has expired, the entry is removed and the harvest goes ahead
                // uncancelled, so the next cane placement starts a new window.
                Main.main.removePlayerToNotifyList(e.getContext().getPlayer().getPlayer());
            }
        }
    }

    @EventHandler
    public void itemFramePlace(PlayerInteractEvent e) {
        if(!config.getBoolean("ExploitPatches.NoItemFrames"))
            return;
        if (e.getPlayer() == null)
            return;
        // Only the held item is checked, so any interaction while holding an item frame is
        // cancelled, not just placing one.
        if(e.getPlayer().getItemInHand().getType().equals(Material.ITEM_FRAME)) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(su.color(config.getString("Messages.NoItemFrames")));
        }
    }

    @EventHandler
    public void armorStandPlace(PlayerInteractEvent e) {
        if(!config.getBoolean("ExploitPatches.NoArmorStands"))
            return;
        if (e.getPlayer() == null)
            return;
        // As with item frames, any interaction while holding an armor stand is cancelled.
        if(e.getPlayer().getItemInHand().getType().equals(Material.ARMOR_STAND)) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(su.color(config.getString("Messages.NoArmorStands")));
        }
    }

    @EventHandler
    public void armorStandInteract(PlayerArmorStandManipulateEvent e) {
        if(!config.getBoolean("ExploitPatches.ArmorStandInteract"))
            return;
        if (e.getPlayer() == null)
            return;
        // Returns without cancelling only when the stand reports no item; otherwise the
        // manipulation is blocked.
        if (e.getArmorStandItem() == null) {
            return;
        }
        e.setCancelled(true);
    }

    @EventHandler
    public void itemFrameInteract(PlayerInteractEntityEvent e) {
        if(!config.getBoolean("ExploitPatches.ItemFrameInteract"))
            return;
        if (e.getPlayer() == null)
            return;
        // Only right-clicks on item frame entities are cancelled.
        if(e.getRightClicked().getType().equals(EntityType.ITEM_FRAME)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onMobDrowning(EntityDamageEvent e) {
        if (e.getEntity() == null)
            return;
        // Each mob type has its own config switch, checked after the type matches, so other
        // entities pass straight through.
        if (e.getEntityType() == EntityType.BLAZE) {
            if(!config.getBoolean("Settings.NoBlazeDrown"))
                return;
            if (e.getCause() == EntityDamageEvent.DamageCause.DROWNING) {
                e.setCancelled(true);
            }
        } else if (e.getEntityType() == EntityType.ENDERMAN) {
            if(!config.getBoolean("Settings.NoEndermanDrown"))
                return;
            if (e.getCause() == EntityDamageEvent.DamageCause.DROWNING) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onEndermanTeleport(EntityTeleportEvent e) {
        if(!config.getBoolean("Settings.NoEndermanTP"))
            return;
        if (e.getEntity() == null)
            return;
        // Only endermen are stopped; other teleporting entities are left alone.
        if (e.getEntityType() == EntityType.ENDERMAN) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onSpawnerBurn(EntityDamageEvent e) {
        if(!config.getBoolean("Settings.NoSpawnerBurn"))
            return;
        if (e.getEntity() == null)
            return;
        // Only dropped item entities matter here, and any damage cause is cancelled for a spawner
        // stack.
        if (!(e.getEntity() instanceof Item)) {
            return;
        }

        final ItemStack item = ((Item) e.getEntity()).getItemStack();

        if (item.getType().equals(Material.MOB_SPAWNER)) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onSpawnerExplode(EntityDamageByEntityEvent e) {
        if(!config.getBoolean("Settings.NoSpawnerExplode"))
            return;
        if (e.getEntity() == null)
            return;
        if (!(e.getEntity() instanceof Item)) {
            return;
        }

        final ItemStack item = ((Item) e.getEntity()).getItemStack();

        // Cancels damage that a dropped spawner stack takes from another entity.
        if (item.getType().equals(Material.MOB_SPAWNER)) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onBlazeDamage(EntityDamageByEntityEvent e) {
        if(!config.getBoolean("Settings.BlazeOneShot"))
            return;
        if (e.getEntity() == null || e.getDamager() == null) {
            return;
        }
        if (e.getEntity() instanceof Blaze && e.getDamager() instanceof Player) {
            // Raise any strong hit to 20 damage so it kills the blaze in one shot
            if (e.getDamage() > 5) {
               // 20 - d + d always sums to 20; for example, d = 8 gives 12 + 8 = 20. Hits of 5 or
               // less keep their damage.
               double damage = 20.0 - e.getDamage();
               damage += e.getDamage();
               e.setDamage(damage);
            }
        }
    }
    @EventHandler
    public void onEntityTeleport(EntityPortalEvent e) {
        if(!config.getBoolean("Settings.NoEndPortalTP"))
            return;
        // Cancels every entity portal event without checking the portal or entity type.
        e.setCancelled(true);
    }
    @EventHandler
    public void onWeatherChange(WeatherChangeEvent e) {
        if(!config.getBoolean("Settings.NoWeather"))
            return;
        // toWeatherState() is true when rain is starting, so only the change to rain is blocked
        // and clearing still happens.
        if (e.toWeatherState()) {
            e.getWorld().setWeatherDuration(0);
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void iceMelt(BlockFadeEvent e) {
        if(!config.getBoolean("Settings.NoMelting"))
            return;
        // Ice, snow blocks and snow layers are each checked; any other fading block is left alone.
        if (e.getBlock().getType() == Material.ICE) {
            e.setCancelled(true);
        }
        if (e.getBlock().getType() == Material.SNOW_BLOCK) {
            e.setCancelled(true);
        }
        if (e.getBlock().getType() == Material.SNOW) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void spawnerPlace(BlockPlaceEvent e) {
        if(!config.getBoolean("Settings.NoSpawnerPlace"))
            return;
        if (e.getBlockPlaced().getType() == null)
            return;
        if (e.getPlayer() == null)
            return;
        // Blocks mob spawner placement and tells the player why.
        if (e.getBlock().getType() == Material.MOB_SPAWNER) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(su.color(config.getString("Messages.SpawnerPlaceDeny")));
        }
    }
    @EventHandler
            public void witherSpawn(EntitySpawnEvent e) {
            if(!config.getBoolean("Settings.HandleWithers"))
                return;
            // Worlds listed in Worlds_Whitelist are exempt; in every other world, wither spawns
            // are cancelled.
            if (!config.getStringList("Worlds_Whitelist").contains(e.getLocation().getWorld().getName())) {
                if (e.getEntityType() == null)
                    return;
                if (e.getEntityType() == EntityType.WITHER) {
                    e.setCancelled(true);
                }
            }
        }
        @EventHandler
                public void noBowBoost(EntityDamageByEntityEvent e) {
                    if(!config.getBoolean("Settings.NoBowBoost"))
                        return;
            if (e.getDamager() == null)
                return;

            if (e.getDamager().getType().equals(EntityType.ARROW)) {
                Arrow a = (Arrow) e.getDamager();
                // The damaged entity is cast to Player only after its type is confirmed as PLAYER.
                if (e.getEntity().getType().equals(EntityType.PLAYER) && (a.getShooter() instanceof Player)) {
                    Player shooter = (Player) a.getShooter();
                    Player damagedPlayer = (Player) e.getEntity();
                    // Reference equality means this cancels only when the arrow hits the player
                    // who shot it.
                    if (damagedPlayer == shooter) {
                        e.setCancelled(true);
                    }
                }
            }
        }
        @EventHandler
        public void noPunchEnchants(EnchantItemEvent e) {
            if(!config.getBoolean("Settings.NoPunchEnchants"))
                return;
            if (e.getEnchantsToAdd().containsKey(Enchantment.ARROW_KNOCKBACK)) {
                // Map.remove(key, value) removes the entry only if it maps to that level, so these
                // two lines cover levels 1 and 2. The message is sent whenever the enchantment was
                // offered.
                e.getEnchantsToAdd().remove(Enchantment.ARROW_KNOCKBACK, 1);
                e.getEnchantsToAdd().remove(Enchantment.ARROW_KNOCKBACK, 2);
                e.getEnchanter().sendMessage(su.color(config.getString("Messages.PunchRemoved")));
            }
        }

    }
