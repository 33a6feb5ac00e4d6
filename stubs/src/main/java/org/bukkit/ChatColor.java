// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public enum ChatColor
{
    RED('c'), AQUA('b'), YELLOW('e'), DARK_RED('4'), GOLD('6');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    public String toString()
    {
        return "\u00a7" + code;
    }
}
