// Stand-in for a Minecraft server: a player of the stand-in server.
package standin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player {

	private final StandInServer server;
	private final String name;
	boolean op;
	Set<String> permissions = new HashSet<String>();
	int hand;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean flight;
	private double x, y, z;
	private final StandInInventory inventory = new StandInInventory(36, "Inventory");
	private StandInInventory open;
	private final Map<Statistic, Integer> statistics = new EnumMap<Statistic, Integer>(Statistic.class);
	/** The players this one does not see. */
	private final Set<Player> hidden = new HashSet<Player>();

	StandInPlayer(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public boolean hasPermission(String permission) {
		// Op grants every permission here, whereas Bukkit denies an op a registered permission
		// whose default is false.
		return op || permissions.contains(permission);
	}

	@Override
	public boolean teleport(Entity destination) {
		// Only the coordinates are copied, and any destination that is not a StandInPlayer throws;
		// Bukkit also moves the world and facing and calls PlayerTeleportEvent.
		StandInPlayer to = (StandInPlayer) destination;
		x = to.x;
		y = to.y;
		z = to.z;
		return true;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		// No InventoryOpenEvent or InventoryCloseEvent is called when an inventory opens or
		// closes, unlike Bukkit.
		closeInventory();
		open = (StandInInventory) inventory;
		sendMessage("opens \"" + open.getName() + "\"");
		open.print(server.out);
		return new InventoryView() {
		};
	}

	@Override
	public void closeInventory() {
		if (open != null) {
			sendMessage("closes \"" + open.getName() + "\"");
			open = null;
		}
	}

	@Override
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(hand);
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}

	@Override
	public void setGameMode(GameMode mode) {
		// The mode is only stored and shown, with no PlayerGameModeChangeEvent, unlike Bukkit.
		gameMode = mode;
	}

	@Override
	public void setStatistic(Statistic statistic, int newValue) {
		statistics.put(statistic, newValue);
	}

	@Override
	public int getStatistic(Statistic statistic) {
		Integer value = statistics.get(statistic);
		return value != null ? value : 0;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		this.flight = flight;
	}

	@Override
	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	/** A click on a slot of the open inventory, or of the player's own when none is open. */
	void click(int slot) {
		StandInInventory clicked = open != null ? open : inventory;
		ItemStack item = clicked.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(this, clicked, item, item == null ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL);
		server.call(event);
		if (!event.isCancelled() && item != null) {
			clicked.setItem(slot, null);
			inventory.add(item);
			sendMessage("takes " + item.getType());
		}
	}

	void drop() {
		ItemStack item = inventory.getItem(hand);
		if (item == null) {
			return;
		}
		PlayerDropItemEvent event = new PlayerDropItemEvent(this);
		server.call(event);
		if (!event.isCancelled()) {
			inventory.setItem(hand, null);
			sendMessage("drops " + item.getType());
		}
	}

	void move(double toX, double toY, double toZ) {
		PlayerMoveEvent event = new PlayerMoveEvent(this);
		server.call(event);
		if (event.isCancelled()) {
			sendMessage("cannot move");
		} else {
			x = toX;
			y = toY;
			z = toZ;
		}
	}

	void show() {
		server.out.println(name + " op=" + op + " gamemode=" + gameMode + " flight=" + flight + " at " + number(x) + " "
				+ number(y) + " " + number(z) + " hand=" + getItemInHand().getType());
		inventory.print(server.out);
		List<String> hiddenFrom = new ArrayList<String>();
		for (StandInPlayer other : server.online) {
			if (other.hidden.contains(this)) {
				hiddenFrom.add(other.name);
			}
		}
		server.out.println("  hidden from: " + (hiddenFrom.isEmpty() ? "-" : String.join(", ", hiddenFrom)));
		StringBuilder line = new StringBuilder("  statistics:");
		for (Statistic statistic : Statistic.values()) {
			line.append(' ').append(statistic).append('=').append(getStatistic(statistic));
		}
		server.out.println(line);
	}

	private static String number(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}
}
