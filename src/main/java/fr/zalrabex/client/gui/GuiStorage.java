/*
 * Screen over a ContainerStorage built from the player and storage inventories and bes.z().h_2,
 * sized 230 by 221. b() swaps the n list for three GuiCustomButton instances cut from the storage
 * texture. Pressing one sends a "Minefield|storage" payload whose single byte equals the button's
 * id (1, 2 or 3) through bes.z().v().a, then passes the button to super.a. The background draws
 * the texture centered on screen, and the foreground draws the i_().c() text of both inventories.
 */
package fr.zalrabex.client.gui;

import fr.zalrabex.inventory.ContainerStorage;
import fr.zalrabex.plugin.utils.ButtonState;
import fr.zalrabex.plugin.utils.GuiCustomButton;

import io.netty.buffer.Unpooled;

import java.io.IOException;

import unnamed.bes;
import unnamed.bfm;
import unnamed.big;
import unnamed.bqg;
import unnamed.et;
import unnamed.iw;
import unnamed.kq;
import unnamed.rc;

public class GuiStorage extends big {

    private static final kq CHEST_GUI_TEXTURE = new kq("minefield", "textures/gui/storage.png");
    private rc playerInventory;
    private rc storageInventory;
    private int inventoryRows;
    private static final String __OBFID = "CL_00000749";

    /** Constructor. **/
    public GuiStorage(rc playerInv, rc storageInv) {
        super(new ContainerStorage(playerInv, storageInv, bes.z().h_2));
        this.playerInventory = playerInv;
        this.storageInventory = storageInv;
        this.p = false;
        // Row count is size divided by 12: 72 slots give 6 rows.
        this.inventoryRows = storageInv.v_() / 12;
        this.f = 230;
        this.g = 221;
    }

    @Override
    public void b() {
        super.b();
        // Clearing after super.b() leaves only these three buttons, whose ids 1, 2 and 3 must
        // match the switch cases in a(bfm).
        this.n.clear();
        // Placed at i + 190, r + 4 and sized 11 by 7; normal art is at texture (230, 0) and
        // hovered art 7 pixels lower.
        GuiCustomButton sortDown = new GuiCustomButton(1,this.i + 190, this.r + 4, 11, 7, "", CHEST_GUI_TEXTURE, 256, 256);
        sortDown.setTexturePosition(ButtonState.HOVERED, 230, 7);
        sortDown.setTexturePosition(ButtonState.NORMAL, 230, 0);
        this.n.add(sortDown);

        GuiCustomButton sortUp = new GuiCustomButton(2,this.i + 202, this.r + 4, 11, 7, "", CHEST_GUI_TEXTURE, 256, 256);
        sortUp.setTexturePosition(ButtonState.HOVERED, 241, 7);
        sortUp.setTexturePosition(ButtonState.NORMAL, 241, 0);
        this.n.add(sortUp);

        // This button is 11 by 11 and sits 2 pixels from r, so its hovered art at v 25 starts 11
        // rows below the normal art at v 14.
        GuiCustomButton push = new GuiCustomButton(3,this.i + 216, this.r + 2, 11, 11, "", CHEST_GUI_TEXTURE, 256, 256);
        push.setTexturePosition(ButtonState.HOVERED, 241, 25);
        push.setTexturePosition(ButtonState.NORMAL, 241, 14);
        this.n.add(push);
    }

    @Override
    protected void a(bfm button) throws IOException {
        switch (button.k) {
            // Decrease order button.
            case 1:
                // The payload is one byte, the button id, with no slot or position, so the
                // receiver must know which storage the player has open.
                et packet = new et(Unpooled.buffer());
                packet.writeByte((byte)1);
                iw packetCustomPayload = new iw("Minefield|storage", packet);
                bes.z().v().a(packetCustomPayload);
                break;
            // Increase order button.
            case 2:
                et packet2 = new et(Unpooled.buffer());
                packet2.writeByte((byte)2);
                iw packetCustomPayload2 = new iw("Minefield|storage", packet2);
                bes.z().v().a(packetCustomPayload2);
                break;
            case 3:
                et packet3 = new et(Unpooled.buffer());
                packet3.writeByte((byte)3);
                iw packetCustomPayload3 = new iw("Minefield|storage", packet3);
                bes.z().v().a(packetCustomPayload3);
                break;
            default:
                break;
        }
        super.a(button);
    }

    @Override
    protected void b(int mouseX, int mouseY) {
        this.q.a(this.storageInventory.i_().c(), 8, 6, 4210752);
        // The second label's y is g - 96 + 2: 221 - 96 + 2 = 127.
        this.q.a(this.playerInventory.i_().c(), 8, this.g - 96 + 2, 4210752);
    }

    @Override
    protected void a(float partialTicks, int mouseX, int mouseY) {
        bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
        this.j.N().a(CHEST_GUI_TEXTURE);
        // Centering example: an l_2 of 430 gives (430 - 230) / 2 = 100.
        int x = (this.l_2 - this.f) / 2;
        int y = (this.m - this.g) / 2;
        this.b(x, y, 0, 0, this.f, this.g);
    }
}
