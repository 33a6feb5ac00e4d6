/*
 * Runs a Bukkit plugin that logs when it is enabled and disabled, fills the saved config with its
 * defaults on enable, and answers chat commands sent by players. onCommand compares the typed
 * label, case-insensitively, against a chain of separate if blocks. The labels are all different,
 * so at most one block runs. Config values (SERVER, MOTD, sr1 to sr5) are read from getConfig()
 * each time a command runs. The targeted forms look up an online player by name and report error 1
 * when the lookup returns null. Kicking, killing or teleporting another player requires op status.
 */
package me.norrorio.pluginpaul;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginPaul extends JavaPlugin {
    /**
     * Uses the shared server logger, so each message adds the plugin name in brackets itself.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
	int rmcounterlike = 0;
    int rmcounterdislike = 0;
    public static PluginPaul plugin;
    
    public void onDisable() 
    {
    	// Reads the name from the plugin's description so the log line matches the plugin.yml
    	// name.
    	PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info("[" + pdfFile.getName() + "] has been disabled!");
        }
    
     
    public void onEnable() 
    {
    	PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info("[" + pdfFile.getName() + "] v" + pdfFile.getVersion() + " has been enabled!");
        try
        {
        	// copyDefaults(true) adds any keys missing from the loaded config using the bundled
        	// defaults, and saveConfig writes the merged result to disk. Missing keys such as MOTD
        	// therefore appear in the file after the first enable.
        	getConfig().options().copyDefaults(true);
            saveConfig();
            this.logger.info("[" + pdfFile.getName() + "] Loaded Configuration!");
        }
        catch (Exception e)
        {
        	// A failure here is only logged at info level. The plugin stays enabled and later
        	// reads whatever getConfig() holds.
        	this.logger.info("[" + pdfFile.getName() + "] Failed loading Configuration!");
        }
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
    {
        // The console and command blocks are rejected here, before the cast below, which would
        // otherwise throw ClassCastException.
        if(!(sender instanceof Player))
        {
        	sender.sendMessage(ChatColor.DARK_RED + "[PluginPaul] ERROR (2): ONLY PLAYERS CAN DO THIS!");
        	return true;
        }
        Player player = (Player) sender;
        // commandLabel is the alias the sender actually typed, not cmd.getName(). Only the exact
        // strings checked in these blocks trigger a response.
        if (commandLabel.equalsIgnoreCase("pluginpaul") || commandLabel.equalsIgnoreCase("pp"))
        {
            player.sendMessage(ChatColor.RED + "-----" + ChatColor.AQUA + "PluginPaul" + ChatColor.RED + "-----");
            player.sendMessage(ChatColor.YELLOW + "/pluginpaul" + ChatColor.RED + " | " + ChatColor.AQUA + "PluginPaul");
            player.sendMessage(ChatColor.YELLOW + "/pp" + ChatColor.RED + " | " + ChatColor.AQUA + "PluginPaul");
            player.sendMessage(ChatColor.YELLOW + "/rules" + ChatColor.RED + " | " + ChatColor.AQUA + "Shows the server rules.");
            player.sendMessage(ChatColor.YELLOW + "/healme" + ChatColor.RED + " | " + ChatColor.AQUA + "Heals a/the Player.");
            player.sendMessage(ChatColor.YELLOW + "/motd" + ChatColor.RED + " | " + ChatColor.AQUA + "Shows the MOTD.");
            player.sendMessage(ChatColor.YELLOW + "/paulport" + ChatColor.RED + " | " + ChatColor.AQUA + "Teleport a/the Player/s.");
            player.sendMessage(ChatColor.YELLOW + "/pkick" + ChatColor.RED + " | " + ChatColor.AQUA + "Kicks you or kicks a Player.");
            player.sendMessage(ChatColor.YELLOW + "/pkill" + ChatColor.RED + " | " + ChatColor.AQUA + "Kills you or kills a Player.");
            player.sendMessage(ChatColor.YELLOW + "/server" + ChatColor.RED + " | " + ChatColor.AQUA + "Gives you the server name.");
        }
        
        if(commandLabel.equalsIgnoreCase("server"))
        {
        	// If SERVER is absent from both the file and the defaults, getString returns null and
        	// the message reads "Server Name: null".
        	player.sendMessage("Server Name: " + getConfig().getString("SERVER"));
        }
        
        if(commandLabel.equalsIgnoreCase("pkick"))
        {
        	if(args.length == 0)
            {
                // The plugin's own name is passed as the kick reason shown to the kicked player.
                player.kickPlayer(getName());
            } 
            else if(args.length == 1)
            {
                // Any player may kick themselves with no arguments. Naming a target is limited to
                // ops.
                if(player.isOp())
                {
                	Player targetPlayer = player.getServer().getPlayer(args[0]);
                	if(targetPlayer != null)
                	{
	                	targetPlayer.kickPlayer(getName());
                	}
                	else
                	{
                		player.sendMessage(ChatColor.RED + "[PluginPaul|PaulKick] ERROR (1): Player not online or not found!");
                	}
                }
                else
                {
                	player.sendMessage(ChatColor.DARK_RED + "[PluginPaul|PaulKick] ERROR (4): YOU HAVE NO PERMISSION TO DO THIS! YOU CAN ONLY KICK YOURSELF!");
                }
            }
            else 
            {
            	player.sendMessage(ChatColor.DARK_RED + "[PluginPaul|PaulKick] ERROR (3): TOO MUCH ARGUMENTS OR WRONG SYNTAX! /pkick <target>");
            }
        }
        
        if(commandLabel.equalsIgnoreCase("pkill"))
        {
        	if(args.length == 0)
            {
                // Deals 20 points of damage, which equals a default full health bar. Any reduction
                // the server applies happens inside damage().
                player.damage(20);
            } 
            else if(args.length == 1)
            {
                // The same op rule as pkick applies: anyone may use it on themselves, but only ops
                // may name a target.
                if(player.isOp())
                {
                	Player targetPlayer = player.getServer().getPlayer(args[0]);
                	if(targetPlayer != null)
                	{
	                	targetPlayer.damage(20);
                	}
                	else
                	{
                		player.sendMessage(ChatColor.RED + "[PluginPaul|PaulKill] ERROR (1): Player not online or not found!");
                	}
                }
                else
                {
                	player.sendMessage(ChatColor.DARK_RED + "[PluginPaul|PaulKill] ERROR (4): YOU HAVE NO PERMISSION TO DO THIS! YOU CAN ONLY KILL YOURSELF!");
                }
            }
            else 
            {
            	player.sendMessage(ChatColor.DARK_RED + "[PluginPaul|PaulKill] ERROR (3): TOO MUCH ARGUMENTS OR WRONG SYNTAX! /pkill <target>");
            }
        }
                 
        // The five rule lines come from the fixed keys sr1 to sr5, and a missing key prints as
        // "null" after the colour code.
        if(commandLabel.equalsIgnoreCase("rules"))
        {
        	player.sendMessage(ChatColor.RED + "-----" + ChatColor.AQUA + "Server Rules" + ChatColor.RED + "-----");
            player.sendMessage(ChatColor.AQUA + getConfig().getString("sr1"));
            player.sendMessage(ChatColor.AQUA + getConfig().getString("sr2"));
            player.sendMessage(ChatColor.AQUA + getConfig().getString("sr3"));
            player.sendMessage(ChatColor.AQUA + getConfig().getString("sr4"));
            player.sendMessage(ChatColor.AQUA + getConfig().getString("sr5"));
            player.sendMessage(ChatColor.RED + "----------------------");
        }
        
        // The MOTD key must resolve to a string, because replace is called directly on the result
        // of getString.
        if(commandLabel.equalsIgnoreCase("motd"))
        {
        	// %w in the configured MOTD is replaced with the player's world name
        	player.sendMessage(ChatColor.AQUA + "MOTD: " + ChatColor.GOLD + getConfig().getString("MOTD").replace("%w", player.getWorld().getName()));
        }
        
        if(commandLabel.equalsIgnoreCase("paulport"))
        {	
        	// With no arguments the command only prints its usage and teleports no one.
        	if (args.length == 0)
            {
        		player.sendMessage(ChatColor.RED + "-----" + ChatColor.AQUA + "PaulPort" + ChatColor.RED + "-----");
        		player.sendMessage(ChatColor.YELLOW + "/paulport <Player's Name>" + ChatColor.RED + " | " + ChatColor.AQUA + "Teleports you to the player.");
        		player.sendMessage(ChatColor.YELLOW + "/paulport <Player's Name> <TargetPlayer's Name>" + ChatColor.RED + " | " + ChatColor.AQUA + "Teleports a player to a player.");
            }
        	else if(args.length == 1)
        	{
        		// Teleporting yourself to another player has no op check.
        		Player targetPlayer = player.getServer().getPlayer(args[0]);
        		if(targetPlayer != null)
        		{
        			player.teleport(targetPlayer.getLocation());
        		}
        		else
        		{
        			player.sendMessage(ChatColor.RED + "[PluginPaul|PaulPort] ERROR (1): Player not online or not found!");
        		}
        	}
        	else if(args.length == 2 && !player.isOp())
        	{
        		player.sendMessage(ChatColor.DARK_RED + "[PluginPaul|PaulPort] ERROR (4): YOU HAVE NO PERMISSION TO DO THIS! YOU CAN ONLY TELEPORT YOURSELF!");
        	}
        	else if(args.length == 2)
        	{
        		Player targetPlayer = player.getServer().getPlayer(args[0]);
        		Player destinationPlayer = player.getServer().getPlayer(args[1]);
        		// Both names must resolve. If either one is offline, neither player moves and only
        		// the sender gets error 1.
        		if(targetPlayer != null && destinationPlayer != null)
        		{
        			targetPlayer.teleport(destinationPlayer.getLocation());
        			// Only the player who was moved is told. The sender gets no confirmation.
        			targetPlayer.sendMessage("You have been teleported to " + destinationPlayer.getDisplayName());
        		}
        		else
        		{
        			player.sendMessage(ChatColor.RED + "[PluginPaul|PaulPort] ERROR (1): Player not online or not found!");
        		}
        	}
        	else
        	{
        		player.sendMessage(ChatColor.DARK_RED + "[PluginPaul|PaulPort] ERROR (3): TOO MUCH ARGUMENTS OR WRONG SYNTAX! /paulport <target>");
        	}
        }
        
        if(commandLabel.equalsIgnoreCase("healme"))
        {
        	// Healing sets health to 20 and clears fire ticks so burning does not keep dealing
        	// damage. Two or more arguments match no branch, so nothing happens and nothing is
        	// printed.
        	if(args.length == 0)
            {
                player.setHealth(20);
                player.setFireTicks(0);
                player.sendMessage(ChatColor.RED + "You have been healed by PluginPaul!");
            } 
            else if(args.length == 1)
            {
            	// Unlike pkick and pkill, healing another player needs no op status. The name is
            	// looked up once here and again on the next line.
            	if(player.getServer().getPlayer(args[0]) != null)
                {
            		Player targetPlayer = player.getServer().getPlayer(args[0]);
                    targetPlayer.setHealth(20);
                    targetPlayer.setFireTicks(0);
                    player.sendMessage(ChatColor.RED + "You have healed " + targetPlayer.getDisplayName());
                    // Both the sender and the healed player get a message, each showing the
                    // other's display name.
                    targetPlayer.sendMessage(ChatColor.RED + "You have been healed by " + player.getDisplayName() + "!");
                }
                else
                {
                	player.sendMessage(ChatColor.RED + "[PluginPaul|HealMe] ERROR (1): Player not online or not found!");
                }    
            }
        }
        
        // Every path returns true, so Bukkit never shows the usage text from plugin.yml, even
        // after a syntax error.
        return true;
    }
}
