// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
    private final Server server;
    private final String name;
    private Location location;
    private double health = 20;
    private boolean op;

    public Player(Server server, String name, Location location)
    {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    public void sendMessage(String message)
    {
        server.print(name + " << " + message);
    }

    /**
     * Only unregisters the player and prints a line, where Bukkit disconnects the player.
     */
    public void kickPlayer(String message)
    {
        server.remove(this);
        server.print(name + " was kicked: " + message);
    }

    public void damage(double amount)
    {
        setHealth(Math.max(0, health - amount));
    }

    /**
     * No range check here; Bukkit throws IllegalArgumentException for health below 0 or above the
     * maximum.
     */
    public void setHealth(double health)
    {
        this.health = health;
        server.print(name + " health " + health);
    }

    public void setFireTicks(int ticks)
    {
        server.print(name + " fire ticks " + ticks);
    }

    public void teleport(Location location)
    {
        this.location = location;
        server.print(name + " is at " + location);
    }

    public Location getLocation()
    {
        return location;
    }

    public World getWorld()
    {
        return location.getWorld();
    }

    public String getDisplayName()
    {
        return name;
    }

    public boolean isOp()
    {
        return op;
    }

    public void setOp(boolean value)
    {
        op = value;
    }

    public Server getServer()
    {
        return server;
    }
}
