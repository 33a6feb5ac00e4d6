// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
    private PluginDescriptionFile description;
    private FileConfiguration config;

    public void init(PluginDescriptionFile description, File dataFolder) throws IOException
    {
        this.description = description;
        config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml"));
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    public String getName()
    {
        return description.getName();
    }

    public FileConfiguration getConfig()
    {
        return config;
    }

    /**
     * Throws IOException, where Bukkit's saveConfig catches and logs it.
     */
    public void saveConfig() throws IOException
    {
        config.save();
    }

    /**
     * Abstract here, unlike Bukkit, whose JavaPlugin gives these empty defaults.
     */
    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
