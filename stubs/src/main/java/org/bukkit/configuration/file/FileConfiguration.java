// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final File file;

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if (file.exists()) {
			try (FileReader in = new FileReader(file)) {
				Map<String, Object> read = new Yaml().load(in);
				if (read != null)
					values.putAll(read);
			}
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		if (value)
			for (Map.Entry<String, Object> entry : defaults.entrySet())
				values.putIfAbsent(entry.getKey(), entry.getValue());
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	/**
	 * These are plain casts: a missing boolean or int, or a value of another type, throws here.
	 * Bukkit instead returns false or 0, gives an empty list, or converts the value.
	 */
	public boolean getBoolean(String path) {
		return (Boolean) get(path);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public int getInt(String path) {
		return (Integer) get(path);
	}

	public List<String> getStringList(String path) {
		return (List<String>) get(path);
	}

	public void save() throws IOException {
		file.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(file)) {
			new Yaml().dump(values, out);
		}
	}
}
