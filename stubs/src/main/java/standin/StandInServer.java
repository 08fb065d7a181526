// Stand-in for a Minecraft server (a Bukkit host), not a real one: it loads one plugin jar by its
// plugin.yml, then plays each console line as what happens on a server (README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {

	final PrintStream out;
	private final File folder;
	/** Everyone who has joined, by lower-case name: one who joins again is the same Player. */
	private final Map<String, StandInPlayer> players = new HashMap<String, StandInPlayer>();
	final List<StandInPlayer> online = new ArrayList<StandInPlayer>();
	private final Set<String> banned = new HashSet<String>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;
	private JavaPlugin plugin;

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean isOp() {
			return true;
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** A server whose folder holds plugins/NAME/, printing what happens to out. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** java -jar bukkit-standin-1.0-server.jar PLUGIN.jar, then console lines on standard input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.line(line)) {
		}
		server.stop();
	}

	/** Loads the plugin of a jar (or a folder of classes) by its plugin.yml, then onLoad and onEnable. */
	public void load(File jar) throws Exception {
		PluginLoader loader = new PluginLoader(jar.toURI().toURL());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		if (description.get("commands") instanceof Map) {
			for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
				commands.put(name.toString().toLowerCase(), new PluginCommand());
			}
		}
		plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onLoad();
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Plays one console line; false on stop. */
	public boolean line(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			return play(words);
		} catch (RuntimeException e) {
			out.println("[server] cannot do \"" + line.trim() + "\": " + e);
			return true;
		}
	}

	private boolean play(String[] words) {
		String first = words[0];
		if (first.isEmpty()) {
			return true;
		} else if (first.equals("stop")) {
			return false;
		} else if (first.equals("wait")) {
			runTicks(Long.parseLong(words[1]));
		} else if (first.equals("join")) {
			join(words);
		} else if (first.equals("quit")) {
			StandInPlayer player = player(words[1]);
			player.closeInventory();
			// No PlayerQuitEvent is called here, nor on the kick or ban below, unlike Bukkit.
			online.remove(player);
			out.println("[" + player.getName() + "] left");
		} else if (first.equals("show")) {
			player(words[1]).show();
		} else if (first.equals("console")) {
			dispatchCommand(console, rest(words, 1));
		} else {
			StandInPlayer player = player(first);
			String action = words[1];
			if (action.startsWith("/")) {
				dispatchCommand(player, rest(words, 1).substring(1));
			} else if (action.equals("chat")) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, rest(words, 2));
				// The event is called on the thread reading console lines, like every other event,
				// while Bukkit fires player chat off the main thread.
				call(event);
				if (!event.isCancelled()) {
					for (StandInPlayer each : new ArrayList<StandInPlayer>(online)) {
						each.sendMessage("<" + player.getName() + "> " + event.getMessage());
					}
				}
			} else if (action.equals("click")) {
				player.click(Integer.parseInt(words[2]));
			} else if (action.equals("hold")) {
				player.hand = Integer.parseInt(words[2]);
			} else if (action.equals("drop")) {
				player.drop();
			} else if (action.equals("rightclick")) {
				call(new PlayerInteractEntityEvent(player, player(words[2])));
			} else if (action.equals("move")) {
				player.move(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			} else {
				throw new IllegalArgumentException("unknown action " + action);
			}
		}
		return true;
	}

	private void join(String[] words) {
		String name = words[1];
		if (banned.contains(name.toLowerCase())) {
			out.println("[server] " + name + " is banned");
			return;
		}
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			player = new StandInPlayer(this, name);
			players.put(name.toLowerCase(), player);
		}
		player.op = words.length > 2 && words[2].equals("op");
		player.permissions = new HashSet<String>(Arrays.asList(words).subList(player.op ? 3 : 2, words.length));
		if (!online.contains(player)) {
			online.add(player);
		}
		out.println("[" + name + "] joined");
		call(new PlayerJoinEvent(player));
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " has joined");
		}
		return player;
	}

	private static String rest(String[] words, int from) {
		StringBuilder text = new StringBuilder();
		for (int i = from; i < words.length; i++) {
			text.append(i > from ? " " : "").append(words[i]);
		}
		return text.toString();
	}

	void call(Event event) {
		// Handlers run in the order they were registered, each one getting the event when its
		// parameter type matches; Bukkit also sorts them by EventPriority, which this stub lacks.
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			boolean skip = handler.method.getAnnotation(EventHandler.class).ignoreCancelled()
					&& event instanceof Cancellable && ((Cancellable) event).isCancelled();
			if (handler.method.getParameterTypes()[0].isInstance(event) && !skip) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					out.println("[server] could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.listener.getClass().getSimpleName() + ": " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private void runTicks(long count) {
		for (long i = 0; i < count; i++) {
			tick++;
			for (Task task : new ArrayList<Task>(tasks)) {
				if (task.due == tick) {
					tasks.remove(task);
					task.runnable.run();
				}
			}
		}
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<StandInPlayer>(online);
	}

	@Override
	public Player getPlayer(String name) {
		// This needs the full name in any case, while Bukkit's getPlayer(String) falls back to an
		// online player whose name starts with the given text.
		for (StandInPlayer player : online) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is dropped and any size is accepted, whereas Bukkit keeps the holder and
		// rejects a size that is not a multiple of 9.
		return new StandInInventory(size, title);
	}

	/** A plugin's command, or the server's own kick and ban typed by the console. */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		String name = words[0].toLowerCase();
		if (sender == console && (name.equals("kick") || name.equals("ban")) && words.length > 1) {
			if (name.equals("ban")) {
				banned.add(words[1].toLowerCase());
			}
			online.remove(players.get(words[1].toLowerCase()));
			out.println("[server] " + words[1] + " was " + (name.equals("ban") ? "banned: " : "kicked: ") + rest(words, 2));
			return true;
		}
		PluginCommand command = commands.get(name);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@Override
	public int broadcastMessage(String message) {
		// Every online player gets the message whatever their permissions, while Bukkit sends it
		// only to holders of bukkit.broadcast.user.
		for (StandInPlayer player : online) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found, so a non-public @EventHandler never runs, whereas Bukkit
		// also registers the listener class's own non-public handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
		// Ticks pass only on a wait line, so a task never runs on its own between console lines.
		Task task = new Task(runnable, tick + Math.max(1, delay));
		tasks.add(task);
		return task;
	}

	private static class Handler {

		final Listener listener;
		final Method method;

		Handler(Listener listener, Method method) {
			this.listener = listener;
			this.method = method;
		}
	}

	private class Task implements BukkitTask {

		final Runnable runnable;
		final long due;

		Task(Runnable runnable, long due) {
			this.runnable = runnable;
			this.due = due;
		}

		@Override
		public void cancel() {
			tasks.remove(this);
		}
	}

	/** Looks in the plugin first, as a server keeps each plugin's classes apart from its own class path. */
	private static class PluginLoader extends URLClassLoader {

		PluginLoader(URL url) {
			super(new URL[] { url }, StandInServer.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					try {
						loaded = findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
				return loaded;
			}
		}

		@Override
		public URL getResource(String name) {
			URL url = findResource(name);
			return url != null ? url : super.getResource(name);
		}
	}
}
