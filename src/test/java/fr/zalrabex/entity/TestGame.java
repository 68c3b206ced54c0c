package fr.zalrabex.entity;

import com.mojang.authlib.GameProfile;
import fr.zalrabex.plugin.PluginManager;
import java.io.File;
import java.nio.file.Files;
import unnamed.MinefieldClient;
import unnamed.bes;
import unnamed.bnq;
import unnamed.bps;

/** The client as its start joins it: game, world, player, plugins and the mod's entity registrations. */
public class TestGame
{
	public final bes mc;
	public final bnq world = new bnq();
	public final bps player;

	public TestGame() throws Exception
	{
		mc = new bes(Files.createTempDirectory("game").toFile());
		mc.f = world;
		player = new bps(world, new GameProfile(null, "Player"));
		mc.h_2 = player;
		world.a(player);
		if (PluginManager.getInstance().getPlugin("md2") == null)
			PluginManager.getInstance().registerPlugins();
		MinefieldClient.registerEntitiesAndRenderers();
	}
}
