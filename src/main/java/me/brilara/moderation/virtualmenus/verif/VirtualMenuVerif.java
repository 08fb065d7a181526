/*
 * Builds a three-row chest menu for a moderator that shows a target player's head with stats, plus
 * warn, teleport, sanction and close buttons, then opens it for that moderator. Each call makes a
 * new inventory, and clicks on its items are not handled here.
 */
package me.brilara.moderation.virtualmenus.verif;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class VirtualMenuVerif
{

    /**
     * Prefix of every menu title; as a public mutable field, changing it affects only menus opened
     * afterwards.
     */
    public String displayName = "Verif";
    
    public void openVerif(Player mod, Player targeted)
    {
        // 27 slots gives three rows of nine, and the null holder means the inventory belongs to no
        // block or entity, so only its title ties it to the target, e.g. "Verif > Steve".
        Inventory inv = Bukkit.createInventory(null, 27, displayName + " > " + targeted.getName());

        //// Description
        ItemStack description = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        // The cast to SkullMeta holds because data value 3 of SKULL_ITEM is the player-head
        // variant, which also lets setOwner show the target's skin.
        SkullMeta descriptionMeta = (SkullMeta) description.getItemMeta();
        descriptionMeta.setDisplayName("§6§nDescription:");
        descriptionMeta.setOwner(targeted.getName());
        List<String> lore = new ArrayList<>();
        lore.add("§7Name: §a" + targeted.getName());
        lore.add("§7Kills: §c" + targeted.getStatistic(Statistic.PLAYER_KILLS));
        lore.add("§7Deaths: §b" + targeted.getStatistic(Statistic.DEATHS));
        // Reports and Warning are read from the BANNER_CLEANED and BEACON_INTERACTION statistic
        // counters, so they show whatever those counters hold for the target.
        lore.add("§7Reports: §c" + targeted.getStatistic(Statistic.BANNER_CLEANED));
        lore.add("§7Warning: §e" + targeted.getStatistic(Statistic.BEACON_INTERACTION));
        descriptionMeta.setLore(lore);
        description.setItemMeta(descriptionMeta);
        //// Ban
        ItemStack sanction = new ItemStack(Material.REDSTONE_BLOCK, 1);
        ItemMeta sanctionMeta = sanction.getItemMeta();
        sanctionMeta.setDisplayName("§c✗ Sanction this player ✗");
        List<String> sanctionLore = new ArrayList<>();
        sanctionLore.add("§7Sanction §a" + targeted.getName() + " §7for §cCheat");
        sanctionMeta.setLore(sanctionLore);
        sanction.setItemMeta(sanctionMeta);
        //// Close
        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closeMeta = close.getItemMeta();
        closeMeta.setDisplayName("§cClose");
        close.setItemMeta(closeMeta);
        //// Warning
        ItemStack warn = new ItemStack(Material.LAPIS_BLOCK, 1);
        ItemMeta warnMeta = warn.getItemMeta();
        List<String> warnLore = new ArrayList<>();
        warnMeta.setDisplayName("§9Warn this player");
        warnLore.add("§7Add a warning to §6" + targeted.getName());
        warnMeta.setLore(warnLore);
        warn.setItemMeta(warnMeta);
        //// Teleport
        ItemStack teleport = new ItemStack(Material.EMERALD_BLOCK, 1);
        ItemMeta teleportMeta = teleport.getItemMeta();
        List<String> teleportLore = new ArrayList<>();
        teleportMeta.setDisplayName("§aTeleport this player");
        teleportLore.add("§7Teleport §b" + targeted.getName() + " §7to you");
        teleportMeta.setLore(teleportLore);
        teleport.setItemMeta(teleportMeta);

        // Slot 4 is the middle of the top row, 12 to 14 are the three centre slots of the middle
        // row, and 26 is the bottom-right corner.
        inv.setItem(4, description);
        inv.setItem(12, warn);
        inv.setItem(13, teleport);
        inv.setItem(14, sanction);
        inv.setItem(26, close);
        mod.openInventory(inv);
    }

}
