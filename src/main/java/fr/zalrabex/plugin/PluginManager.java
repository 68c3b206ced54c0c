package fr.zalrabex.plugin;

import fr.zalrabex.plugin.accessory.MfPluginAccessory;
import fr.zalrabex.plugin.ambiantarea.MfPluginAmbiantArea;
import fr.zalrabex.plugin.arena.MfPluginArena;
import fr.zalrabex.plugin.blockinvisible.MfPluginBlockInvisible;
import fr.zalrabex.plugin.cubodisplay.MfPluginCuboDisplay;
import fr.zalrabex.plugin.dialogrp.MfPluginDialogRP;
import fr.zalrabex.plugin.flypath.MfPluginFlypath;
import fr.zalrabex.plugin.maingui.MfPluginMainGui;
import fr.zalrabex.plugin.md2.MfPluginMd2;
import fr.zalrabex.plugin.mount.MfPluginMount;
import fr.zalrabex.plugin.npc.MfPluginNpc;
import fr.zalrabex.plugin.npcshop.MfPluginNpcShop;
import fr.zalrabex.plugin.online.MfPluginOnlineList;
import fr.zalrabex.plugin.parameters.MfPluginParameters;
import fr.zalrabex.plugin.position.MfPluginPosition;
import fr.zalrabex.plugin.ticket.MfPluginTicket;
import fr.zalrabex.plugin.worldedit.MfPluginWorldEdit;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.ArrayUtils;

import unnamed.bep;
import unnamed.bes;
import unnamed.beu;
import unnamed.bho;
import unnamed.et;
import unnamed.iw;

/**
 * Contient tout les plugins ainsi que des méthodes générales liées aux communications entre composants
 * 
 */
public class PluginManager {
	/**
	 * Created eagerly; the private constructor makes this the only instance.
	 */
	private static final PluginManager instance = new PluginManager();

	private int currentPacketId;
	private long lastUpdateTime;

	/**
	 * Tout les plugins du mod (y compris ceux qui ne souhaitent pas de messages et rendus)
	 */
	private ArrayList<MfPlugin> plugins = new ArrayList<MfPlugin>();
	/**
	 * Tout les plugins du mod par nom
	 */
	private HashMap<String,MfPlugin> pluginsByName = new HashMap<String,MfPlugin>();
	/**
	 * Liste de plugins qui veulent recevoir des messages {@link PacketCustomPayload}, la clef étant le nom du plugin
	 */
	private HashMap<String,INetworkPlugin> networkEventPlugins = new HashMap<String,INetworkPlugin>();
	/**
	 * Liste de plugins qui veulent recevoir des messages {@link PacketCustomPayload}, la clef étant le nom du channel
	 */
	private HashMap<String,ICustomNetworkPlugin> customNetworkEventPlugins = new HashMap<String,ICustomNetworkPlugin>();

	/** Liste de plugins qui offrent un rendu graphique */
	private ArrayList<IRenderPlugin> renderPlugins = new ArrayList<IRenderPlugin>();

	/** Liste de tout les plugins qui écoute les commandes tapés dans le chat */
	private ArrayList<IChatCommandPlugin> chatPlugins = new ArrayList<IChatCommandPlugin>();

	/** Liste de tout les plugins qui écoutent les clic de souris */
	private ArrayList<IMouseClickPlugin> mousePlugins = new ArrayList<IMouseClickPlugin>();

	/** Liste de tout les plugins qui demande un update tick (1/20ème de sec) */
	private ArrayList<IUpdateTickPlugin> tickUpdatePlugins = new ArrayList<IUpdateTickPlugin>();
	
	/** Liste de tout les plugins qui demande un update frame */
	private ArrayList<IUpdateFramePlugin> frameUpdatePlugins = new ArrayList<IUpdateFramePlugin>();

	/** Liste de tout les plugins qui doivent réagir aux connexion dans un serveur */
	private ArrayList<IJoinWorldPlugin> joinWorldPlugins = new ArrayList<IJoinWorldPlugin>();

	public static PluginManager getInstance() {
		return instance;
	}

	/**
	 * The frame clock starts here, so the first frameUpdate receives the time elapsed since
	 * construction rather than zero.
	 */
	private PluginManager() {
		lastUpdateTime = System.currentTimeMillis();
		currentPacketId = 1;
	}

