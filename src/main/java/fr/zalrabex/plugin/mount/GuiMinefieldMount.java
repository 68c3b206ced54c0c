/*
 * Screen that lists viewable mounts four per page, each row with a select button, a time bar and
 * one feed button per food entry. The constructor collects the viewable mounts from MountManager.
 * b() rebuilds every button for the current page, and the draw method a(int,int,float) calls it
 * again whenever needUpdate has been set by paging or by notifyMountChanged. Clicks are dispatched
 * by button id through ButtonAction, which sends use or feed requests through MfPluginMount or
 * switches screens.
 */
package fr.zalrabex.plugin.mount;

import fr.zalrabex.plugin.PluginManager;
import fr.zalrabex.plugin.maingui.MfPluginMainGui;
import fr.zalrabex.plugin.utils.ExtendableDrawArea;
import fr.zalrabex.plugin.utils.GuiCustomizableButton;

import java.util.ArrayList;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import unnamed.afh;
import unnamed.afj;
import unnamed.bfm;
import unnamed.bho;
import unnamed.cah;
import unnamed.kq;

public class GuiMinefieldMount extends bho {

	private enum ButtonAction {
		CLOSE(0), BACK(1), SELECT_MOUNT(2), NEXT(3), PREVIOUS(4), FEED(5);

		private final int id;

		ButtonAction(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		/**
		 * Unknown ids are handled as CLOSE.
		 */
		public static ButtonAction byId(int id) {
			for (ButtonAction a : values()) {
				if (a.getId() == id) {
					return a;
				}
			}
			return CLOSE;
		}
	}

	private static final kq minefieldMountGuiTextures = new kq("minefield",
			"textures/gui/mount.png");
	private static final kq minefieldAccessoryGuiTextures = new kq("minefield",
			"textures/gui/accessory.png");

	private MfPluginMount plugin;
	private int guiLeft;
	private int guiTop;
	private int guiWidth = 176;
	private int guiHeight = 166;

	private static final int MOUNT_PER_PAGE = 4;
	private int currentPage = 1;
	private int pageCount = 1;

	private boolean needUpdate;
	private ArrayList<MountData> mounts = new ArrayList<MountData>();
	private ExtendableDrawArea tooltipArea;

	/**
	 * Custom data for feed buttons, pairing the mount id with the item id so a click knows what to
	 * send.
	 */
	private class Food {
		private int mountId;
		private int itemId;

		public Food(int mountId, int itemId) {
			this.mountId = mountId;
			this.itemId = itemId;
		}

		public int getMountId() {
			return mountId;
		}

		public int getItemId() {
			return itemId;
		}
	}

	public GuiMinefieldMount() {
		plugin = (MfPluginMount) PluginManager.getInstance().getPlugin("mount");

		for (MountData mount : MountManager.getInstance().mountList) {
			if (!mount.viewable) {
				continue;
			}
			mounts.add(mount);
		}
		tooltipArea = new ExtendableDrawArea(minefieldAccessoryGuiTextures,
				512, 512);
		tooltipArea.setAllElement(263, 245, 4);
	}

