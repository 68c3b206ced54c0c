/*
 * Draws an armor rack block and the items held in its slots. The render entry point reads the
 * block state at the rack's position and stops if the block is not a BlockRackArmor. Otherwise it
 * binds a marble, steel or wood texture chosen by the variant, turns by the facing and draws the
 * rack model. It then passes each slot to a helper in a fixed order: sword, shield, boots, legs,
 * chestplate, elytra, head. The helpers share one texture-binding override, a static texture cache
 * keyed by path, and model objects reused across slots and racks, so per-slot model settings are
 * rewritten on every call.
 */
package fr.zalrabex.client.render.tileentity;

import com.google.common.collect.Maps;

import fr.zalrabex.block.BlockRackArmor;
import fr.zalrabex.block.PropertyMinefieldValue;
import fr.zalrabex.block.tileentity.TileEntityRackArmor;
import fr.zalrabex.client.model.ModelArmorRack;
import fr.zalrabex.item.ItemAqualung;
import fr.zalrabex.item.ItemFireStaff;
import fr.zalrabex.item.ItemHarpoon;
import fr.zalrabex.item.ItemLightningStaff;

import java.util.Map;

import org.lwjgl.opengl.GL11;

import unnamed.adp;
import unnamed.aea;
import unnamed.aeq;
import unnamed.afh;
import unnamed.afj;
import unnamed.agf;
import unnamed.agk;
import unnamed.arz;
import unnamed.atl;
import unnamed.beq;
import unnamed.bes;
import unnamed.ble;
import unnamed.bln;
import unnamed.bmf;
import unnamed.bqg;
import unnamed.bqw;
import unnamed.brq;
import unnamed.bsl;
import unnamed.bvh;
import unnamed.byy;
import unnamed.bza;
import unnamed.cv;
import unnamed.kq;
import unnamed.zj;

public class TileEntityRackArmorRenderer extends bsl<TileEntityRackArmor> {

	/**
	 * Only three rack variants have a texture; the render method picks among them by name.
	 */
	protected static final kq woodTexture = new kq("minefield", "textures/models/armor_rack/rack_wood.png");
	protected static final kq steelTexture = new kq("minefield", "textures/models/armor_rack/rack_steel.png");
	protected static final kq marbleTexture = new kq("minefield", "textures/models/armor_rack/rack_marble.png");
	protected static final kq enchantedTexture = new kq("textures/misc/enchanted_item_glint.png");
	private static final kq TEXTURE_ELYTRA = new kq("textures/entity/elytra.png");

	/**
	 * Indexed by armor.f in renderArmors; with six entries, an f outside 0 to 5 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] armorFilenamePrefix = { "cloth", "chain", "iron", "diamond", "gold", "obsi" };
	/**
	 * Static, so every renderer instance shares it; the shown code only ever adds entries, so each
	 * distinct path string builds its kq once.
	 */
	private static final Map resourceArmorMap = Maps.newHashMap();

	private ModelArmorRack model = new ModelArmorRack();

	/**
	 * The 0.6F instances serve every slot except SLOT_LEGS, and the 0.1F instances serve
	 * SLOT_LEGS.
	 */
	private bln modelArmorChestplate = new bln(0.6F);
	private bln modelArmor = new bln(0.1F);
	private bln modelScaphandre;
	private bln modelScaphandreChestplate = new bln(0.6F);

	/**
	 * One zj is reused for every sword draw; renderSword refills it from the rack before each use.
	 */
	private zj entitySword;
	private bvh itemRenderer;

	public TileEntityRackArmorRenderer() {
		super();
		this.modelScaphandre = new bln(0.1F);
		this.entitySword = new zj(null);
		bes mc = bes.z();
		this.itemRenderer = mc.ad();
	}

	@Override
	protected void a(kq resource) {
		// Does nothing when c.e is null rather than throwing.
		bza texturemanager = c.e;
		if (texturemanager != null) {
			texturemanager.a(resource);
		}
	}