	/**
	 * Every plugin is added before any init runs, so an init may look up any other plugin through
	 * getPlugin. The order below is also the dispatch order for chat, mouse, render and update
	 * events.
	 */
	public void registerPlugins() {
		registerPlugin(new MfPluginOnlineList("onlinelist"));
		registerPlugin(new MfPluginParameters("parameters"));
		registerPlugin(new MfPluginPosition("position"));
		registerPlugin(new MfPluginMainGui("maingui"));
		registerPlugin(new MfPluginCuboDisplay("cuborender"));
		registerPlugin(new MfPluginTicket("ticket"));
		registerPlugin(new MfPluginMd2("md2"));
		registerPlugin(new MfPluginAccessory("accessory"));
		registerPlugin(new MfPluginFlypath("flypath"));
		registerPlugin(new MfPluginMount("mount"));
		registerPlugin(new MfPluginNpc("npc"));
		registerPlugin(new MfPluginBlockInvisible("blockinvisible"));
		registerPlugin(new MfPluginNpcShop("npcshop"));
		registerPlugin(new MfPluginDialogRP("dialogrp"));
		registerPlugin(new MfPluginArena("arena"));
		registerPlugin(new MfPluginAmbiantArea("ambiant"));
		registerPlugin(new MfPluginWorldEdit("worldedit"));
		
		// Init runs before the capability checks. This loop never fills networkEventPlugins;
		// plugins do that themselves by calling registerNetworkEvent from init.
		for (MfPlugin plugin : plugins) {
			plugin.init(this);;
			if (plugin instanceof IRenderPlugin)
				renderPlugins.add((IRenderPlugin) plugin);
			if (plugin instanceof IChatCommandPlugin)
				chatPlugins.add((IChatCommandPlugin) plugin);
			if (plugin instanceof IMouseClickPlugin)
				mousePlugins.add((IMouseClickPlugin) plugin);
			if (plugin instanceof IUpdateFramePlugin)
				frameUpdatePlugins.add((IUpdateFramePlugin) plugin);
			if (plugin instanceof IUpdateTickPlugin)
				tickUpdatePlugins.add((IUpdateTickPlugin) plugin);
			if (plugin instanceof IJoinWorldPlugin)
				joinWorldPlugins.add((IJoinWorldPlugin) plugin);
			// Keyed by channel name, so if two plugins share a channel only the later one is
			// reachable.
			if (plugin instanceof ICustomNetworkPlugin) {
				customNetworkEventPlugins.put(((ICustomNetworkPlugin)plugin).getChannelName(), (ICustomNetworkPlugin) plugin);
			}
		}
	}
	
	/**
	 * With a duplicate name both plugins stay in the list, but the by-name map keeps only the
	 * later one.
	 */
	private void registerPlugin(MfPlugin mfPlugin) {
		plugins.add(mfPlugin);
		pluginsByName.put(mfPlugin.getName(), mfPlugin);
	}

	/**
	 * Ajoute le key binding à la liste des key bindings du jeu
	 * @param keyBinding
	 */
	public void registerKeyEvent(MinefieldKeyBinding keyBinding) {
		beu gameSettings = bes.z().u;
		
		// ArrayUtils.add returns a new array one element longer, so the field must be reassigned
		// for the binding to be seen.
		gameSettings.ao = ArrayUtils.add(gameSettings.ao, (bep)keyBinding);
	}

	/**
	 * Remplace un event de key binding par un autre
	 * @param overrided
	 * @param keyBinding
	 */
	public void registerOverrideKeyEvent(bep overrided, MinefieldKeyBinding keyBinding) {
		// The ao array is rebuilt in its original order. Matching is by identity: every occurrence
		// of overrided is replaced, and if it is absent the contents stay the same.
		beu gameSettings = (beu)bes.z().u;
		ArrayList<bep> allBindings = new ArrayList<bep>();
		
		for (bep key : gameSettings.ao) {
			if (key == overrided)
				allBindings.add((bep)keyBinding);
			else 
				allBindings.add(key);
		}
		gameSettings.ao = allBindings.toArray(new bep[0]);
	}
	
	/**
	 * Enregistre un plugin qui peut recevoir des evenements du serveur
	 * @param plugin
	 */
	public void registerNetworkEvent(INetworkPlugin plugin) {
		// A later plugin with the same name replaces the earlier one.
		networkEventPlugins.put(plugin.getName(), plugin);
	}
	
	/**
	 * Affiche le gui specifier
	 * @param gui
	 */
	public void openGui(bho gui) {
		bes.z().a((bho) gui);
	}
	
	/**
	 * Envoie un packet sur un channel
	 * @param channel Channel qui devra recevoir le packet
	 * @param packet Packet
	 */
	public void sendPacket(String channel, et packet) {
		iw packetCustomPayload = new iw(channel, packet);
		
		bes.z().v().a(packetCustomPayload);
	}
	
	/**
	 * Envoie un packet a un plugin
	 * @param plugin Plugin qui devra recevoir le packet
	 * @param packet Packet
	 */
	public void sendPacket(INetworkPlugin plugin, et packet) {
		// The channel is "Minefield|" followed by the plugin name, the same form announced by
		// sendRegisterChannel.
		iw packetCustomPayload = new iw("Minefield|"+plugin.getName(), packet);
		
		bes.z().v().a(packetCustomPayload);
	}
	
