/*
 * Builds and draws a centred 256x202 panel with a character sheet, teleport buttons with three
 * progress bars, and buttons that hand off to the mount, accessory and ticket plugins. The
 * constructor keeps the packet that MfPluginMainGui received. b() lays out the buttons and then
 * reads that packet into button flags, three strings and three timers. a(int, int, float) draws
 * the panel, a model of this.j.h_2 turned toward the mouse, the text and the bars each frame.
 * a(bfm) maps button ids either to packets sent through the owning plugin or to other plugins'
 * open calls.
 */
package fr.zalrabex.plugin.maingui;

import fr.zalrabex.plugin.accessory.MfPluginAccessory;
import fr.zalrabex.plugin.mount.MfPluginMount;
import fr.zalrabex.plugin.ticket.MfPluginTicket;

import java.io.IOException;

import unnamed.beq;
import unnamed.bes;
import unnamed.bfm;
import unnamed.bho;
import unnamed.bqg;
import unnamed.bur;
import unnamed.cah;
import unnamed.cdb;
import unnamed.et;
import unnamed.kq;
import unnamed.sw;

class GuiMinefieldMain extends bho {
	/**
	 * Button ids, matched against button.k in a(bfm); no button uses id 3.
	 */
	private static final int BUTTON_CLOSE = 0;
	private static final int BUTTON_MONTURE = 1;
	private static final int BUTTON_CAPE = 2;
	private static final int BUTTON_HOME1 = 4;
	private static final int BUTTON_SETHOME1 = 5;
	private static final int BUTTON_HOME2 = 6;
	private static final int BUTTON_SETHOME2 = 7;
	private static final int BUTTON_TICKET = 8;
	private static final int BUTTON_SPAWN = 9;
	private static final int BUTTON_SUICIDE = 10;

	private static final kq minefieldMainGuiTextures = new kq("minefield",
			"textures/gui/main.png");

	private bfm btn_mount;
	private bfm btn_accessory;
	private bfm btn_home1;
	private bfm btn_sethome1;
	private bfm btn_home2;
	private bfm btn_sethome2;
	private bfm btn_ticket;
	private bfm btn_spawn;
	private bfm btn_kill;

	/**
	 * Filled at the end of recieveInformations; drawPercentageBars treats exactly 100 as full and
	 * scales any other value by 0.58.
	 */
	private int home1_timer;
	private int home2_timer;
	private int spawn_timer;
	private String rank;
	private String job;
	private String money;

	/**
	 * Panel size in pixels; every left/top offset in this class comes from centring this box in
	 * the screen width l_2 and height m.
	 */
	protected int xSize = 256;
	protected int ySize = 202;

	/**
	 * Mouse position from the previous frame, both 0 until the first a(int, int, float) call; the
	 * model is aimed at these rather than at the current position.
	 */
	private float oldMouseX;
	private float oldMouseY;

	private et packet;
	private MfPluginMainGui plugin;

	GuiMinefieldMain(MfPluginMainGui plugin, et packet) {
		super();

		this.packet = packet;
		this.plugin = plugin;
	}

	@Override
	public void b() {
		// Example: a screen 480 wide gives left = (480 - 256) / 2 = 112, and every button offset
		// is added to it so the buttons follow the panel.
		int left = (this.l_2 - this.xSize) / 2;
		int top = (this.m - this.ySize) / 2;
		// Clearing n first means a second call to b() does not stack another set of buttons.
		n.clear();

		// The close button sits in btn_mount only briefly: the next statement reassigns that
		// field, so the close button keeps its initial flag and recieveInformations never touches
		// it.
		this.btn_mount = new bfm(BUTTON_CLOSE, left + 198, top + 170, 53, 20,
				cah.a("minefield.gui.close", new Object[0]));
		this.n.add(this.btn_mount);

		this.btn_mount = new bfm(BUTTON_MONTURE, left + 184, top + 38, 65, 20,
				cah.a("minefield.gui.mount", new Object[0]));
		this.btn_mount.l_2 = false;
		this.n.add(this.btn_mount);

		this.btn_accessory = new bfm(BUTTON_CAPE, left + 184, top + 65, 65, 20,
				cah.a("minefield.gui.accessory", new Object[0]));
		this.btn_accessory.l_2 = false;
		this.n.add(this.btn_accessory);

		this.btn_home1 = new bfm(BUTTON_HOME1, left + 8, top + 147, 61, 20,
				cah.a("minefield.gui.home1", new Object[0]));
		this.btn_home1.l_2 = false;
		this.n.add(this.btn_home1);

		this.btn_sethome1 = new bfm(BUTTON_SETHOME1, left + 78, top + 147, 51,
				20, cah.a("minefield.gui.sethome1", new Object[0]));
		this.btn_sethome1.l_2 = false;
		this.n.add(this.btn_sethome1);

		this.btn_home2 = new bfm(BUTTON_HOME2, left + 8, top + 170, 61, 20,
				cah.a("minefield.gui.home2", new Object[0]));
		this.btn_home2.l_2 = false;
		this.n.add(this.btn_home2);

		this.btn_sethome2 = new bfm(BUTTON_SETHOME2, left + 78, top + 170, 51,
				20, cah.a("minefield.gui.sethome2", new Object[0]));
		this.btn_sethome2.l_2 = false;
		this.n.add(this.btn_sethome2);

		this.btn_ticket = new bfm(BUTTON_TICKET, left + 184, top + 9, 65, 20,
				cah.a("minefield.gui.ticket", new Object[0]));
		this.btn_ticket.l_2 = false;
		this.n.add(this.btn_ticket);

		this.btn_spawn = new bfm(BUTTON_SPAWN, left + 133, top + 147, 61, 20,
				cah.a("minefield.gui.spawn", new Object[0]));
		this.btn_spawn.l_2 = false;
		this.n.add(this.btn_spawn);

		this.btn_kill = new bfm(BUTTON_SUICIDE, left + 133, top + 170, 61, 20,
				cah.a("minefield.gui.kill", new Object[0]));
		this.btn_kill.l_2 = false;
		this.n.add(this.btn_kill);

		// Must come after every button field is assigned, since it writes each one's l_2. Reading
		// from a new et over packet.copy() leaves the stored packet unread, so a later b() call
		// reads the same data again.
		recieveInformations(new et(packet.copy()));
	}

