package unnamed;

import fr.zalrabex.client.render.entity.layers.LayerAlternativeModel;
import fr.zalrabex.plugin.accessory.Accessory;
import fr.zalrabex.plugin.accessory.AccessorySlot;
import fr.zalrabex.plugin.flypath.Path;
import fr.zalrabex.plugin.mount.MountData;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's EntityLivingBase (sw), Minecraft 1.11 client, with the members the mod added: only what the project calls. */
public class sw extends sn {
	private final dd<afj> hands = dd.a(2, afj.a_3), armor = dd.a(4, afj.a_3);
	private final Map<AccessorySlot, Accessory> accessories = new EnumMap<AccessorySlot, Accessory>(AccessorySlot.class);
	private final Map<Potion, PotionEffect> effects = new HashMap<Potion, PotionEffect>();
	private MountData mount;
	String rpMessage;
	int rpCharCount;
	public float aF, aG, aH, aN, aO, aP, aQ, bl, bm, prevPrevRenderYawOffset;
	public float tabardBackLeftAngle, tabardBackRightAngle, tabardFrontLeftAngle, tabardFrontRightAngle;
	public double bi, bj, bk;
	public int bh;
	public boolean bd;
	public Path flypath;
	public long startPathTime;

	private ri activeHand = ri.MAIN_HAND;
	private afj activeStack = afj.a_3;
	private int activeCount;

	public sw(ajs world) {
		super(world);
	}

	public void A_() {
		super.A_();
		aO = aN; aQ = aP; aF = aG;
		updateActiveHand();
	}

	/** Counts down the item in use; at zero its onItemUseFinish result replaces the held stack. */
	public void updateActiveHand() {
		// Unlike the game, no use particles or sounds are made, and finishing is not limited to
		// the server side.
		if (activeStack.b()) return;
		if (b(activeHand) != activeStack) cF();
		else if (--activeCount <= 0) {
			afj result = activeStack.c().a(activeStack, l, this);
			cF();
			a(activeHand, result);
		}
	}

	public boolean isHandActive() { return !activeStack.b(); }

	public void a(double px, double py, double pz) { b(px, py, pz, v, w); }

	public afj b(ss slot) { return (slot.a() == ss.a.HAND ? hands : armor).get(slot.b()); }
	public void a(ss slot, afj stack) { (slot.a() == ss.a.HAND ? hands : armor).set(slot.b(), stack); }
	public afj b(ri hand) { return b(hand == ri.MAIN_HAND ? ss.MAINHAND : ss.OFFHAND); }
	public void a(ri hand, afj stack) { a(hand == ri.MAIN_HAND ? ss.MAINHAND : ss.OFFHAND, stack); }
	public afj cg() { return b(ri.MAIN_HAND); }
	public afj ch() { return b(ri.OFF_HAND); }

	public void a(ri hand) {}
	public void c(ri hand) {
		afj stack = b(hand);
		if (!stack.b() && !isHandActive()) {
			activeStack = stack;
			activeHand = hand;
			activeCount = stack.m();
		}
	}
	public void cF() { activeStack = afj.a_3; activeCount = 0; }
	public void cd() {}
	public void l(float speed) {}
	protected void C(sn entity) {}
	public boolean m_() { return false; }
	public boolean bF() { return false; }
	public boolean cr() { return false; }
	public boolean cH() { return false; }

	/**
	 * Replaces any effect of the same potion; the game merges it with an existing one and rejects
	 * effects the entity is immune to.
	 */
	public void addPotionEffect(PotionEffect effect) { effects.put(effect.getPotion(), effect); }
	public java.util.Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }

	public MountData getMount() { return mount; }
	public void setMount(MountData mount) { this.mount = mount; }
	public Accessory getAccessory(AccessorySlot slot) { return accessories.get(slot); }
	public void setAccessory(AccessorySlot slot, Accessory accessory) { accessories.put(slot, accessory); }
	public LayerAlternativeModel.EnumAlternativeModel getAlternativeModel() { return LayerAlternativeModel.EnumAlternativeModel.NONE; }
	public kq getAlternativeModelTexture() { return null; }

	public void setCurrentRpMessage(String message, int charCount) {
		rpMessage = message;
		rpCharCount = charCount;
	}
}