	/**
	 * Recoit un packet et le redirige vers le plugin concerné
	 * @param pluginName
	 * @param packet
	 */
	public void recievePacket(String pluginName, et packet) {
		// Unknown names are ignored and the packet is left unread.
		INetworkPlugin plugin = networkEventPlugins.get(pluginName);
		if (plugin != null) {
			// The first int of every plugin packet is its type; the plugin receives the packet
			// positioned just after it.
			int packetType = packet.readInt();
			plugin.onRecievePacket(packetType, packet);
		}
	}
	
	/**
	 * Recoit un packet et le redirige vers le plugin concerné
	 * @param channelName
	 * @param packet
	 */
	public void recieveCustomPacket(String channelName, et packet) {
		// Same framing as recievePacket, but routed by full channel name with no "Minefield|"
		// prefix.
		ICustomNetworkPlugin plugin = customNetworkEventPlugins.get(channelName);
		if (plugin != null) {
			int packetType = packet.readInt();
			plugin.onRecievePacket(packetType, packet);
		}
	}
	
	/**
	 * Fait le rendu de chaque plugin graphique
	 * @param pass
	 * @param partialTicks
	 */
	public void renderWorldPass(int pass, float partialTicks) {
		for (IRenderPlugin plugin : renderPlugins) {
			plugin.renderWorldPass(pass, partialTicks);
		}
	}
	
	/**
	 * Applique l'event join world a chaque plugin
	 */
	public void onJoinWorld() {
		for (IJoinWorldPlugin plugin : joinWorldPlugins)
			plugin.onJoinWorld();
	}

	/**
	 * Fait le rendu écran de chaque plugin graphique
	 */
	public void renderScreenPass() {
		for (IRenderPlugin plugin : renderPlugins) {
			plugin.renderScreenPass();
		}
	}
	
	/**
	 * Only messages starting with "/" are offered. The slash is stripped, so "/foo" reaches
	 * plugins as "foo" and "/" alone as an empty string. The first plugin that returns true stops
	 * the rest.
	 */
	public boolean handleChateMessage(String message) {
		if (!message.startsWith("/"))
			return false;
		
		message = message.substring(1);
		
		for (IChatCommandPlugin plugin : chatPlugins) {
			if (plugin.handleChatMessage(message))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Applique l'update frame a chaque plugin concerné
	 */
	public void frameUpdate() {
		long currentTimeMillis = System.currentTimeMillis();
		// Milliseconds since the previous call; for example, calls at 1000 and 1016 pass 16 to
		// every plugin.
		long diff = currentTimeMillis - lastUpdateTime;
		
		for (IUpdateFramePlugin plugin : frameUpdatePlugins) {
			plugin.updateFrame(diff);
		}
		
		lastUpdateTime = currentTimeMillis;
	}
	
	/**
	 * Applique l'update tick a chaque plugin concerné
	 */
	public void tickUpdate() {
		for (IUpdateTickPlugin plugin : tickUpdatePlugins) {
			plugin.tickUpdate();
		}
	}
	
	/**
	 * Applique le clic souris à chaque plugin
	 * @param button
	 * @return
	 */
	public boolean handleClick(IMouseClickPlugin.Button button) {
		// The first plugin that returns true consumes the click, and later plugins never see it.
		for (IMouseClickPlugin plugin : mousePlugins) {
			if (plugin.handleClick(button))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Renvoie un plugin par son nom
	 * @param pluginName
	 * @return plugin
	 */
	public MfPlugin getPlugin(String pluginName) {
		// Returns null for an unknown name.
		return pluginsByName.get(pluginName);
	}
	
	/**
	 * Envoie une liste de tout les channels au serveur pour qu'il sache lesquels ecouter
	 */
	public void sendRegisterChannel() {
		String channels = "";
		// Names are joined with a NUL character, for example "Minefield|npc\0Minefield|ticket".
		// With no network plugins an empty string is sent. The order follows HashMap iteration,
		// not registration.
		for (INetworkPlugin plugin : networkEventPlugins.values()) {
			if (channels.isEmpty())
				channels += "Minefield|"+plugin.getName();
			else
				channels += '\0'+"Minefield|"+plugin.getName();
		}
		
		et packet = new et(Unpooled.buffer());
		
		packet.writeBytes(channels.getBytes(StandardCharsets.UTF_8));
		// Sent on the REGISTER channel so the server learns which channels to deliver to this
		// client.
		iw packetCustomPayload = new iw("REGISTER", packet);
		
		bes.z().v().a(packetCustomPayload);
	}
}
