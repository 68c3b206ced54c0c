/*
 * Checks each Minefield plugin channel from the client side. The console scripts play server
 * packets written as "packet Minefield|name", followed by typed arguments i:, s:, z:, f:, b:. They
 * press keys, click and render screens, and the tests search the output for "[send]" packets,
 * "[gui]" opens and closes, rendered text and "[entity]" lines. Most tests chain several ok calls
 * that continue in the same game, so a screen opened by one script is still open for the next. Two
 * tests also read or change game objects directly: the list of sent packets and an NPC added to
 * the world.
 */
package fr.zalrabex.plugin;

import static fr.zalrabex.plugin.Console.has;
import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.zalrabex.entity.EntityMinefieldNpc;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import unnamed.bes;
import unnamed.bnq;
import unnamed.fm;
import unnamed.iw;

/** Each plugin job as the client drives it: console script in, packets and screens out. */
public class PluginJobsTest {

	/**
	 * Keeps the last sent packet whose a() equals "REGISTER". If none was sent, register stays
	 * null and the test fails on the next line.
	 */
	@Test
	public void joinRegistersTheChannelsAsRawNames() throws Exception {
		ok("join");
		iw register = null;
		for (fm<?> packet : bes.z().v().sent)
			if (packet instanceof iw && ((iw) packet).a().equals("REGISTER"))
				register = (iw) packet;
		byte[] bytes = new byte[register.b().readableBytes()];
		// getBytes at readerIndex copies the payload without moving the reader index, so the
		// buffer is left as the client sent it.
		register.b().getBytes(register.b().readerIndex(), bytes);
		// The names are NUL-separated. The set drops repeats, so the size 15 below means 15
		// distinct names.
		HashSet<String> names = new HashSet<String>(Arrays.asList(new String(bytes, StandardCharsets.UTF_8).split("\0")));
		assertEquals(15, names.size());
		for (String plugin : "onlinelist parameters position maingui cuborender ticket md2 accessory flypath mount npc npcshop dialogrp arena ambiant".split(" "))
			assertTrue(names.toString(), names.contains("Minefield|" + plugin));
	}

	@Test
	public void onlineListPages() throws Exception {
		// 41 players fill pages of 20: page 2 holds p21 to p40, and page 3 holds only p41. Button
		// 1 ">" pages forward, button 2 "<" pages back, and button 0 closes.
		StringBuilder names = new StringBuilder();
		for (int i = 1; i <= 41; i++)
			names.append(" s:p").append(i);
		String out = ok("join\nkey O\npacket Minefield|onlinelist i:1 i:41" + names);
		has(out, "[send] Minefield|onlinelist type=0", "[gui] open GuiMinefieldOnlineList", "button 1 \">\" enabled", "button 2 \"<\" disabled");
		out = ok("button 1\nrender");
		has(out, "text \"p21\"", "text \"p40\"", "text \"2/3\"");
		// Page 2 must end exactly at its bounds, without p20 or p41.
		assertFalse(out.contains("\"p20\"") || out.contains("\"p41\""));
		out = ok("button 1\ngui\nrender");
		has(out, "button 1 \">\" disabled", "button 2 \"<\" enabled", "text \"p41\"", "text \"3/3\"");
		has(ok("button 0"), "[gui] close GuiMinefieldOnlineList");
	}

