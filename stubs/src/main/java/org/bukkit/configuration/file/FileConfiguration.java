// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values by dotted path ("storage.mysqlStorage.enable"); a path that is not set falls back to the defaults. */
public abstract class FileConfiguration {

	protected Map<String, Object> values = new LinkedHashMap<String, Object>();
	protected FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public FileConfigurationOptions options() {
		return options;
	}
}