	@Override
	protected void a(bfm button) throws IOException {
		// button.k holds the id given at construction, so these cases line up with the BUTTON_
		// constants.
		switch (button.k) {
		case BUTTON_CLOSE:
			this.j.h_2.q();
			break;

		case BUTTON_MONTURE:
			// Other plugins are looked up by id and cast, which assumes the plugin registered
			// under that id is of the named class.
			MfPluginMount mountPlugin = (MfPluginMount) plugin.pm
					.getPlugin("mount");

			mountPlugin.sendOpenGui();
			break;

		case BUTTON_CAPE:
			MfPluginAccessory accessoryPlugin = (MfPluginAccessory) plugin.pm
					.getPlugin("accessory");
			accessoryPlugin.sendOpenGui();
			break;
		// Go-home, spawn and kill send a packet and then call this.j.h_2.q(), the same call the
		// close button makes; the set-home cases only send and skip that call.
		case BUTTON_HOME1:
			plugin.sendPacket(MfPluginMainGui.PacketType.GO_HOME_1);
			this.j.h_2.q();
			break;
		case BUTTON_SETHOME1:
			plugin.sendPacket(MfPluginMainGui.PacketType.SET_HOME_1);
			break;
		case BUTTON_HOME2:
			plugin.sendPacket(MfPluginMainGui.PacketType.GO_HOME_2);
			this.j.h_2.q();
			break;
		case BUTTON_SETHOME2:
			plugin.sendPacket(MfPluginMainGui.PacketType.SET_HOME_2);
			break;
		case BUTTON_TICKET:
			// In this case q() runs before the ticket plugin's open request, not after it.
			this.j.h_2.q();
			MfPluginTicket ticketPlugin = (MfPluginTicket) plugin.pm
			.getPlugin("ticket");
			ticketPlugin.sendOpenTicket();
			break;
		case BUTTON_SPAWN:
			plugin.sendPacket(MfPluginMainGui.PacketType.GO_SPAWN);
			this.j.h_2.q();
			break;
		case BUTTON_SUICIDE:
			plugin.sendPacket(MfPluginMainGui.PacketType.SUICIDE);
			this.j.h_2.q();
			break;

		}
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
		this.j.N()
				.a(GuiMinefieldMain.minefieldMainGuiTextures);
		int posX = (this.l_2 - this.xSize) / 2;
		int posY = (this.m - this.ySize) / 2;

		this.b(posX, posY, 0, 0, this.xSize, this.ySize);

		// yaw is the horizontal distance from the model's x to the last mouse position, and pitch
		// is the vertical distance from a point 50 pixels above its y; a mouse at posX + 78 gives
		// a yaw of -40.
		GuiMinefieldMain.drawEntityOnScreen(posX + 38, posY + 100, 30, posX
				+ 38 - oldMouseX, posY + 100 - 50 - oldMouseY,
				this.j.h_2);

		super.a(mouseX, mouseY, partialTicks);

		bqg.G();
		// After this call the text positions below are given relative to posX, posY, while the
		// buttons use absolute positions.
		bqg.c(posX, posY, 0.0F);
		this.q.a(cah.a("minefield.gui.character_sheet", new Object[0]), 10,
				14, 0);
		this.q
				.a(cah.a("minefield.gui.teleport", new Object[0]), 10, 122, 0);
		this.q.a("\u00a78" + this.j.h_2.h_(), 90, 38, 4210752);
		this.q.a(this.rank, 90, 47, 4210752);
		this.q.a("\u00a78" + cah.a("minefield.gui.job", new Object[0]),
				90, 65, 4210752);
		this.q.a("\u00a70" + this.job, 90, 74, 4210752);
		this.q.a("\u00a78" + cah.a("minefield.gui.money", new Object[0]),
				90, 92, 4210752);
		this.q.a("\u00a70" + money, 90, 101, 4210752);
		bqg.H();

		drawPercentageBars();

		// Stored after drawing, so the next frame's model uses this frame's mouse position.
		oldMouseX = mouseX;
		oldMouseY = mouseY;
	}

