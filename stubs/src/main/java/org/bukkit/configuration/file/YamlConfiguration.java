// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML throws out of this stub, while Bukkit catches the error, logs it and
		// returns an empty configuration.
		Object data = new Yaml().load(reader);
		if (data instanceof Map) {
			config.values = (Map<String, Object>) data;
		}
		return config;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Map<String, Object> data = options().copyDefaults() && defaults != null ? merge(defaults.values, values) : values;
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(dumper).dump(data, writer);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> base, Map<String, Object> over) {
		Map<String, Object> merged = new LinkedHashMap<String, Object>(base);
		for (Map.Entry<String, Object> entry : over.entrySet()) {
			Object under = merged.get(entry.getKey());
			merged.put(entry.getKey(), under instanceof Map && entry.getValue() instanceof Map
					? merge((Map<String, Object>) under, (Map<String, Object>) entry.getValue()) : entry.getValue());
		}
		return merged;
	}
}