	@Override
	public void a(TileEntityRackArmor rack, double x, double y, double z, float partialTicks, int destroyStage) {
		bqg.G();

		// If the block here is not a BlockRackArmor, the bqg.H() before returning matches the
		// bqg.G() above, so the pair stays balanced.
		atl state = a().o(rack.w());
		if (!(state.v() instanceof BlockRackArmor)) {
			bqg.H();
			return;
		}
		BlockRackArmor blockRackArmor = (BlockRackArmor) state.v();
		PropertyMinefieldValue type = state.c(blockRackArmor.VARIANT);

		// The comparison ignores case, so "Marble" or "MARBLE" selects the marble texture; any
		// other value binds no rack texture here.
		if (type.value.equalsIgnoreCase("marble")) {
			a(marbleTexture);
		} else if (type.value.equalsIgnoreCase("steel")) {
			a(steelTexture);
		} else if (type.value.equalsIgnoreCase("wood")) {
			a(woodTexture);
		}

		// Added together, the two bqg.c argument sets come to (x+0.5, y+1.5, z+0.5).
		bqg.c((float) x, (float) y + 1.0F, (float) z + 1.0F);
		bqg.c(0.5F, 0.5F, -0.5F);
		bqg.b(1.0F, -1.0F, -1.0F);

		// Rotate the rack to its facing
		cv facing = state.c(BlockRackArmor.FACING);
		// The facing's d().b() value is multiplied by 90, so a value of 3 gives 270.
		bqg.b(facing.d().b() * 90, 0.0F, 1.0F, 0.0F);

		this.model.render(0.0625F);

		// Render the sword
		this.renderSword(rack, TileEntityRackArmor.RackSlot.SLOT_SWORD);
		// Render the shield
		this.renderShield(rack, TileEntityRackArmor.RackSlot.SLOT_SHIELD);
		// Boots & Leggings
		bqg.c(0.0F, -0.28F, 0.0F);
		// The -0.28 and +0.28 calls around the boots cancel by value, so legs and chestplate use
		// the arguments in force before the boots, and only the helmet gets the extra 0.03.
		this.renderArmors(rack, TileEntityRackArmor.RackSlot.SLOT_BOOTS, partialTicks);
		bqg.c(0.0F, 0.28F, 0.0F);
		this.renderArmors(rack, TileEntityRackArmor.RackSlot.SLOT_LEGS, partialTicks);
		// Chestplate
		this.renderArmors(rack, TileEntityRackArmor.RackSlot.SLOT_CHESTPLATE, partialTicks);
		// Both calls read SLOT_CHESTPLATE: renderArmors builds a model only for an adp and
		// renderElytra acts only on an aeq, so each one ignores the other's kind of item.
		this.renderElytra(rack, TileEntityRackArmor.RackSlot.SLOT_CHESTPLATE, partialTicks);
		// Helmet
		bqg.c(0.0F, 0.03F, 0.0F);
		this.renderArmors(rack, TileEntityRackArmor.RackSlot.SLOT_HEAD, partialTicks);

		bqg.H();
	}

	/**
	 * Returns on an empty slot or a null c() before bqg.G(), so no unmatched pair is left.
	 */
	private void renderSword(TileEntityRackArmor rackArmor, TileEntityRackArmor.RackSlot slot) {
		afj itemStack = rackArmor.getItem(slot);
		if (itemStack == null) {
			return;
		}

		afh item = itemStack.c();
		if (item == null) {
			return;
		}

		bqg.G();

		bqg.c(-0.22F, 0.5f, -0.35F);
		// Combined with the fixed 90 and 45 degree turns about z below, an aea ends at -45+90+45 =
		// 90 degrees, a fire or lightning staff at 180+90+45 = 315, and any other item at 135.
		if (item instanceof ItemHarpoon) {
			GL11.glTranslatef(0.0F, 0.22F, 0.0F);
		} else if (item instanceof aea) {
			GL11.glTranslatef(0.05F, -0.01F, 0.0F);
			GL11.glRotatef(-45.0F, 0.0F, 0.0F, 1.0F);
		} else if (item instanceof ItemFireStaff || item instanceof ItemLightningStaff) {
			GL11.glTranslatef(0.0F, 0.04F, 0.0F);
			GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		} else {
			GL11.glTranslatef(0.0F, 0.0F, 0.0F);
		}
		GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);

