// Stand-in for the Bukkit API, not the real one: a command.
package org.bukkit.command;

public class Command
{
}
