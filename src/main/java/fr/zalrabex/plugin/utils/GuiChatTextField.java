/*
 * Renders a text field in which a leading command or marker in k is replaced by a prefix label:
 * "/m name ", "/r " and each "!" form map to their own label. The label is drawn first, then the
 * rest of k from index prefixCharLen + r, with the selection offsets, cursor and highlight shifted
 * to match. Only the drawing changes; k itself is left as typed.
 */
package fr.zalrabex.plugin.utils;

import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.plugin.parameters.Parameter;

import unnamed.bes;
import unnamed.bfg;
import unnamed.bfi;
import unnamed.bfq;
import unnamed.cah;

public class GuiChatTextField extends bfq {

	public GuiChatTextField(int id, bfg fontRenderer, int x, int y, int width, int height) {
		super(id, fontRenderer, x, y, width, height);
	}

	@Override
    public void g()
    {
        if (this.r())
        {
            if (this.j())
            {
                this.a(this.a - 1, this.f - 1, this.a + this.i + 1, this.f + this.j + 1, -6250336);
                this.a(this.a, this.f, this.a + this.i, this.f + this.j, -16777216);
            }
            
            String prefix = null;
            int prefixCharLen = 0;

            int prefixLength = 0;
            if (this.k.startsWith("/m ")) {
                // The extra character stops split from dropping a trailing empty token: "/m Bob "
                // becomes "/m Bob a", which has three parts, so the label appears once a space
                // follows the name.
                String tmp = k + 'a';
                String[] split = tmp.split(" ");
                if (split.length > 2 && !split[1].isEmpty()) {
                    // Counts "/m ", the name and the space after it: for "/m Bob hi" this is 7,
                    // which leaves "hi".
                    prefixCharLen = 4 + split[1].length();
                    prefix = "\u00A76"+split[1]+"\u00A7r> ";
                }
            }
            else if (this.k.startsWith("/r ")) {
                // The label uses the stored last private message target; with no such parameter,
                // "/r " is shown unchanged.
                Parameter param = bes.z().h_2.getParameter(EnumParameterTypes.LastPrivateMessageTarget);
                if (param != null) {
                    prefixCharLen = 3;
                    prefix = "\u00A76"+param.param_str+"\u00A7r> ";
                }
            }
            else if (this.k.startsWith("!!")) {
            	prefixCharLen = 2;
            	prefix = "\u00A75"+cah.a("gui.minefield.chat.yell")+"\u00A7r ";
            }
            else if (this.k.startsWith("!*")) {
            	prefixCharLen = 2;
            	prefix = "\u00A7a"+cah.a("gui.minefield.chat.action")+"\u00A7r ";
            }
            else if (this.k.startsWith("!#")) {
            	prefixCharLen = 2;
            	prefix = "\u00A72"+cah.a("gui.minefield.chat.whisp")+"\u00A7r ";
            }
            else if (this.k.startsWith("!(")) {
            	prefixCharLen = 2;
            	prefix = "\u00A77"+cah.a("gui.minefield.chat.hrp")+"\u00A7r ";
            }
            else if (this.k.startsWith("!")) {
                prefixCharLen = 1;
            	prefix = "\u00A7b"+cah.a("gui.minefield.chat.say")+"\u00A7r ";
            }
            
            int textColor = this.q ? u : v;
            // Both offsets are shifted by the hidden prefix characters and by r so they index into
            // the displayed string, and they can be negative.
            int selectionStart = this.s - prefixCharLen - this.r;
            int selectionEnd = this.t - prefixCharLen - this.r;
            String string = this.h.a(this.k.substring(prefixCharLen + this.r), this.p() - (prefix != null ? this.h.a(prefix) : 0));
            boolean cursorVisible = selectionStart >= 0 && selectionStart <= string.length();
            // Besides being in range, the cursor shows only while m / 6 is even, which holds for
            // six consecutive values of m and then fails for the next six.
            boolean displayCursor = this.p && this.m / 6 % 2 == 0 && cursorVisible;
            int textStartX = this.n ? this.a + 4 : this.a;
            int textPosY = this.n ? this.f + (this.j - 8) / 2 : this.f;
            int textPosX = textStartX;

            // Clamping selectionEnd to 0..string.length() keeps the substring used for the
            // highlight in range.
            if (selectionEnd > string.length())
            {
                selectionEnd = string.length();
            }

            if (selectionEnd < 0) {
            	selectionEnd = 0;
            }
            
            if (prefix != null) {
            	prefixLength = this.h.a(prefix, (float) textStartX, (float) textPosY, textColor) - 5;
            }
            
            if (string.length() > 0)
            {
                String visibleText = cursorVisible ? string.substring(0, selectionStart) : string;
                textPosX = this.h.a(visibleText, (float) textStartX + prefixLength, textPosY, textColor);
            }
            else
            {
                // With nothing to draw after the prefix, the cursor still starts past the label.
                textPosX += prefixLength;
            }

            boolean displayInsertCursor = this.s < this.k.length() || this.k.length() >= this.h();
            int cursorPosX = textPosX;

            if (!cursorVisible)
            {
                // A cursor outside the displayed text sits at textStartX + i when it lies past the
                // start, and at textStartX otherwise.
                cursorPosX = selectionStart > 0 ? textStartX + this.i : textStartX;
            }
            else if (displayInsertCursor)
            {
                cursorPosX = textPosX - 1;
                --textPosX;
            }

            if (string.length() > 0 && cursorVisible && selectionStart < string.length())
            {
                textPosX = this.h.a(string.substring(selectionStart), (float) textPosX, (float) textPosY, textColor);
            }

            if (displayCursor)
            {
                if (displayInsertCursor)
                {
                    bfi.a(cursorPosX, textPosY - 1, cursorPosX + 1, textPosY + 1 + this.h.a, -3092272);
                }
                else
                {
                    this.h.a("_", (float) cursorPosX, (float) textPosY, textColor);
                }
            }

            if (selectionEnd != selectionStart)
            {
                // Adds prefixLength so the end of the highlight lines up with the text drawn after
                // the label.
                int selectionEndX = textStartX + prefixLength + this.h.a(string.substring(0, selectionEnd));
                this.c(cursorPosX, textPosY - 1, selectionEndX - 1, textPosY + 1 + this.h.a);
            }
        }
    }
}