		float scale = 1.5f;
		bqg.b(scale, scale, scale);

		// Reloads the shared zj from this rack's D() and this stack's l(), replacing the values
		// left by the previous rack.
		this.entitySword.a(rackArmor.D());
		this.entitySword.a(itemStack.l());
		this.entitySword.k().c = 1;
		this.entitySword.a = 0;

		a(byy.g);
		GL11.glRotatef(45.0F, 0.0F, 0.0F, 1.0F);
		this.renderItem(this.entitySword);

		bqg.H();
	}

	/**
	 * Draws the zj's stack at half scale inside its own bqg.G/H pair; when itemRenderer.a returns
	 * false, or the item is an agk, it first adds a 180 degree turn about y and a 90 degree turn
	 * about z.
	 */
	private void renderItem(zj entityItem) {
		afh item = entityItem.k().c();

		entityItem.k().c = 1;
		entityItem.a = 0;
		bqg.G();
		bqg.g();

		bqg.b(0.5f, 0.5f, 0.5f);
		if (!this.itemRenderer.a(entityItem.k()) || item instanceof agk) {
			bqg.b(180.0F, 0.0F, 1.0F, 0.0F);
			bqg.b(90.0F, 0.0F, 0.0F, 1.0F);
		}

		bqg.a();
		beq.b();

		this.itemRenderer.a(entityItem.k(), brq.b.FIXED);

		beq.a();
		bqg.c();
		bqg.f();
		bqg.H();
	}

	/**
	 * Builds the path from the material name, using layer 2 when chestplate is true and layer 1
	 * otherwise; the caller passes slot == SLOT_LEGS, so only the legs use layer 2. OBSI paths get
	 * a "minefield:" prefix, and the final string is the cache key, so repeated lookups return the
	 * same kq.
	 */
	private kq getArmorResource(adp itemArmor, boolean chestplate, String material) {
		String resoucrePath = String.format("textures/models/armor/%s_layer_%d.png", itemArmor.d().d(),
				chestplate ? 2 : 1);
		if (itemArmor.d() == adp.a.OBSI) {
			resoucrePath = "minefield:" + resoucrePath;
		}

		kq resource = (kq) resourceArmorMap.get(resoucrePath);
		if (resource == null) {
			resource = new kq(resoucrePath);
			resourceArmorMap.put(resoucrePath, resource);
		}

		return resource;
	}

	/**
	 * Acts only on an aeq; a new ble is built on every call, so the wing values set below never
	 * carry over to the next call.
	 */
	private void renderElytra(TileEntityRackArmor rackArmor, TileEntityRackArmor.RackSlot slot, float partialTicks) {
		afj itemStack = rackArmor.getItem(slot);
		if (itemStack == null) {
			return;
		}

		afh item = itemStack.c();
		if (item == null) {
			return;
		}

		if (item instanceof aeq) {
			ble modelElytra = new ble();

			bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
			bqg.m();
			bqg.a(bqg.r.ONE, bqg.l.ZERO);

			a(TEXTURE_ELYTRA);
			bqg.G();
			bqg.c(0.0F, 0.0F, 0.125F);
			modelElytra.a(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, null);
			// Fold the wings and mirror one onto the other
			modelElytra.b.f = 0.2617995F;
			modelElytra.b.h = -0.2617995F;
			modelElytra.b.g = 0;
			// The a fields copy b with c, g and h negated, so the two wings mirror each other;
			// these writes sit between the two modelElytra.a calls so the second call sees them.
			modelElytra.a.c = -modelElytra.b.c;
			modelElytra.a.g = -modelElytra.b.g;
			modelElytra.a.d = modelElytra.b.d;
			modelElytra.a.f = modelElytra.b.f;
			modelElytra.a.h = -modelElytra.b.h;
			modelElytra.a(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

			// Enchantment glint
			if (itemStack.x()) {
				float ticks = bes.z().h_2.T;

				a(enchantedTexture);
				bqg.m();
				float color = 0.5F;
				bqg.c(color, color, color, 1.0F);
				bqg.c(514);
				bqg.a(false);

				for (int j = 0; j < 2; ++j) {
					GL11.glDisable(GL11.GL_LIGHTING);

					float factor = 0.76F;
					bqg.c(0.5F * factor, 0.25F * factor, 0.8F * factor, 1.0F);
					bqg.b(768, 1);
					bqg.n(5890);
					bqg.F();

					// Pass j=0 offsets by ticks*0.02 with a 30 degree turn, and pass j=1 by
					// ticks*0.08 with -30 degrees; at a counter of 100 the offsets are 2.0 and
					// 8.0.
					factor = ticks * (0.001F + j * 0.003F) * 20.0F;
					float scale = 0.33333334F;
					bqg.b(scale, scale, scale);
					bqg.b(30.0F - j * 60.0F, 0.0F, 0.0F, 1.0F);
					bqg.c(0.0F, factor, 0.0F);

					bqg.n(5888);
					modelElytra.a(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
					GL11.glEnable(GL11.GL_LIGHTING);
				}
				// The calls after the loop pair with those before it: bqg.a(true) follows
				// bqg.a(false), and bqg.c(515) follows bqg.c(514).
				bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
				bqg.n(5890);
				bqg.a(true);
				bqg.F();
				bqg.n(5888);
				bqg.f();
				bqg.l();
				bqg.c(515);
			}

			bqg.l();
			bqg.H();
		}

	}

	/**
	 * Acts only on an agf and builds a new bmf for each drawn shield.
	 */
	private void renderShield(TileEntityRackArmor rackArmor, TileEntityRackArmor.RackSlot slot) {
		arz banner = new arz();

		afj itemStack = rackArmor.getItem(slot);
		if (itemStack == null) {
			return;
		}

		afh item = itemStack.c();
		if (item == null) {
			return;
		}

		if (item instanceof agf) {
			bmf modelShield = new bmf(-6, -20, -4);

			// A stack with a BlockEntityTag loads it into the arz, whose k(), h() and j() feed
			// bqw.b.a; without the tag, bqw.c is used.
			if ((itemStack.d("BlockEntityTag") != null)) {
				banner.a(itemStack, true);
				bes.z().N().a(bqw.b.a(banner.k(), banner.h(), banner.j()));
			} else {
				bes.z().N().a(bqw.c);
			}

			bqg.G();
			// These arguments match the (1,-1,-1) in the render method; multiplied component by
			// component they give (1,1,1).
			bqg.b(1.0F, -1.0F, -1.0F);
			modelShield.a.a(0.0625F);
			bqg.H();
		}
	}

	/**
	 * Only an adp gets a model. An ItemAqualung uses a scaph texture and the scaphandre models,
	 * and any other adp gets its material texture through getArmorResource.
	 */
	private void renderArmors(TileEntityRackArmor rackArmor, TileEntityRackArmor.RackSlot slot, float renderTickPct) {
		afj itemStack = rackArmor.getItem(slot);
		if (itemStack == null) {
			return;
		}

		afh item = itemStack.c();
		bln modelToRender = null;

		int renderFlags = 0;

		if (item instanceof adp) {

			float colorR = 1.0F;
			float colorG = 1.0F;
			float colorB = 1.0F;

			if (item instanceof ItemAqualung) {
				String resourcePath = "textures/models/armor/scaph_layer_"
						+ (slot == TileEntityRackArmor.RackSlot.SLOT_LEGS ? 2 : 1) + ".png";
				// The cache key is the path without a namespace, while the kq itself is built with
				// "minefield".
				kq texture = (kq) resourceArmorMap.get(resourcePath);
				if (texture == null) {
					texture = new kq("minefield", resourcePath);
					resourceArmorMap.put(resourcePath, texture);
				}
				this.a(texture);
				modelToRender = (slot == TileEntityRackArmor.RackSlot.SLOT_LEGS) ? this.modelScaphandre
						: this.modelScaphandreChestplate;
			} else {
				adp armor = (adp) item;
				a(getArmorResource(armor, slot == TileEntityRackArmor.RackSlot.SLOT_LEGS,
						armorFilenamePrefix[armor.f]));
				modelToRender = (slot == TileEntityRackArmor.RackSlot.SLOT_LEGS) ? this.modelArmor
						: this.modelArmorChestplate;
				if (itemStack.x()) {
					// Bit value 15 marks glint and 16 marks leather; the glint test masks with
					// 0xF, so 31 & 0xF = 15 still glints, while 16 & 0xF = 0 does not.
					renderFlags |= 15;
				}

				if (armor.d() == adp.a.LEATHER) {
					// Unpacks 0xRRGGBB: for 0xA06540 the channels are 160/255 ≈ 0.63, 101/255 ≈
					// 0.40 and 64/255 ≈ 0.25.
					int clr = armor.c(itemStack);
					float r = (clr >> 16 & 255) / 255.0F;
					float g = (clr >> 8 & 255) / 255.0F;
					float b = (clr & 255) / 255.0F;
					colorR *= r;
					colorG *= g;
					colorB *= b;

					renderFlags |= 16;
				}
			}

			// Every call rewrites the j flag on all seven parts because the model objects are
			// shared across slots: head sets e and f, chestplate g, h and i, legs g, j and k,
			// boots j and k.
			modelToRender.e.j = (slot == TileEntityRackArmor.RackSlot.SLOT_HEAD);
			modelToRender.f.j = (slot == TileEntityRackArmor.RackSlot.SLOT_HEAD);
			modelToRender.g.j = ((slot == TileEntityRackArmor.RackSlot.SLOT_CHESTPLATE)
					|| (slot == TileEntityRackArmor.RackSlot.SLOT_LEGS));
			modelToRender.h.j = (slot == TileEntityRackArmor.RackSlot.SLOT_CHESTPLATE);
			modelToRender.i.j = (slot == TileEntityRackArmor.RackSlot.SLOT_CHESTPLATE);
			modelToRender.j.j = ((slot == TileEntityRackArmor.RackSlot.SLOT_LEGS)
					|| (slot == TileEntityRackArmor.RackSlot.SLOT_BOOTS));
			modelToRender.k.j = ((slot == TileEntityRackArmor.RackSlot.SLOT_LEGS)
					|| (slot == TileEntityRackArmor.RackSlot.SLOT_BOOTS));
			modelToRender.p = false;
			modelToRender.q = false;
			bqg.d(colorR, colorG, colorB);
		}
		// modelToRender stays null for a non-adp or a null item, and then only bqg.q() runs.
		if (modelToRender != null) {
			bqg.r();
			modelToRender.a(null, 0, 0.01F, 0.0F, 0.0F, 0.0F, 0.0625F);
			// Enchantment glint
			if ((renderFlags & 0xF) == 15) {
				float ticks = bes.z().h_2.T;

				a(enchantedTexture);
				bqg.m();
				float color = 0.5F;
				bqg.c(color, color, color, 1.0F);
				bqg.c(514);
				bqg.a(false);

				// Same two passes as the elytra glint, redrawing modelToRender with the 0.01F
				// argument used by the base pass.
				for (int j = 0; j < 2; ++j) {
					GL11.glDisable(GL11.GL_LIGHTING);

					float factor = 0.76F;
					bqg.c(0.5F * factor, 0.25F * factor, 0.8F * factor, 1.0F);
					bqg.b(768, 1);
					bqg.n(5890);
					bqg.F();

					factor = ticks * (0.001F + j * 0.003F) * 20.0F;
					float scale = 0.33333334F;
					bqg.b(scale, scale, scale);
					bqg.b(30.0F - j * 60.0F, 0.0F, 0.0F, 1.0F);
					bqg.c(0.0F, factor, 0.0F);

					bqg.n(5888);
					modelToRender.a(null, 0.0F, 0.01F, 0.0F, 0.0F, 0.0F, 0.0625F);
					GL11.glEnable(GL11.GL_LIGHTING);
				}
				bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
				bqg.n(5890);
				bqg.a(true);
				bqg.F();
				bqg.n(5888);
				bqg.f();
				bqg.l();
				bqg.c(515);
			}
		}
		bqg.q();
	}
}
