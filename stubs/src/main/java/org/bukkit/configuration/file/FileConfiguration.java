// Stand-in for the Bukkit API, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    private final Map<String, Object> defaults;
    private Map<String, Object> values = new LinkedHashMap<>();
    private final File file;
    private boolean copyDefaults;

    public FileConfiguration(InputStream defaults, File file) throws IOException
    {
        this.defaults = new Yaml().load(defaults);
        this.file = file;
        if (file.exists())
        {
            try (Reader reader = new FileReader(file))
            {
                values = new Yaml().load(reader);
            }
        }
    }

    /**
     * Returns this object itself, where Bukkit returns a separate options object.
     */
    public FileConfiguration options()
    {
        return this;
    }

    public FileConfiguration copyDefaults(boolean value)
    {
        copyDefaults = value;
        return this;
    }

    public String getString(String path)
    {
        // Looks up a flat top-level key, whereas Bukkit treats dots in a path as nested sections.
        Object value = values.getOrDefault(path, defaults.get(path));
        return value == null ? null : value.toString();
    }

    public void save() throws IOException
    {
        if (copyDefaults)
        {
            defaults.forEach(values::putIfAbsent);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file))
        {
            new Yaml(options).dump(values, writer);
        }
    }
}
