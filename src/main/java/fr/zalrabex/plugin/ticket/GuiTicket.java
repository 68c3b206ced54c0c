/*
 * Draws a 256x202 ticket window centred on screen. An empty initial message makes it editable: the
 * player types up to 240 characters at a blinking cursor, then picks one of three category
 * buttons, which sends the ticket and calls j.h_2.q(). A non-empty message is shown read-only,
 * with a cancel button and a second button labelled as waiting. b() must run before drawing,
 * because it computes posX and posY and builds the button list used by a(int, int, float) and
 * a(bfm).
 */
package fr.zalrabex.plugin.ticket;

import fr.zalrabex.plugin.utils.GuiButtonMinefield;

import org.lwjgl.opengl.GL11;

import unnamed.bfm;
import unnamed.bho;
import unnamed.bqg;
import unnamed.cah;
import unnamed.g;
import unnamed.kq;

/**
 * Ticket system Gui
 * 
 * 
 */
public class GuiTicket extends bho {

	private static final kq ticketGuiTextures = new kq("minefield", "textures/gui/assistance.png");
	/**
	 * The window size is used both to centre the window and as the texture region copied from (0,
	 * 0).
	 */
	private static int WIDTH = 256;
	private static int HEIGHT = 202;

	private int posX;
	private int posY;

	private String message;
	
	public MfPluginTicket plugin;
	private long lastUpdate;
	private String cursor = "|";
	/**
	 * This is the index in message where the next character is inserted, kept within
	 * 0..message.length().
	 */
	private int cursor_pos = 0;
	/**
	 * Set once in the constructor, and true only when the ticket content was empty.
	 */
	private final boolean editable;

	public GuiTicket(MfPluginTicket plugin, String ticketContent) {
		this.plugin = plugin;
		this.message = ticketContent;
		p = true;
		lastUpdate = System.currentTimeMillis();
		editable = message.isEmpty();
	}

	private String i18n(String key, Object... objects) {
		return cah.a("minefield.gui.ticket." + key, objects);
	}

	@Override
	public void e() {
	}

	@Override
	public void b() {
		// For example, a screen 480 wide gives posX = (480 - 256) / 2 = 112.
		posX = (this.l_2 - WIDTH) / 2;
		posY = (this.m - HEIGHT) / 2;

		this.n.clear();
		// Button id 0 has its own case in a(bfm), ids 1 to 3 send a ticket, and id 4 cancels it.
		n.add(new GuiButtonMinefield(0, posX+228, posY+7));
		if (editable) {
			n.add(new bfm(1, posX + 8, posY + 173, 76, 20, i18n("cubo")));
			n.add(new bfm(2, posX + 89, posY + 173, 77, 20, i18n("grief")));
			n.add(new bfm(3, posX + 171, posY + 173, 77, 20, i18n("other")));
		} else {
			n.add(new bfm(4, posX + 172, posY + 173, 76, 20, i18n("cancel")));
			// Id 5 has no case in a(bfm), so pressing it does nothing.
			bfm wip = new bfm(5, posX + 8, posY + 173, 159, 20, i18n("waiting"));
			wip.l_2 = false;
			n.add(wip);
			cursor_pos = message.length();
		}
		super.b();
	}

	protected void drawGuiContainerForegroundLayer() {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// The text coordinates below are relative to the window's top-left corner.
		GL11.glTranslatef(posX, posY, 0);

		q.a(i18n("intro.welcome_ticket_system"), 10, 10, 4598809);
		String intro = null;
		if (editable)
			intro = i18n("intro.describe_your_need");
		else
			intro = i18n("intro.please_wait");
		q.a(intro, 10, 20, 210, 4598809);

		q.a(i18n("your_message"), 10, 84, 4598809);
		
		// Blink the cursor
		if(System.currentTimeMillis() - lastUpdate > 300) {
			// The cursor alternates between "|" and ":" no more than once every 300 ms, and only
			// while this method runs.
			cursor = cursor.equals("|") ? ":" : "|";
			lastUpdate = System.currentTimeMillis();
		}
		
		String toPrint = message;
		if(editable)
			toPrint = message.substring(0, cursor_pos) + cursor + message.substring(cursor_pos, message.length());
		q.a(toPrint, 10, 98, 236, 4598809);
	}

	@Override
	public void a(int x, int y, float partialTicks) {
		bqg.c(1f, 1f, 1f, 1f);
		super.a(x, y, partialTicks);
		c();

		// The background is drawn first, then the buttons, then the text, so both sit over the
		// texture.
		this.drawGuiContainerBackgroundLayer(partialTicks, x, y);

		for (int i = 0; i < this.n.size(); ++i) {
			bfm guibutton = (bfm) this.n.get(i);
			guibutton.a(j, x, y);
		}

		bqg.G();
		this.drawGuiContainerForegroundLayer();
		bqg.H();
	}

	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		bqg.c(1f, 1f, 1f, 1f);
		this.j.N().a(ticketGuiTextures);
		bqg.G();
		this.b(posX, posY, 0, 0, WIDTH, HEIGHT);
		bqg.H();
	}

	@Override
	protected void a(bfm guibutton) {
		switch (guibutton.k) {
		case 0:
			this.j.h_2.q();
			break;
		case 1:
		case 2:
		case 3:
			// Button ids 1, 2 and 3 become ticket types 0, 1 and 2.
			plugin.sendTicket(message, guibutton.k - 1);
			this.j.h_2.q();
			break;
		case 4:
			plugin.sendCancelTicket();
			this.j.h_2.q();
			break;
		default:
			break;
		}
	}

	@Override
	protected void a(char typedChar, int keyCode) {
		// Key code 1 always calls j.h_2.q() and returns, whether or not the window is editable.
		if (keyCode == 1) {
			this.j.h_2.q();
			return;
		}

		if (editable) {
			if (keyCode == 14) {
				if (message.length() > 0 && cursor_pos > 0) {
					// Drops the character before the cursor, so "abc" with cursor 2 becomes "ac"
					// with cursor 1. At position 0 nothing happens.
					message = message.substring(0, cursor_pos - 1) + message.substring(cursor_pos);
					cursor_pos--;
				}
			} else if (message.length() < 240 && g.a(typedChar)) {
				// This is checked before codes 203 and 205, so a character g.a accepts is inserted
				// while the message is under 240 characters. For example, "ab" with cursor 1 and
				// 'x' becomes "axb" with cursor 2.
				message = message.substring(0, cursor_pos) + typedChar + message.substring(cursor_pos);
				cursor_pos++;
			} else if (keyCode == 203) {
				if (cursor_pos > 0)
					cursor_pos--;
			} else if (keyCode == 205) {
				// The cursor stops at the end of the message and cannot pass it.
				if (cursor_pos < message.length())
					cursor_pos++;
			}
		}
	}

}