	@Test
	public void parametersRunTheirScriptsOnTheTargetPlayer() throws Exception {
		// "join 7" makes the player entity 7, and Bob is spawned as 20. The mount packet gives the
		// player the Jument the Monture parameter later shows.
		ok("join 7\nspawnplayer 20 Bob\n"
				+ "packet Minefield|mount i:2 i:1 i:1 i:100 i:1 i:0 s:Jument s:\"\" s:\"\" s:\"\" s:\"\" f:1 f:1 f:0 f:0 f:0 f:0");
		// The third packet's value 196613 is 3*65536+5, which shows on Bob as SLOT_HAT=3/model 5.
		String out = ok("packet Minefield|parameters i:0 i:1 i:7 i:120 i:3 z:false f:0 s:tab.png\n"
				+ "packet Minefield|parameters i:0 i:17 i:7 i:-1 i:1 z:false f:0 s:\"\"\n"
				+ "packet Minefield|parameters i:0 i:31 i:20 i:-1 i:196613 z:false f:0.5 s:\"\"\n"
				+ "tick 2\nentity\nentity 20");
		has(out, "[entity] 7 bps Player", "param Tabard(3,\"tab.png\",false,0.0,timer 20)", "mount Jument",
				"[entity] 20 bpp Bob", "accessory SLOT_HAT=3/model 5");
		// The i:2 packet sets the timer of parameter 17 on player 7 to 40. The i:1 packet takes
		// parameter 31 off Bob, after which his line ends at his position.
		out = ok("tick\npacket Minefield|parameters i:2 i:17 i:7 i:40\nentity\ntick\nentity\n"
				+ "packet Minefield|parameters i:1 i:31 i:20\nentity 20");
		has(out, "param Monture(1,\"\",false,0.0,timer 40) mount Jument", "[entity] 7 bps Player at 0.00 0.00 0.00\n",
				"[entity] 20 bpp Bob at 0.00 0.00 0.00\n");
	}

	/** A packet of a type the client doesn't know, or about an entity it doesn't have, is ignored. */
	@Test
	public void unknownPacketsAreIgnored() throws Exception {
		// Entity 99 is never spawned. On each listed channel, 99 is the only argument, in the type
		// position.
		StringBuilder script = new StringBuilder("join\npacket Minefield|parameters i:0 i:1 i:99 i:120 i:3 z:false f:0 s:tab.png\n");
		for (String plugin : "maingui md2 flypath mount npcshop dialogrp ambiant".split(" "))
			script.append("packet Minefield|").append(plugin).append(" i:99\n");
		String out = ok(script.toString());
		assertFalse(out, out.contains("[error]"));
	}

	@Test
	public void positionKeys() throws Exception {
		// C sends type 0 and LSHIFT+X sends type 1. SPACE sends nothing until parameter 6 is set
		// on entity 1; after that it sends type 2.
		String out = ok("join\nkey C\nkey LSHIFT+X\nkey SPACE");
		has(out, "[send] Minefield|position type=0\n[send] Minefield|position type=1\n");
		assertFalse(out.contains("type=2"));
		out = ok("packet Minefield|parameters i:0 i:6 i:1 i:-1 i:0 z:false f:0 s:\"\"\nkey SPACE");
		has(out, "[send] Minefield|position type=2");
		assertFalse("the jump binding is replaced by its override", Arrays.asList(bes.z().u.ao).contains(bes.z().u.W));
	}

	@Test
	public void mainGuiButtons() throws Exception {
		// Reused below to reopen the screen, because button 4 closes it.
		String info = "packet Minefield|maingui i:1 z:true z:false z:true z:false z:false z:false z:false z:true z:true s:Chevalier s:Forgeron s:\"12 po\" i:100 i:50 i:0\n";
		String out = ok("join\nkey M\n" + info + "render");
		// Job and money texts are drawn with a "§0" prefix; the name is drawn without one.
		has(out, "[send] Minefield|maingui type=0", "[gui] open GuiMinefieldMain", "button 1 \"minefield.gui.mount\" enabled",
				"button 2 \"minefield.gui.accessory\" disabled", "button 8 \"minefield.gui.ticket\" enabled",
				"button 9 \"minefield.gui.spawn\" disabled", "text \"Chevalier\"", "text \"§0Forgeron\"", "text \"§012 po\"");
		has(ok("button 4"), "[send] Minefield|maingui type=2\n[gui] close GuiMinefieldMain");
		// Button 1 sends mount type 5 and leaves the screen open, so button 8 can then close it
		// and send ticket type 0.
		has(ok(info + "button 1\nbutton 8"), "[send] Minefield|mount type=5", "[gui] close GuiMinefieldMain\n[send] Minefield|ticket type=0");
	}

