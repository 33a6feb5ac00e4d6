// Stand-in for the Bukkit server, not the real one: see README.md.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A concrete class that runs text lines, whereas the Server in Bukkit is an interface.
 */
public class Server
{
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;
    private final JavaPlugin plugin;

    public Server(PrintStream out, File pluginsFolder) throws Exception
    {
        this.out = out;
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception
    {
        Server server = new Server(System.out, new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine())
        {
            server.run(in.nextLine());
        }
        server.stop();
    }

    public void run(String line)
    {
        String[] words = line.trim().split("\\s+");
        CommandSender sender = words[0].equals("console") ? message -> print("console << " + message) : getPlayer(words[0]);
        if (words[0].equals("join"))
        {
            players.put(words[1], new Player(this, words[1], new Location(new World(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]))));
        }
        else if (words[0].equals("op"))
        {
            getPlayer(words[1]).setOp(true);
        }
        else if (sender != null)
        {
            String label = words[1].substring(1).toLowerCase();
            for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet())
            {
                Object aliases = command.getValue().get("aliases");
                if (command.getKey().equals(label) || aliases instanceof List && ((List<?>) aliases).contains(label))
                {
                    // Passes an empty Command object, where Bukkit passes the matched command
                    // itself.
                    plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
                    return;
                }
            }
            sender.sendMessage("Unknown command: /" + label);
        }
    }

    public void stop()
    {
        plugin.onDisable();
    }

    /**
     * Exact, case-sensitive lookup; Bukkit's getPlayer also accepts a case-insensitive name
     * prefix.
     */
    public Player getPlayer(String name)
    {
        return players.get(name);
    }

    public void remove(Player player)
    {
        players.values().remove(player);
    }

    public void print(String line)
    {
        out.println(line);
    }
}
