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

/**
 * Builds and opens the chest menu a moderator uses to inspect one target player.
 */
public class VirtualMenuVerif
{

    public String displayName = "Verif";
    
    public void openVerif(Player mod, Player targeted)
    {
        // A 27-slot inventory is three rows of nine; the title carries the target's name after the
        // menu name.
        Inventory inv = Bukkit.createInventory(null, 27, displayName + " > " + targeted.getName());

        //// 4
        ItemStack item1 = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta itemm = (SkullMeta) item1.getItemMeta();
        itemm.setDisplayName("§6§nDescription:");
        itemm.setOwner(targeted.getName());
        List<String> lore = new ArrayList<>();
        lore.add("§7Name: §a" + targeted.getName());
        lore.add("§7Kills: §c" + targeted.getStatistic(Statistic.PLAYER_KILLS));
        lore.add("§7Deaths: §b" + targeted.getStatistic(Statistic.DEATHS));
        // The report count is read from the BANNER_CLEANED statistic, so it shows whatever that
        // counter holds for the player.
        lore.add("§7Reports: §c" + targeted.getStatistic(Statistic.BANNER_CLEANED));
        // The warning count is read from the BEACON_INTERACTION statistic in the same way.
        lore.add("§7Warning: §e" + targeted.getStatistic(Statistic.BEACON_INTERACTION));
        itemm.setLore(lore);
        item1.setItemMeta(itemm);
        //// Ban
        ItemStack item2 = new ItemStack(Material.REDSTONE_BLOCK, 1);
        ItemMeta items = item2.getItemMeta();
        items.setDisplayName("§c✗ Sanction this player ✗");
        List<String> lored = new ArrayList<>();
        lored.add("§7Sanction §a" + targeted.getName() + " §7for §cCheat");
        items.setLore(lored);
        item2.setItemMeta(items);
        //// Close
        ItemStack item3 = new ItemStack(Material.BARRIER, 1);
        ItemMeta itemss = item3.getItemMeta();
        itemss.setDisplayName("§cClose");
        item3.setItemMeta(itemss);
        //// Warning
        ItemStack item4 = new ItemStack(Material.LAPIS_BLOCK, 1);
        ItemMeta itemsss = item4.getItemMeta();
        List<String> loore = new ArrayList<>();
        itemsss.setDisplayName("§9Warn this player");
        loore.add("§7Add a warning to §6" + targeted.getName());
        itemsss.setLore(loore);
        item4.setItemMeta(itemsss);
        //// Teleport
        ItemStack item5 = new ItemStack(Material.EMERALD_BLOCK, 1);
        ItemMeta itemssss = item5.getItemMeta();
        List<String> loored = new ArrayList<>();
        itemssss.setDisplayName("§aTeleport this player");
        loored.add("§7Teleport §b" + targeted.getName() + " §7to you");
        itemssss.setLore(loored);
        item5.setItemMeta(itemssss);

        // Slot 4 is the middle of the top row, 12 to 14 the middle of the second row, and 26 the
        // last slot of the bottom row.
        inv.setItem(4, item1);
        inv.setItem(12, item4);
        inv.setItem(13, item5);
        inv.setItem(14, item2);
        inv.setItem(26, item3);
        mod.openInventory(inv);
    }

}
