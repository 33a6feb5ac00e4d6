/*
 * Drives the plugin through the stub Server, which loads plugin.yml, creates and enables the
 * plugin, then executes one text line per call: "join" adds a player at a world and coordinates,
 * "op" grants operator, and "name /command args" or "console /command" dispatches a command.
 * Before each test a fresh server on an empty temporary folder gets Steve, an operator, in world
 * at 1 2 3, and Alex, not an operator, in nether at 4 5 6. Assertions compare exact printed text,
 * so the stub's message formats are part of every expectation.
 */
package me.norrorio.pluginpaul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PluginPaulTest
{
    /**
     * Each test gets a new empty plugins folder, so the config file written at enable never
     * carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception
    {
        // Autoflush puts each printed line in the buffer at once, and the constructor also enables
        // the plugin.
        server = new Server(new PrintStream(out, true), folder.getRoot());
        run("join Steve world 1 2 3");
        run("join Alex nether 4 5 6");
        run("op Steve");
    }

    private String run(String line)
    {
        out.reset();
        server.run(line);
        // ChatColor prints § plus one code character, so dropping each § and the character after
        // it leaves plain text, e.g. "§cHi" becomes "Hi".
        return out.toString().replaceAll("\u00a7.", "");
    }

    @Test
    public void enableWritesTheConfigurationAndTheNextStartReadsAnEditedValue() throws Exception
    {
        // The enable in start has already written this file, so it can be edited before the second
        // start.
        Path config = folder.getRoot().toPath().resolve("PluginPaul/config.yml");
        Files.writeString(config, Files.readString(config).replace("My Server", "Paul's Server"));
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Handler handler = new StreamHandler(log, new SimpleFormatter());
        Logger.getLogger("Minecraft").addHandler(handler);
        // The second server reuses the folder, so its config loads the edited file; its player map
        // is new, hence the fresh join.
        server = new Server(new PrintStream(out, true), folder.getRoot());
        run("join Steve world 1 2 3");
        assertEquals("Steve << Server Name: Paul's Server\n", run("Steve /server"));
        assertTrue(run("console /server").contains("ERROR (2)"));
        server.stop();
        // StreamHandler buffers records, so it must be flushed before log is read; the pattern
        // needs the three messages in this order.
        handler.flush();
        assertTrue(log.toString().matches("(?s).*v1.0 has been enabled!.*Loaded Configuration!.*has been disabled!.*"));
    }

    @Test
    public void pluginpaulAndPpListTheCommands()
    {
        String help = run("Steve /pluginpaul");
        assertTrue(help.endsWith("Steve << /server | Gives you the server name.\n"));
        // The stub server matches /pp as an alias of the same command, so its output must equal
        // that of /pluginpaul.
        assertEquals(help, run("Steve /pp"));
    }

    @Test
    public void rulesShowsTheFiveRules()
    {
        assertEquals("Steve << -----Server Rules-----\nSteve << 1. Be nice.\nSteve << 2. No griefing.\nSteve << 3. No cheating.\n"
            + "Steve << 4. No spamming.\nSteve << 5. Have fun!\nSteve << ----------------------\n", run("Steve /rules"));
    }

    @Test
    public void motdNamesThePlayersWorld()
    {
        assertEquals("Alex << MOTD: Welcome to nether!\n", run("Alex /motd"));
    }

    @Test
    public void pkickKicksYouOrAnOperatorsTarget()
    {
        // Steve is an operator and may name a target; with no name, the sender is kicked.
        assertEquals("Alex was kicked: PluginPaul\n", run("Steve /pkick Alex"));
        assertEquals("Steve was kicked: PluginPaul\n", run("Steve /pkick"));
    }

    @Test
    public void pkillKillsYouOrAnOperatorsTarget()
    {
        assertEquals("Alex health 0.0\n", run("Steve /pkill Alex"));
        assertEquals("Steve health 0.0\n", run("Steve /pkill"));
    }

    @Test
    public void paulportTeleportsYouOrAPlayerToAPlayer()
    {
        assertTrue(run("Steve /paulport").contains("| Teleports a player to a player."));
        // One name moves the sender to that player, and the stub prints the new location as world
        // and coordinates.
        assertEquals("Steve is at nether 4.0 5.0 6.0\n", run("Steve /paulport Alex"));
        run("join Herobrine end 7 8 9");
        // Two names move the first player to the second, and the moved player gets a message
        // naming the destination.
        assertEquals("Alex is at end 7.0 8.0 9.0\nAlex << You have been teleported to Herobrine\n", run("Steve /paulport Alex Herobrine"));
    }

    @Test
    public void healmeHealsYouOrAPlayer()
    {
        assertEquals("Steve health 20.0\nSteve fire ticks 0\nSteve << You have been healed by PluginPaul!\n", run("Steve /healme"));
        assertEquals("Alex health 20.0\nAlex fire ticks 0\nSteve << You have healed Alex\nAlex << You have been healed by Steve!\n", run("Steve /healme Alex"));
    }

    @Test
    public void unknownPlayersGiveError1()
    {
        // In "paulport Alex Nobody", the unknown name is the destination.
        for (String command : new String[] {"pkick", "pkill", "paulport", "paulport Alex", "healme"})
        {
            assertTrue(run("Steve /" + command + " Nobody").contains("ERROR (1)"));
        }
    }

    @Test
    public void tooManyArgumentsGiveError3()
    {
        // Each line has one argument more than the same command takes in the other tests.
        for (String command : new String[] {"pkick a b", "pkill a b", "paulport a b c"})
        {
            assertTrue(run("Steve /" + command).contains("ERROR (3)"));
        }
    }

    @Test
    public void nonOperatorsGiveError4()
    {
        // Alex is not an operator, so naming a target is refused.
        for (String command : new String[] {"pkick Steve", "pkill Steve", "paulport Steve Alex"})
        {
            assertTrue(run("Alex /" + command).contains("ERROR (4)"));
        }
    }
}