	@Override
	public void b() {
		this.guiWidth = 256;
		this.guiHeight = 202;
		// Centers the panel: for example, an l_2 of 456 gives guiLeft (456 - 256) / 2 = 100.
		this.guiLeft = (this.l_2 - this.guiWidth) / 2;
		this.guiTop = (this.m - this.guiHeight) / 2;

		// Clearing n first keeps repeated rebuilds from stacking duplicate buttons.
		n.clear();

		n.add(new bfm(ButtonAction.CLOSE.getId(),
				this.guiLeft + 195, this.guiTop + 171, 51,
				20, cah.a("minefield.gui.close")));

		n.add(new bfm(ButtonAction.BACK.getId(), this.guiLeft + 68,
				this.guiTop + 171, 51, 20, cah.a("minefield.gui.back")));

		bfm previousButton = new bfm(ButtonAction.PREVIOUS.getId(), this.guiLeft + 137, this.guiTop
				+ 171, 20, 20, cah.a("<"));
		this.n.add(previousButton);

		bfm nextButton = new bfm(ButtonAction.NEXT.getId(), this.guiLeft + 157,
				this.guiTop + 171, 20, 20, cah.a(">"));
		this.n.add(nextButton);

		if (mounts.size() > 0) {
			// Ceiling division: 9 mounts give (9 - 1) / 4 + 1 = 3 pages, and 8 give 2.
			this.pageCount = (this.mounts.size() - 1) / MOUNT_PER_PAGE + 1;

			int posY = this.guiTop + 35;
			// Only the current page's indices are built, so page 3 of 9 mounts holds just index 8;
			// each row sits 34 units below the previous one.
			for (int i = (currentPage - 1) * MOUNT_PER_PAGE; i < Math.min(
					this.mounts.size(), currentPage * MOUNT_PER_PAGE); i++) {
				MountData mount = this.mounts.get(i);
				GuiCustomizableButton button = new GuiCustomizableButton(
						ButtonAction.SELECT_MOUNT.getId(), this.guiLeft + 10,
						posY, 237, 18, minefieldMountGuiTextures, 256, 256);
				if (!mount.available) {
					button.addIcon(26, 0, 0, 202, 160, 36);
					button.addIcon(178, 0, 0, 202, 50, 36);
				}
				button.addText(33, 6, 0, mount.name, false);
				button.addText(74, 22, 0x555555, mount.description, false);
				button.setCustomData(mount);
				button.l_2 = mount.available;
				this.n.add(button);

				GuiCustomizableButton bar = new GuiCustomizableButton(
						ButtonAction.SELECT_MOUNT.getId(), this.guiLeft + 238,
						posY, 8, 34, minefieldMountGuiTextures, 256, 256);
				// The (int) cast truncates, so 0.99 gives 31, not 32; with 0.5, barHeight is 16
				// and the second icon is offset and sourced 16 further down at that height.
				int barHeight = (int) (32 * mount.getTimePercentage());
				bar.addIcon(0, 0, 184, 202, 8, 32);
				bar.addIcon(0, 32 - barHeight, 177, 202 + (32 - barHeight), 8,
						barHeight);
				bar.addTooltip(mount.availableTime + "/" + mount.maxTime, 180,
						this.tooltipArea, -1);
				bar.setCustomData(mount);
				bar.l_2 = mount.available;
				this.n.add(bar);

				int posX = 35;
				// Feed buttons sit 16 apart starting at offset 35, one per foodLevel entry, whose
				// key is the item id stored in Food.
				for (Map.Entry<Integer, Integer> e : mount.foodLevel.entrySet()) {
					afh item = afh.c(e.getKey());
					GuiCustomizableButton feedButton = new GuiCustomizableButton(ButtonAction.FEED.getId(), this.guiLeft + posX,
							posY + 16, 16, 16, minefieldMountGuiTextures, 256, 256);
					feedButton.addItemStack(0, 0, new afj(item));
					feedButton.addTooltip(cah.a("minefield.gui.mount.feed", e.getValue().toString()), 180, this.tooltipArea, -1);
					feedButton.setCustomData(new Food(mount.id, e.getKey()));
					feedButton.l_2 = mount.available;
					this.n.add(feedButton);
					posX += 16;
				}
				posY += 34;
			}
		}

		// With no mounts, pageCount keeps its initial 1, so both arrow buttons get l_2 false.
		if (currentPage == 1) {
			previousButton.l_2 = false;
		}

		if (currentPage >= pageCount) {
			nextButton.l_2 = false;
		}
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		// Rebuilding inside the draw call shows changes from paging or incoming mount data on the
		// next frame, after which the flag is cleared.
		if (this.needUpdate) {
			this.b();
			this.needUpdate = false;
		}

		this.j.N().a(minefieldMountGuiTextures);
		this.c();
		GL11.glColor4f(1F, 1F, 1F, 1F);
		this.b(this.guiLeft, this.guiTop, 0, 0, this.guiWidth, this.guiHeight);

		String title = cah.a("minefield.gui.choose_mount");
		this.q.a(title, this.guiLeft + 10, this.guiTop + 16, 0);

		drawMountIcons();
		super.a(mouseX, mouseY, partialTicks);
	}

	protected void drawMountIcons() {
		GL11.glColor4f(1F, 1F, 1F, 1F);
		int posY = this.guiTop + 35;
		// Uses the same page range and 34-unit step as b() so icons line up with their rows; a
		// mount without an icon leaves its slot empty.
		for (int i = (currentPage - 1) * MOUNT_PER_PAGE; i < Math.min(
				this.mounts.size(), currentPage * MOUNT_PER_PAGE); i++) {
			MountData m = this.mounts.get(i);
			if (m.getIcon() != null) {
				this.j.N().a(m.getIcon());
				a(this.guiLeft + 10, posY, 0.0f, 0.0f, 24, 32, 128.0f, 64.0f);
			}
			posY += 34;
		}
	}

	@Override
	protected void a(bfm slot) {
		ButtonAction action = ButtonAction.byId(slot.k);
		switch (action) {
		case BACK:
			((MfPluginMainGui) plugin.getPluginManager()
					.getPlugin("maingui")).openMinfieldGui();
			break;
		case CLOSE:
			this.j.a((bho) null);
			this.j.o();
			break;
		case NEXT:
			// These bounds checks keep currentPage within 1..pageCount; the new page is built by
			// the rebuild on the next draw.
			if (this.currentPage < this.pageCount) {
				this.currentPage++;
				this.needUpdate = true;
			}
			break;
		case PREVIOUS:
			if (this.currentPage > 1) {
				this.currentPage--;
				this.needUpdate = true;
			}
			break;
		case SELECT_MOUNT:
			// The row button and its time bar both carry SELECT_MOUNT with the MountData as custom
			// data, so either one sends useMount for that mount.
			if (slot instanceof GuiCustomizableButton) {
				GuiCustomizableButton button = (GuiCustomizableButton) slot;
				Object customData = button.getCustomData();
				if (customData instanceof MountData) {
					MountData mount = (MountData) customData;
					plugin.useMount(mount.id);
				}
			}
			break;
		case FEED:
			if (slot instanceof GuiCustomizableButton) {
				GuiCustomizableButton button = (GuiCustomizableButton) slot;
				Object customData = button.getCustomData();
				if (customData instanceof Food) {
					Food food = (Food) customData;
					// Item damage is sent as 0 here.
					plugin.feedMount(food.getMountId(), food.getItemId(), 0);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Only flags a rebuild, which runs in the next draw call.
	 */
	public void notifyMountChanged() {
		this.needUpdate = true;
	}
}
