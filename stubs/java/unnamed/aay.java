package unnamed;

import com.mojang.authlib.GameProfile;
import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.plugin.parameters.Parameter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's EntityPlayer (aay), Minecraft 1.11 client, with the parameters the mod added: only what the project calls. */
public class aay extends sw {
	private final GameProfile profile;
	private final Map<EnumParameterTypes, Parameter> parameters = new LinkedHashMap<EnumParameterTypes, Parameter>();
	public final aax bs = new aax(this);
	public final acl bt = new acl() {
		public boolean a(aay player) { return true; }
	};
	public acl bu = bt;
	public final Capabilities bK = new Capabilities();
	public float bx, by;
	/** The player's FoodStats (its level); the console's player starts half hungry, so it can eat. */
	public int foodLevel = 10;

	public aay(ajs world, GameProfile profile) {
		super(world);
		this.profile = profile;
	}

	public String h_() { return profile.getName(); }

	/** A tick is 50 ms of parameter time; expired parameters are removed. */
	public void A_() {
		super.A_();
		bx = by;
		for (Parameter param : new ArrayList<Parameter>(parameters.values()))
			if (param.update(50L)) removeParameter(param.getType());
	}

	public Parameter getParameter(EnumParameterTypes type) { return parameters.get(type); }

	public void addOrReplaceParameter(Parameter param) {
		removeParameter(param.getType());
		parameters.put(param.getType(), param);
		param.onAdd(this);
	}

	public void removeParameter(EnumParameterTypes type) {
		Parameter old = parameters.remove(type);
		if (old != null) old.onRemove(this);
	}

	public void updateTimerParameter(Parameter param, int timer) { param.setTimer(timer); }

	public afj b(ss slot) {
		return slot == ss.MAINHAND ? bs.a.get(bs.d) : slot == ss.OFFHAND ? bs.c.get(0) : bs.b.get(slot.b());
	}

	public void a(ss slot, afj stack) {
		if (slot == ss.MAINHAND) bs.a.set(bs.d, stack);
		else if (slot == ss.OFFHAND) bs.c.set(0, stack);
		else bs.b.set(slot.b(), stack);
	}

	public float bq() { return aM() ? 1.54F : 1.62F; }
	public boolean l(boolean ignoreHunger) { return (ignoreHunger || foodLevel < 20) && !bK.d; }
	public boolean y() { return false; }
	public boolean a(aaz part) { return true; }
	public boolean a(co pos, cv side, afj stack) { return true; }
	public void a(rc inventory) { if (bes.z() != null && bes.z().h_2 == this) bes.z().a(new GuiChest(bs, inventory)); }
	public void displayGUIThisBook(afj book) { if (bes.z() != null && bes.z().h_2 == this) bes.z().a(new GuiScreenBook(book)); }
	public void b(oa.StatBase stat) {}
	public void cL() {}

	/** Stand-in for PlayerCapabilities (field bK): d = isCreativeMode. */
	public static class Capabilities {
		public boolean d;
	}
}
