// Stand-in for a Minecraft server: an inventory of the stand-in server, a chest's or a player's.
package standin;

import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory {

	private final ItemStack[] slots;
	private final String title;

	StandInInventory(int size, String title) {
		slots = new ItemStack[size];
		this.title = title;
	}

	@Override
	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	ItemStack getItem(int index) {
		return index >= 0 && index < slots.length ? slots[index] : null;
	}

	/**
	 * Unlike Bukkit's addItem, a full inventory just loses the item.
	 */
	void add(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = item;
				return;
			}
		}
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public void clear() {
		Arrays.fill(slots, null);
	}

	/** A line a filled slot: "  SLOT: MATERIAL x COUNT ...". */
	void print(PrintStream out) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				out.println("  " + i + ": " + slots[i]);
			}
		}
	}
}
