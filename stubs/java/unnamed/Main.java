package unnamed;

import com.mojang.authlib.GameProfile;
import fr.zalrabex.plugin.IMouseClickPlugin;
import fr.zalrabex.plugin.PluginManager;
import fr.zalrabex.plugin.accessory.AccessorySlot;
import fr.zalrabex.plugin.ambiantarea.AmbiantAreaManager;
import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.entity.EntityMinefieldNpc;
import fr.zalrabex.entity.EntityMinefieldPainting;
import fr.zalrabex.network.play.server.SFFPacketSpawnMinefieldNpc;
import fr.zalrabex.plugin.parameters.Parameter;
import io.netty.buffer.Unpooled;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.lwjgl.input.Keyboard;

/** Stand-in for the modified game client's start (Minecraft's Main) with a console: reads commands from standard input, prints what the game would show. */
public class Main {
	public static PrintStream out = System.out;
	private static int mouseX, mouseY;

	/** Argument: the game folder (default: a new temp folder). */
	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? new File(args[0]) : Files.createTempDirectory("minefield-game").toFile());
		run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** The game's start, once a JVM: the game object, the project's registrations in the game's order, a world and its player. */
	public static synchronized bes start(File gameDir) {
		if (bes.z() != null)
			return bes.z();
		bes mc = new bes(gameDir);
		// The project's registrations, in the game's order (blocks and items, entities, renderers, packets go before the plugins).
		Bootstrap.register(mc);
		MinefieldClient.registerEntitiesAndRenderers();
		PluginManager.getInstance().registerPlugins();
		newWorld(1);
		return mc;
	}

	/** A new client world holding the local player under the id the server gave. */
	static void newWorld(int playerId) {
		bes mc = bes.z();
		mc.f = new bnq();
		mc.h_2 = new bps(mc.f, new GameProfile(UUID.randomUUID(), System.getProperty("minefield.player", "Player")));
		mc.h_2.h(playerId);
		mc.f.a(playerId, mc.h_2);
	}

	public static void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null;) {
			try {
				command(line);
				frame();
			} catch (Throwable e) {
				StringWriter trace = new StringWriter();
				e.printStackTrace(new PrintWriter(trace));
				for (String l : trace.toString().split("\r?\n"))
					print("error", l);
			}
		}
	}

	/** The game draws the open screen between two inputs (screens rebuild their buttons there); only `render` shows it. */
	static void frame() {
		bes mc = bes.z();
		PrintStream shown = out;
		out = new PrintStream(new ByteArrayOutputStream());
		try {
			if (mc.m != null)
				mc.m.a(mouseX, mouseY, 1.0F);
		} finally {
			out = shown;
		}
	}

	public static void print(String tag, String text) {
		out.println("[" + tag + "] " + text.replace("\n", "\\n"));
	}

	/** One console line: a command word, its arguments (a quoted value may hold spaces), `#` starts a comment. */
	public static void command(String line) throws Exception {
		List<String> args = new ArrayList<String>();
		StringBuilder word = null;
		boolean quoted = false;
		int end = line.length();
		for (int i = 0; i < line.length(); ++i) {
			char c = line.charAt(i);
			if (!quoted && Character.isWhitespace(c)) {
				if (word != null)
					args.add(word.toString());
				word = null;
				continue;
			}
			if (!quoted && c == '#' && word == null) {
				end = i;
				break;
			}
			if (word == null)
				word = new StringBuilder();
			if (c == '"')
				quoted = !quoted;
			else
				word.append(c);
		}
		if (word != null)
			args.add(word.toString());
		if (args.isEmpty())
			return;
		String cmd = args.remove(0);
		String rest = line.substring(0, end).trim().substring(cmd.length()).trim();
		bes mc = bes.z();
		PluginManager pm = PluginManager.getInstance();
		bps player = mc.h_2;
		ajs world = mc.f;
		switch (cmd) {
		case "join":
			mc.a((bho) null);
			newWorld(args.isEmpty() ? 1 : Integer.parseInt(args.get(0)));
			print("entity", "joined as " + mc.h_2.h_() + " id " + mc.h_2.O());
			pm.sendRegisterChannel();
			pm.onJoinWorld();
			break;
		case "spawnplayer":
			aay other = new bpp(world, new GameProfile(UUID.randomUUID(), args.get(1)));
			other.h(Integer.parseInt(args.get(0)));
			mc.f.a(other.O(), other);
			break;
		case "summon":
			// The integrated server's /summon: an entity of the entity list at a position.
			sn summoned = sp.a(new kq(args.get(0)), world);
			summoned.b(d(args, 1), d(args, 2), d(args, 3), 0.0F, 0.0F);
			world.a(summoned);
			printEntity(summoned);
			break;
		case "entity":
			printEntity(args.isEmpty() ? player : mc.f.a(Integer.parseInt(args.get(0))));
			break;
		case "chat":
			if (!pm.handleChateMessage(rest))
				player.g(rest);
			break;
		case "key":
			String[] keys = rest.split("\\+");
			for (int i = 0; i < keys.length - 1; ++i)
				Keyboard.down.add(key(keys[i]));
			bep.a(key(keys[keys.length - 1]), true);
			bep.a(key(keys[keys.length - 1]), false);
			Keyboard.down.clear();
			break;
		case "packet":
			String channel = args.remove(0);
			et buf = buffer(args);
			if (channel.startsWith("Minefield|"))
				pm.recievePacket(channel.substring("Minefield|".length()), buf);
			else
				pm.recieveCustomPacket(channel, buf);
			break;
		case "spawnnpc":
			mc.v().receive(fp.PLAY.indexOf(SFFPacketSpawnMinefieldNpc.class), buffer(args));
			EntityMinefieldNpc npc = (EntityMinefieldNpc) world.entities.get(world.entities.size() - 1);
			printEntity(npc);
			StringBuilder equipment = new StringBuilder();
			for (int i = 0; i < 6; ++i)
				if (!npc.getEquipmentInSlot(i).b())
					equipment.append(" slot ").append(i).append("=").append(npc.getEquipmentInSlot(i));
			print("entity", "npc " + npc.h_() + " stance " + npc.getStance() + " model " + npc.getModelId() + " " + npc.getAlternativeModel() + String.format(" size %.2fx%.2f scale %.2f", npc.G, npc.H, npc.getRenderScale())
				+ " arms " + npc.customLeftHandPosition + "/" + npc.customRightHandPosition + " speeds " + npc.getSpeedOnGround() + "/" + npc.getSpeedInAir() + equipment);
			break;
		case "gui":
			if (mc.m == null)
				print("gui", "no screen");
			else
				screen("screen", mc.m);
			break;
		case "button":
			for (bfm b : new ArrayList<bfm>(screen().n))
				if (b.k == Integer.parseInt(args.get(0))) {
					click(b.h + b.f / 2, b.i + b.g / 2, 0);
					return;
				}
			throw new IllegalArgumentException("no button " + args.get(0));
		case "click":
			if (args.get(0).equals("slot")) {
				adl slot = ((big) screen()).h.a(Integer.parseInt(args.get(1)));
				click(((big) screen()).i + slot.x + 8, ((big) screen()).r + slot.y + 8, args.size() > 2 ? mouse(args.get(2)).ordinal() : 0);
				break;
			}
			click(Integer.parseInt(args.get(0)), Integer.parseInt(args.get(1)), args.size() > 2 ? mouse(args.get(2)).ordinal() : 0);
			break;
		case "drag":
			int b = args.size() > 4 ? mouse(args.get(4)).ordinal() : 0;
			screen().a(mouseX = Integer.parseInt(args.get(0)), mouseY = Integer.parseInt(args.get(1)), b);
			frame();
			screen().a(mouseX = Integer.parseInt(args.get(2)), mouseY = Integer.parseInt(args.get(3)), b, 100L);
			frame();
			if (mc.m != null)
				mc.m.b(mouseX, mouseY, b);
			break;
		case "type":
			for (char c : rest.toCharArray())
				screen().a(c, Keyboard.getKeyIndex(String.valueOf(c).toUpperCase()));
			break;
		case "keygui":
			String name = args.get(0);
			screen().a(name.length() == 1 ? name.toLowerCase().charAt(0) : name.equals("SPACE") ? ' ' : name.equals("RETURN") ? '\r' : name.equals("BACK") ? '\b' : (char) 0, key(name));
			break;
		case "esc":
			screen().a((char) 0, 1);
			break;
		case "tick":
			List<sn> beforeTicks = alive(world);
			for (int i = args.isEmpty() ? 1 : Integer.parseInt(args.get(0)); i > 0; --i)
				tick();
			changes(beforeTicks, world);
			break;
		case "frame":
			pm.frameUpdate();
			break;
		case "render":
			for (String l : EntityRenderer.renderWorldPass(2, 1.0F))
				print("render", l);
			pm.renderScreenPass();
			if (mc.m != null)
				mc.m.a(mouseX, mouseY, 1.0F);
			break;
		case "bind":
			// The Controls screen: the binding with that description takes the key.
			for (bep binding : mc.u.ao)
				if (binding.h().equals(args.get(0)))
					binding.b(key(args.get(1)));
			break;
		case "sleep":
			// Waits for the downloads and loads that run on their own threads.
			Thread.sleep(Long.parseLong(args.get(0)));
			break;
		case "mouse":
			if (pm.handleClick(mouse(args.get(0))) || mouse(args.get(0)) == IMouseClickPlugin.Button.MIDLE)
				break;
			// The game's part: the entity under the crosshair (blocks: `hit`, `use`; air: `useitem`).
			sn target = pointedEntity(player, world);
			if (target == null)
				throw new IllegalStateException("no entity under the crosshair");
			List<sn> around = alive(world);
			afj weapon = player.b(ri.MAIN_HAND);
			if (mouse(args.get(0)) == IMouseClickPlugin.Button.LEFT) {
				// The attack damage: 1 plus the held item's main-hand attack modifiers.
				float damage = 1.0F;
				if (!weapon.b())
					for (AttributeModifier m : weapon.c().a(ss.MAINHAND).get(SharedMonsterAttributes.ATTACK_DAMAGE.getName()))
						damage += m.d();
				print("entity", "attack " + target.getClass().getSimpleName() + " " + target.O() + " damage " + damage + ": " + target.a(new ry(player), damage));
				if (target instanceof sw && !weapon.b())
					weapon.c().a(weapon, (sw) target, player);
			} else
				print("entity", "interact " + target.getClass().getSimpleName() + " " + target.O() + ": "
					+ (target.b(player, ri.MAIN_HAND) || !weapon.b() && target instanceof sw && weapon.c().a(weapon, player, (sw) target, ri.MAIN_HAND)));
			changes(around, world);
			break;
		case "hold":
			String[] item = args.get(0).split(":(?=\\d+$)");
			afh held = afh.b(item[0]);
			if (held == null)
				throw new IllegalArgumentException("no item " + item[0]);
			player.a(ss.MAINHAND, new afj(held, args.size() > 1 ? Integer.parseInt(args.get(1)) : 1, item.length > 1 ? Integer.parseInt(item[1]) : 0));
			print("entity", "holding " + player.b(ri.MAIN_HAND) + " named " + held.a(player.b(ri.MAIN_HAND)));
			break;
		case "creative":
			afh listed = afh.b(args.get(0));
			dd<afj> subItems = dd.a();
			listed.a(listed, aej.g, subItems);
			for (afj sub : subItems)
				print("entity", "creative " + sub);
			break;
		case "pos":
			player.b(d(args, 0), d(args, 1), d(args, 2), args.size() > 4 ? (float) d(args, 3) : player.v, args.size() > 4 ? (float) d(args, 4) : player.w);
			break;
		case "sneak":
			player.e(args.get(0).equals("on"));
			break;
		case "place":
			afj stack = player.b(ri.MAIN_HAND);
			if (stack.b())
				throw new IllegalStateException("nothing held");
			List<sn> beforePlace = alive(world);
			print("world", "place: " + stack.c().a(player, world, pos(args), ri.MAIN_HAND, cv.valueOf(args.get(3).toUpperCase()), f(args, 4, 0.5F), f(args, 5, 0.5F), f(args, 6, 0.5F)));
			changes(beforePlace, world);
			break;
		case "use":
			atl used = world.o(pos(args));
			print("world", "use: " + used.v().a(world, pos(args), used, player, ri.MAIN_HAND, args.size() > 3 ? cv.valueOf(args.get(3).toUpperCase()) : cv.UP, f(args, 4, 0.5F), f(args, 5, 0.5F), f(args, 6, 0.5F)));
			break;
		case "hit":
			world.o(pos(args)).v().a(world, pos(args), player);
			break;
		case "break":
			atl broken = world.o(pos(args));
			asc brokenTile = world.r(pos(args));
			afj tool = player.b(ri.MAIN_HAND), toolBefore = tool.l();
			if (world.g(pos(args)))
				broken.v().d(world, pos(args), broken);
			if (!player.bK.d) {
				// The held item wears (onBlockDestroyed), then the block drops as the item was.
				if (!tool.b())
					tool.c().a(tool, world, broken, pos(args), player);
				broken.v().a(world, player, pos(args), broken, brokenTile, toolBefore);
			}
			break;
		case "useitem":
			afj usedStack = player.b(ri.MAIN_HAND);
			if (usedStack.b())
				throw new IllegalStateException("nothing held");
			List<sn> before = alive(world);
			rl<afj> result = usedStack.c().a(world, player, ri.MAIN_HAND);
			player.a(ri.MAIN_HAND, result.b());
			print("world", "useitem: " + result.a() + (player.isHandActive() ? ", using " + usedStack + " for " + usedStack.m() + " ticks" : ""));
			// Right-click held down until the use finishes (eating, drinking).
			while (player.isHandActive())
				player.updateActiveHand();
			print("entity", "holding " + player.b(ri.MAIN_HAND) + ", food " + player.foodLevel + ", effects " + player.getActivePotionEffects());
			changes(before, world);
			break;
		case "power":
			world.setPowered(pos(args), args.get(3).equals("on"));
			break;
		case "setblock":
			String[] block = args.get(3).split(":(?=\\d+$)");
			alu set = alu.b(block[0]);
			if (set == null)
				throw new IllegalArgumentException("no block " + block[0]);
			world.a(pos(args), block.length > 1 ? set.a(Integer.parseInt(block[1])) : set.t(), 3);
			break;
		case "block":
			atl state = world.o(pos(args));
			print("world", rest + " " + state + " actual " + state.b(world, pos(args)) + " render " + state.v().a(state));
			break;
		case "inv":
			for (int i = 0; i < player.bs.v_(); ++i)
				if (!player.bs.a(i).b())
					print("entity", "slot " + i + ": " + player.bs.a(i));
			break;
		case "drops":
			for (sn e : world.entities)
				if (e instanceof zj && e.au())
					print("entity", "drop " + ((zj) e).k() + " at " + e.p + " " + e.q + " " + e.r);
			break;
		default:
			throw new IllegalArgumentException("unknown command " + cmd);
		}
	}

	/** A client tick: the open screen, the world's entities (players' parameter timers), the plugins, the ambiant areas, the flight path. */
	static void tick() {
		bes mc = bes.z();
		if (mc.m != null)
			mc.m.e();
		for (sn e : new ArrayList<sn>(mc.f.entities))
			e.A_();
		mc.f.tick();
		PluginManager.getInstance().tickUpdate();
		AmbiantAreaManager.getInstance().update();
		bps player = mc.h_2;
		if (player.flypath != null && player.flypath.moveOnPath(player, player.startPathTime))
			player.flypath = null;
	}

	/** The nearest living entity the player's look ray meets within reach (3 blocks), before any block. */
	static sn pointedEntity(aay player, ajs world) {
		bdw look = player.getLookVec();
		for (double d = 0.0D; d <= 3.0D; d += 0.05D) {
			double x = player.p + look.b * d, y = player.q + player.bq() + look.c * d, z = player.r + look.d * d;
			for (sn e : world.entities) {
				bdt box = e.bo().c(0.1D, 0.1D, 0.1D);
				if (e != player && e.au() && x >= box.a && x <= box.d && y >= box.b && y <= box.e && z >= box.c && z <= box.f)
					return e;
			}
			if (!world.d(new co(x, y, z)))
				return null;
		}
		return null;
	}

	/** Prints the entities an action spawned or removed. */
	static void changes(List<sn> before, ajs world) {
		List<sn> after = alive(world);
		for (sn e : after)
			if (!before.contains(e))
				print("entity", "spawned " + e.getClass().getSimpleName() + " " + e.O() + String.format(" at %.2f %.2f %.2f", e.p, e.q, e.r)
					+ (e instanceof EntityMinefieldPainting ? " " + ((EntityMinefieldPainting) e).art.title + (((EntityMinefieldPainting) e).stickToBlockOffset != 0 ? " stuck behind" : "") : ""));
		for (sn e : before)
			if (!after.contains(e))
				print("entity", "removed " + e.getClass().getSimpleName() + " " + e.O());
	}

	static List<sn> alive(ajs world) {
		List<sn> alive = new ArrayList<sn>();
		for (sn e : world.entities)
			if (e.au())
				alive.add(e);
		return alive;
	}

	static void click(int x, int y, int button) throws IOException {
		screen().a(mouseX = x, mouseY = y, button);
		if (bes.z().m != null)
			bes.z().m.b(x, y, button);
	}

	static bho screen() {
		if (bes.z().m == null)
			throw new IllegalStateException("no screen open");
		return bes.z().m;
	}

	/** Prints a screen opened, closed or shown, with its buttons. */
	static void screen(String what, bho s) {
		print("gui", what + " " + s.getClass().getName().substring(s.getClass().getName().lastIndexOf('.') + 1));
		if (what.equals("close"))
			return;
		for (bfm b : s.n)
			print("gui", "  button " + b.k + " \"" + b.j + "\" " + (b.l_2 ? "enabled" : "disabled") + (b.m ? "" : " hidden") + " at " + b.h + "," + b.i + " " + b.f + "x" + b.g);
		if (s instanceof GuiScreenBook)
			print("gui", "  book " + ((GuiScreenBook) s).book);
		if (s instanceof big && !((big) s).cursor.b())
			print("gui", "  cursor: " + ((big) s).cursor);
		if (s instanceof big && what.equals("screen"))
			for (int i = 0; i < ((big) s).h.c_2.size(); ++i)
				if (!((big) s).h.a(i).d().b())
					print("gui", "  slot " + i + ": " + ((big) s).h.a(i).d());
	}

	static void printEntity(sn e) {
		if (e == null)
			throw new IllegalArgumentException("no such entity");
		StringBuilder sb = new StringBuilder(e.O() + " " + e.getClass().getSimpleName() + (e instanceof aay ? " " + ((aay) e).h_() : "") + String.format(" at %.2f %.2f %.2f", e.p, e.q, e.r));
		if (e instanceof aay)
			for (EnumParameterTypes t : EnumParameterTypes.values()) {
				Parameter p = ((aay) e).getParameter(t);
				if (p != null)
					sb.append(" param ").append(t).append("(").append(p.param_int).append(",\"").append(p.param_str).append("\",").append(p.param_bool).append(",").append(p.param_float).append(",timer ").append(p.timer).append(")");
			}
		if (e instanceof sw) {
			sw l = (sw) e;
			for (AccessorySlot s : AccessorySlot.values())
				if (l.getAccessory(s) != null)
					sb.append(" accessory ").append(s).append("=").append(l.getAccessory(s).getAccessoryId()).append("/model ").append(l.getAccessory(s).getServerModelId());
			if (l.getMount() != null)
				sb.append(" mount ").append(l.getMount().name);
			if (l.flypath != null)
				sb.append(" flypath");
			if (l.rpMessage != null)
				sb.append(" rp \"").append(l.rpMessage).append("\"/").append(l.rpCharCount);
		}
		print("entity", sb.toString());
	}

	/** What the network handler shows of a packet sent: the channel and, for the mod's channels, the int type then the rest in hex and text. */
	static String describe(fm<?> packet) {
		if (!(packet instanceof iw))
			return packet instanceof iz ? packet.toString() : packet.getClass().getSimpleName();
		iw payload = (iw) packet;
		byte[] bytes = new byte[payload.b().readableBytes()];
		payload.b().getBytes(payload.b().readerIndex(), bytes);
		if (payload.a().equals("REGISTER"))
			return "REGISTER " + new String(bytes, StandardCharsets.UTF_8).replace('\0', ' ');
		StringBuilder sb = new StringBuilder(payload.a());
		int from = 0;
		if (payload.a().startsWith("Minefield|") && bytes.length >= 4) {
			sb.append(" type=").append(Unpooled.wrappedBuffer(bytes).readInt());
			from = 4;
		}
		if (from < bytes.length) {
			StringBuilder text = new StringBuilder(" |");
			for (int i = from; i < bytes.length; ++i) {
				sb.append(String.format(" %02x", bytes[i]));
				text.append(bytes[i] >= 32 && bytes[i] < 127 ? (char) bytes[i] : '.');
			}
			sb.append(text).append('|');
		}
		return sb.toString();
	}

	/** Packet fields: i:int l:long h:short b:byte z:bool f:float d:double v:varint s:string (length-prefixed) t:text (raw UTF-8). */
	static et buffer(List<String> fields) {
		et buf = new et(Unpooled.buffer());
		for (String field : fields) {
			String v = field.substring(2);
			switch (field.substring(0, 2)) {
			case "i:": buf.writeInt(Integer.parseInt(v)); break;
			case "l:": buf.writeLong(Long.parseLong(v)); break;
			case "h:": buf.writeShort(Short.parseShort(v)); break;
			case "b:": buf.writeByte(Byte.parseByte(v)); break;
			case "z:": buf.writeBoolean(Boolean.parseBoolean(v)); break;
			case "f:": buf.writeFloat(Float.parseFloat(v)); break;
			case "d:": buf.writeDouble(Double.parseDouble(v)); break;
			case "v:": buf.d(Integer.parseInt(v)); break;
			case "s:": buf.a(v); break;
			case "t:": buf.writeBytes(v.getBytes(StandardCharsets.UTF_8)); break;
			default: throw new IllegalArgumentException("bad field " + field);
			}
		}
		return buf;
	}

	static int key(String name) {
		int code = Keyboard.getKeyIndex(name.toUpperCase());
		if (code == 0)
			throw new IllegalArgumentException("no key " + name);
		return code;
	}

	static IMouseClickPlugin.Button mouse(String name) {
		return name.equals("middle") ? IMouseClickPlugin.Button.MIDLE : IMouseClickPlugin.Button.valueOf(name.toUpperCase());
	}

	static co pos(List<String> args) {
		return new co(Integer.parseInt(args.get(0)), Integer.parseInt(args.get(1)), Integer.parseInt(args.get(2)));
	}

	static double d(List<String> args, int i) {
		return Double.parseDouble(args.get(i));
	}

	static float f(List<String> args, int i, float otherwise) {
		return args.size() > i ? Float.parseFloat(args.get(i)) : otherwise;
	}
}