	/**
	 * Read order must match the sender's write order: nine booleans for mount, accessory, home1,
	 * sethome1, home2, sethome2, spawn, ticket and kill, then rank, job and money through e(100),
	 * then the home1, home2 and spawn ints.
	 */
	private void recieveInformations(et packet) {
		this.btn_mount.l_2 = packet.readBoolean();
		this.btn_accessory.l_2 = packet.readBoolean();
		this.btn_home1.l_2 = packet.readBoolean();
		this.btn_sethome1.l_2 = packet.readBoolean();
		this.btn_home2.l_2 = packet.readBoolean();
		this.btn_sethome2.l_2 = packet.readBoolean();
		this.btn_spawn.l_2 = packet.readBoolean();
		this.btn_ticket.l_2 = packet.readBoolean();
		this.btn_kill.l_2 = packet.readBoolean();
		this.rank = packet.e(100);
		this.job = packet.e(100);
		this.money = packet.e(100);
		this.home1_timer = packet.readInt();
		this.home2_timer = packet.readInt();
		this.spawn_timer = packet.readInt();
	}

	private void drawPercentageBars() {
		this.j.N()
				.a(GuiMinefieldMain.minefieldMainGuiTextures);
		int left = (this.l_2 - this.xSize) / 2;
		int top = (this.m - this.ySize) / 2;

		int taille;
		bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
		// Each bar first gets the 60x4 call with fourth argument 202. A timer of exactly 100 then
		// gets the 60x4 call with 208, and any other value gets a 2-high call with 206, inset by
		// one pixel.
		b(left + 8, top + 163, 0, 202, 60, 4);
		if (home1_timer == 100) {
			b(left + 8, top + 163, 0, 208, 60, 4);
		} else {
			// The width is truncated and not clamped: 50 gives 29, 99 gives 57 and 150 gives 87.
			taille = (int) (home1_timer * 0.58);
			b(left + 9, top + 164, 0, 206, taille, 2);
		}
		b(left + 8, top + 186, 0, 202, 60, 4);
		if (home2_timer == 100) {
			b(left + 8, top + 186, 0, 208, 60, 4);
		} else {
			taille = (int) (home2_timer * 0.58);
			b(left + 9, top + 187, 0, 206, taille, 2);
		}
		b(left + 133, top + 163, 0, 202, 60, 4);
		if (spawn_timer == 100) {
			b(left + 133, top + 163, 0, 208, 60, 4);
		} else {
			taille = (int) (spawn_timer * 0.58);
			b(left + 134, top + 164, 0, 206, taille, 2);
		}
	}

	/**
	 * Rewrites five rotation fields on entity from yaw and pitch, renders it through the renderer
	 * from bes.z().ac(), and then writes the saved values back so the entity's own state is the
	 * same after the call.
	 */
	private static void drawEntityOnScreen(int x, int y, int scale, float yaw,
			float pitch, sw entity) {
		bqg.h();
		bqg.G();
		bqg.c(x, y, 50.0F);
		bqg.b((float) (-scale), (float) scale, (float) scale);
		bqg.b(180.0F, 0.0F, 0.0F, 1.0F);
		// The backups must be taken before the fields are overwritten below, and they go back into
		// the same fields after rendering.
		float backupRenderYawOffset = entity.aN;
		float backupRotationYaw = entity.v;
		float backupRotationPitch = entity.w;
		float backupPrevRotationYawHead = entity.aQ;
		float backupRotatyonYawHead = entity.aP;
		bqg.b(135.0F, 0.0F, 1.0F, 0.0F);
		beq.b();
		bqg.b(-135.0F, 0.0F, 1.0F, 0.0F);
		bqg.b(-(float) Math.atan(pitch / 40.0F) * 20.0F, 1.0F, 0.0F, 0.0F);
		// atan keeps each angle bounded: a yaw of 40 gives atan(1) of about 0.785, so aN is about
		// 15.7 and v about 31.4, and no yaw can push v past about 62.8.
		entity.aN = (float) Math.atan(yaw / 40.0F) * 20.0F;
		entity.v = (float) Math.atan(yaw / 40.0F) * 40.0F;
		entity.w = -(float) Math.atan(pitch / 40.0F) * 20.0F;
		entity.aP = entity.v;
		entity.aQ = entity.v;
		bqg.c(0.0F, 0.0F, 0.0F);
		bur renderer = bes.z().ac();
		renderer.a(180.0F);
		renderer.a(false);
		renderer.a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
		renderer.a(true);
		// Restoring here returns the entity to its rotation from before the call, even though the
		// model was drawn turned.
		entity.aN = backupRenderYawOffset;
		entity.v = backupRotationYaw;
		entity.w = backupRotationPitch;
		entity.aQ = backupPrevRotationYawHead;
		entity.aP = backupRotatyonYawHead;
		bqg.H();
		beq.a();
		bqg.E();
		bqg.g(cdb.r);
		bqg.z();
		bqg.g(cdb.q);
	}
}
