// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.enchantments;

public abstract class Enchantment {

	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK") {
	};

	private final String name;

	protected Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