	@Test
	public void ticketEditorAndReadOnly() throws Exception {
		// An empty ticket opens as an editor. Typing "Fire!" then BACK drops the "!", so button 2
		// sends the text as "Fire".
		String out = ok("join\npacket Minefield|ticket i:1 s:\"\"\ntype Fire!\nkeygui BACK\nbutton 2");
		has(out, "button 3 \"minefield.gui.ticket.other\" enabled", "[send] Minefield|ticket type=2 00 00 00 01 04 46 69 72 65 |.....Fire|",
				"[gui] close GuiTicket");
		// A ticket that already has text opens read-only: button 5 is disabled, and button 4 sends
		// type 3 and closes.
		out = ok("packet Minefield|ticket i:1 s:Fire\nbutton 4");
		has(out, "button 5 \"minefield.gui.ticket.waiting\" disabled", "[send] Minefield|ticket type=3\n[gui] close GuiTicket");
	}

	@Test
	public void accessoriesEquipAndOffset() throws Exception {
		String out = ok("join\npacket Minefield|accessory i:1 i:3 i:10 i:1 i:0 s:Chapeau s:\"\" i:11 i:1 i:2 s:Casque s:\"\" i:12 i:2 i:0 s:Lunettes s:\"\""
				+ " i:1 i:5 i:1 s:\"Tabard rouge\" s:\"\" i:-1 i:2\nclick 230 30\nrender\nbutton 6");
		assertTrue("rarer first", out.indexOf("text \"Casque\"") < out.indexOf("text \"Chapeau\""));
		// Clicking an entry and pressing button 6 sends type 2 with the entry's id 11.
		has(out, "[gui] open GuiAccessories", "text \"Chapeau\"", "[send] Minefield|accessory type=2 00 00 00 0b 00 00 00 01 ");
		out = ok("esc\nclick 330 40\nbutton 2\nbutton 2\nbutton 3\nesc\nclick 350 150\nbutton 6\nesc\nesc");
		// Buttons 2, 2 and 3 send three type 3 packets whose last int goes 3, 3, 2. The later
		// click and button 6 send type 4 for the entry with id 5.
		has(out, "type=3 00 00 00 02 00 00 00 03 |........|\n[send] Minefield|accessory type=3 00 00 00 02 00 00 00 03 |........|\n"
				+ "[send] Minefield|accessory type=3 00 00 00 02 00 00 00 02 ", "[send] Minefield|accessory type=4 00 00 00 05 ", "[gui] close GuiAccessories");
	}

	@Test
	public void mountScreenFeedsAndSummons() throws Exception {
		// Fills one mount entry after its first ints; only the name, %s, varies.
		String mount = " i:0 s:%s s:\"\" s:\"\" s:\"\" s:\"\" f:1 f:1 f:0 f:0 f:0 f:0";
		String out = ok("join\npacket Minefield|mount i:2 i:3 i:1 i:100 i:1 i:0 s:Jument s:Brave s:\"1=10\" s:j.png s:\"\" f:1 f:1 f:0 f:0 f:0 f:0"
				+ " i:2 i:100 i:1" + String.format(mount, "Dragon") + " i:3 i:100 i:1" + String.format(mount, "Ane") + "\n"
				+ "packet Minefield|mount i:3 i:3 i:1 z:true z:true i:50 i:2 z:false z:true i:0 i:3 z:true z:false i:9\n"
				+ "packet Minefield|mount i:5\nrender\nclick 125 75\nclick 100 60\nclick 100 94\nkey B\nbutton 1");
		has(out, "button 2 \"\" disabled at 95,88", "text \"Jument\"", "text \"Dragon\"",
				"[send] Minefield|mount type=4 00 00 00 01 00 00 00 01 00 00 00 00 ", "[send] Minefield|mount type=0 00 00 00 01 |....|\n[send] Minefield|mount type=1\n",
				"[send] Minefield|maingui type=0");
		assertFalse(out.contains("Ane"));
	}

	@Test
	public void npcDialogQuestAndBook() throws Exception {
		// Clicking the answer "Le fer" sends type 8 with its id 10. Clicking "Parler" sends type 7
		// with 1 and closes the dialog.
		String out = ok("join\npacket Minefield|npc i:1 i:50 s:Gaston s:Forgeron s:head.png s:\"Bonjour !\" i:10 s:\"Le fer\" i:-1 i:1 i:0 s:Parler i:-1\n"
				+ "render\nclick 40 80\nclick 40 100\npacket Minefield|npc i:2");
		has(out, "text \"Bonjour !\"", "button 1 \"Le fer\" enabled", "button 1 \"Parler\" enabled",
				"[send] Minefield|npc type=8 00 00 00 0a |....|\n[send] Minefield|npc type=7 00 00 00 01 |....|\n[gui] close GuiNpcDialog");
		out = ok("packet Minefield|npc i:4 i:10 s:\"Le fer\" s:\"Apporte du fer\" s:Gaston s:Forgeron s:head.png i:1 f:12.5\nrender\nbutton 1");
		has(out, "[gui] open GuiNpcQuest", "text \"gui.npc.quest.start\"", "[send] Minefield|npc type=6 00 00 00 0a ");
		// Key L sends npc type 5, and the i:5 packet opens the quest book with the group and a
		// 3/100 count.
		out = ok("esc\nkey L\npacket Minefield|npc i:5 i:1 s:Marchands s:Guilde s:Ami i:3 i:-1 i:10 s:\"Le fer\" s:\"Du fer\" i:-1\nrender\nbutton 1\nrender\nesc");
		has(out, "[send] Minefield|npc type=5", "[gui] open GuiQuestBook", "text \"Le fer\"", "text \"Marchands\"", "text \"3/100\"");
		// Registered in the world under id 30, so the packet below that addresses entity 30
		// reaches this object.
		EntityMinefieldNpc npc = new EntityMinefieldNpc(bes.z().f);
		((bnq) bes.z().f).a(30, npc);
		ok("packet Minefield|npc i:3 i:30 i:4");
		assertEquals(4, npc.getQuestSymbol());
	}

	@Test
	public void dialogRpSetsTheEntityMessage() throws Exception {
		// The second packet names entity 99, which doesn't exist. It must pass without error and
		// leave Bob's "Bonjour"/7 as the only rp message.
		String out = ok("join\nspawnplayer 20 Bob\npacket Minefield|dialogrp i:0 i:20 i:7 s:Bonjour\npacket Minefield|dialogrp i:0 i:99 i:1 s:x\nentity 20");
		has(out, "[entity] 20 bpp Bob at 0.00 0.00 0.00 rp \"Bonjour\"/7");
	}

	@Test
	public void arenaTeamsAndQueue() throws Exception {
		String team = "i:1 i:3 i:2 i:150 i:2 i:0 s:Loups s:2v2 s:Bob s:Bob s:Alice";
		// P sends arena type 0. The first click shows the team's members; the second joins team 3,
		// which sends type 1 with 3 and closes.
		String out = ok("join\nkey P\npacket Minefield|arena i:0 i:2 i:0 " + team + " i:2 i:4 i:5 i:90 i:1 i:0 s:Ours s:3v3 s:Carl s:Carl\n"
				+ "click 40 75\nrender\nclick 160 75");
		has(out, "[send] Minefield|arena type=0", "text \"Score §6150\"", "text \"Membres de l'équipe\"", "text \"Alice\"",
				"text \"Ours\"", "[send] Minefield|arena type=1 00 00 00 03 |....|\n[gui] close GuiMinefieldArena");
		// With the first fields changed to i:1 i:1 and a single team, the same click sends type 2
		// instead.
		has(ok("packet Minefield|arena i:0 i:1 i:1 " + team + "\nclick 160 75"), "[send] Minefield|arena type=2\n[gui] close GuiMinefieldArena");
	}

	@Test
	public void chatAndUnknownPayloads() throws Exception {
		// Chat and commands go out unchanged. Payloads on an unregistered channel, or outside
		// Minefield, print nothing.
		String out = ok("join\nchat hello\nchat /nothing\npacket Minefield|nobody i:5\npacket OTHER i:1");
		has(out, "[send] chat hello\n[send] chat /nothing\n");
		assertFalse(out, out.contains("nobody") || out.contains("OTHER"));
	}
}
