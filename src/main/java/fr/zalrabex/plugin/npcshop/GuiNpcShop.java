/*
 * Shop screen for an NPC: it shows the NPC's name, head and text, one tab per category, and the
 * current category's items twelve per page. Categories must be added through addCategory before
 * the screen is laid out, because layout reads the current category. b rebuilds every button from
 * the shared state held in currentCategory, currentPage and selectedItem. The button handler only
 * changes that state and sets needUpdate, and the next draw call runs b before painting. Closing,
 * buying and switching tabs are passed to the plugin, which sends them to the server.
 */
package fr.zalrabex.plugin.npcshop;

import fr.zalrabex.plugin.utils.ButtonState;
import fr.zalrabex.plugin.utils.ExtendableDrawArea;
import fr.zalrabex.plugin.utils.GuiCustomButton;
import fr.zalrabex.plugin.utils.GuiCustomizableButton;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

import unnamed.bes;
import unnamed.bfm;
import unnamed.bho;
import unnamed.bqg;
import unnamed.cag;
import unnamed.cah;
import unnamed.kq;

public class GuiNpcShop extends bho{
	private static final kq minefieldAccessoryGuiTextures = new kq("minefield", "textures/gui/accessory.png");
	private static final kq minefieldNpcShopGuiTextures = new kq("minefield", "textures/gui/commerce.png");
	private static final kq minefieldIconsGuiTextures = new kq("minefield", "textures/gui/icones.png");

	protected static final kq minefieldNpcDialogGuiTextures = new kq("minefield","textures/gui/npc_dialog.png");

	protected int xSize = 383;
	protected int ySize = 221;

	protected int guiLeft = 0;
	protected int guiTop = 0;

	private String npcName;
	private String npcJob;
	private String npcHeadUrl;
	private String text;

	private kq headImage;

	protected ExtendableDrawArea tooltipArea;

	/**
	 * Counted from 1: the constructor sets it to 1, and every page bound below uses
	 * (currentPage-1)*12.
	 */
	private int currentPage = 0;
	private int maxPage = 1;
	private ShoptItem selectedItem = null;
	
	private int overlayItem = 0;

	private ArrayList<ShopCategory> categories = new ArrayList<ShopCategory>();
	ShopCategory currentCategory;

	
	/**
	 * Button ids double as actions. byId falls back to CLOSE, so a button whose id matches no
	 * action, say 9, is handled as a close.
	 */
	enum ButtonAction{
		CLOSE(0),
		PREVIOUS(1),
		NEXT(2),
		BUY(3),
		TAB(4),
		SELECT_ITEM(5);
		private final int id;
		ButtonAction(int id) {
			this.id = id;
		}
		public int getId(){
			return this.id;
		}
		public static ButtonAction byId(int id){
			for(ButtonAction a : values()){
				if(a.getId() == id){
					return a;
				}
			}
			return CLOSE;
		}
	}
	private String name,metier,message;

	private int npcId;

	public MfPluginNpcShop plugin;

	public GuiNpcShop(MfPluginNpcShop plugin,String npcName,String npcHeadUrl,String text){
		this.plugin = plugin;
		this.npcName = npcName;
		this.npcHeadUrl = npcHeadUrl;
		this.text = text;
		
		this.tooltipArea = new ExtendableDrawArea(minefieldAccessoryGuiTextures,512,512);
		tooltipArea.setAllElement(263, 245, 4);
		maxPage = 1;
		currentPage = 1;
	}
	
	@Override
	public void b() {
		
		// Centers the panel: with this.l_2 at 480, guiLeft = (480 - 383) / 2 = 48.
		this.guiLeft = (this.l_2 - this.xSize) / 2;
		this.guiTop = (this.m - this.ySize) / 2;
		// n is emptied first, so each rebuild replaces the previous layout instead of adding a
		// second copy of every button.
		this.n.clear();

		GuiCustomButton closeButton = new GuiCustomButton(ButtonAction.CLOSE.getId(), this.guiLeft+356, this.guiTop+8, 28, 42, "", minefieldNpcShopGuiTextures, 384, 384);
		closeButton.setTexturePosition(ButtonState.DISABLED, 44, 221);
		closeButton.setTexturePosition(ButtonState.NORMAL, 356, 8);
		closeButton.setTexturePosition(ButtonState.HOVERED, 44, 221);
		this.n.add(closeButton);


		// Tabs stack downward from guiTop+49 in steps of 28. The current category's tab uses the
		// texture at (0, 221) and the others use (0, 250).
		int posY = guiTop+49;
		for(ShopCategory category : categories){
			GuiCustomizableButton tab = new GuiCustomizableButton(ButtonAction.TAB.getId(),this.guiLeft+344, posY, 39, 29,minefieldNpcShopGuiTextures,384,384);
			if(currentCategory == category){
				tab.setTexturePosition(ButtonState.DISABLED,0, 221);
				tab.setTexturePosition(ButtonState.NORMAL,0, 221);
				tab.setTexturePosition(ButtonState.HOVERED,0, 221);
			}else{
				tab.setTexturePosition(ButtonState.DISABLED,0, 250);
				tab.setTexturePosition(ButtonState.NORMAL,0, 250);
				tab.setTexturePosition(ButtonState.HOVERED,0, 250);
			}
			// The icon index selects a 32-pixel cell in an atlas 16 cells wide: icon 18 gives x =
			// 2*32 = 64 and y = 1*32 = 32.
			int iconTextureX = (category.getIcon() % 16)*32;
			int iconTextureY = (category.getIcon() / 16)*32;
			tab.addIcon(8, 0, iconTextureX, iconTextureY, 32, 32, minefieldIconsGuiTextures, 512, 512);
			tab.setCustomData(category);
			this.n.add(tab);
			posY += 28;
		}



		// Rounds up to whole pages of 12 and never drops below 1. For example, 13 items give
		// 12/12+1 = 2 pages and 12 items give 1. An empty category gives -1/12+1 = 1, because
		// integer division truncates toward zero.
		this.maxPage = (currentCategory.getItems().size()-1) / 12  + 1;
		int buttonPosX = 0;
		int buttonPosY = 0;
		// Page p covers indices (p-1)*12 up to min(p*12, size) - 1, so page 2 of 15 items shows
		// indices 12 to 14.
		for(int i  = (currentPage-1)*12;i < Math.min(currentPage*12,currentCategory.getItems().size());i++){
			ShoptItem shopItem = currentCategory.getItem(i);

			GuiCustomizableButton item = new GuiCustomizableButton(ButtonAction.SELECT_ITEM.getId(), this.guiLeft+buttonPosX+20, this.guiTop+buttonPosY+60, 52, 52, minefieldNpcShopGuiTextures,384,384);
			item.addTooltip(shopItem.getTooltipContent(), 300, tooltipArea,-1);
			item.addIcon(11, 40, 44, 265, 30, 12);
			if(selectedItem == shopItem){
				item.addIcon(11, 40, 51, 279, 24, 30,400);
			}
			item.setCustomData(shopItem);
			buttonPosX+=52;
			// Starts a new row after the sixth slot of a page (i % 12 == 5, e.g. i = 5 or 17).
			// This gives two rows of six, 52 apart across and 60 down.
			if(i % 12 == 5){
				buttonPosX = 0;
				buttonPosY+=60;
			}
			this.n.add(item);
		}



		GuiCustomButton nextButton = new GuiCustomButton(ButtonAction.NEXT.getId(), this.guiLeft+290, this.guiTop+189, 51, 24, "", minefieldNpcShopGuiTextures, 384, 384);
		nextButton.setTexturePosition(ButtonState.DISABLED, 126, 259);
		nextButton.setTexturePosition(ButtonState.NORMAL, 126, 235);
		nextButton.setTexturePosition(ButtonState.HOVERED, 126, 283);
		// l_2 is true only while a later page exists. prevButton and buyButton below follow the
		// same pattern, using currentPage > 1 and a non-null selectedItem.
		nextButton.l_2 = (currentPage < maxPage);
		this.n.add(nextButton);

		GuiCustomButton prevButton = new GuiCustomButton(ButtonAction.PREVIOUS.getId(), this.guiLeft+20, this.guiTop+189, 51, 24, "", minefieldNpcShopGuiTextures, 384, 384);
		prevButton.setTexturePosition(ButtonState.DISABLED, 75, 259);
		prevButton.setTexturePosition(ButtonState.NORMAL, 75, 235);
		prevButton.setTexturePosition(ButtonState.HOVERED, 75, 283);
		prevButton.l_2 = (currentPage > 1);
		this.n.add(prevButton);

		GuiCustomButton buyButton = new GuiCustomButton(ButtonAction.BUY.getId(), this.guiLeft+130, this.guiTop+189, 105, 24, cah.a("minefield.gui.shop.buy", new Object[0]) , minefieldNpcShopGuiTextures, 384, 384);
		buyButton.setTexturePosition(ButtonState.DISABLED, 261, 309);
		buyButton.setTexturePosition(ButtonState.NORMAL, 156, 309);
		buyButton.setTexturePosition(ButtonState.HOVERED, 51, 309);
		buyButton.l_2 = (selectedItem != null);
		this.n.add(buyButton);



	}
	/**
	 * Returns the cached head image once the callback has stored it, and null otherwise. A null
	 * url never triggers a request. Each call made before the callback fires repeats the request.
	 */
	private kq getHeadIcon(){
		if(headImage != null){
			return headImage;
		}
		if(this.npcHeadUrl == null){
			return null;
		}
		// the head image is loaded asynchronously and picked up on a later frame
		bes.z().Y().loadMinefieldImageOrGetFromCache(this.npcHeadUrl, new cag.ImageAvailableCallback() {
			@Override
			public void imageAvailable(kq resource) {
				headImage = resource;
			}
		});
		return null;
	}
	
	/**
	 * The first category added becomes current, and later ones are only appended. Tabs appear in
	 * the order of these calls.
	 */
	public void addCategory(ShopCategory category){
		if(categories.isEmpty()){
			currentCategory = category;
		}
		this.categories.add(category);
	}
	/**
	 * Set by the button handler and consumed at the start of the next draw, so b runs before
	 * anything is painted with the changed state.
	 */
	private boolean needUpdate;
	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		if(needUpdate){
			b();
			needUpdate = false;
		}
		
		
		c();

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.q.a(this.text, guiLeft+4, guiTop +54, 376, 0);

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.j.N().a(minefieldNpcShopGuiTextures);
		this.a(this.guiLeft, this.guiTop, 0f, 0f, 356, 221, 384f, 384f);

		// Without a head image, a 32x32 region of the dialog texture is drawn in its place.
		kq headIcon =getHeadIcon();
		if(headIcon!=null){
			j.N().a(headIcon);
			this.a(this.guiLeft+10, this.guiTop+10, 0f, 0f, 16, 16,32,32, 16f, 16f );
		}else{
			j.N().a(minefieldNpcDialogGuiTextures);
			this.a(this.guiLeft+10, this.guiTop+10, 39, 350, 32, 32, 384f,384f );
		}
		
		int buttonPosX = 0;
		int buttonPosY = 0;
		// Uses the same index range and position steps as b, so each item model lands on its slot
		// button at guiLeft+20+x, guiTop+60+y.
		for(int i  = (currentPage-1)*12;i < Math.min(currentPage*12,currentCategory.getItems().size());i++){
			ShoptItem shopItem = currentCategory.getItem(i);
			bqg.G();
			
			bqg.c(buttonPosX+guiLeft+20, buttonPosY+guiTop+60, 100);
			shopItem.render(partialTicks);

			bqg.H();
			buttonPosX+=52;
			if(i % 12 == 5){
				buttonPosX = 0;
				buttonPosY+=60;
			}
		}

		this.q.a(this.npcName, guiLeft + 65, guiTop +18, 0xffffffff);
		this.q.a(this.text, guiLeft + 65, guiTop+34, 0xffaaaaaa);

		super.a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void a(char typedChar, int keyCode) {
		// Escape closes the shop the same way as the close button. Other keys are ignored.
		if (keyCode == 1) {
			plugin.closeBoutique();
		}
	}

	@Override
	protected void a(bfm button) {
		ButtonAction action = ButtonAction.byId(button.k);
		switch(action){
		case CLOSE:
			plugin.closeBoutique();
			break;
		case NEXT:
			// Paging always clears the selection, even when the page cannot move.
			this.selectedItem = null;
			if(currentPage < maxPage){
				this.currentPage++;
				this.needUpdate = true;
			}
			break;
		case PREVIOUS:
			this.selectedItem = null;
			if(currentPage > 1){
				this.currentPage--;
				this.needUpdate = true;
			}
			break;
		case BUY:
			if(selectedItem!=null){
				plugin.buyItem(selectedItem.getGuid());
			} 
			break;
		case TAB:
			if(button instanceof GuiCustomizableButton){
				GuiCustomizableButton customizableButton = (GuiCustomizableButton)button;
				Object customData = customizableButton.getCustomData();
				if(customData instanceof ShopCategory){
					ShopCategory category = (ShopCategory)customData;
					currentCategory = category;
					// The server is told about the switch. The page resets to 1 so that a page
					// number beyond the new category's range is never used.
					plugin.changeCategorie(currentCategory.getId());
					this.currentPage = 1;
					this.selectedItem = null;
				}
			}
			this.needUpdate = true;
			break;
		case SELECT_ITEM:
			if(button instanceof GuiCustomizableButton){
				GuiCustomizableButton customizableButton = (GuiCustomizableButton)button;
				Object customData = customizableButton.getCustomData();
				if(customData instanceof ShoptItem){
					ShoptItem shoptItem = (ShoptItem)customData;
					// Selecting only records the item. The rebuild then marks it and enables the
					// buy button, and buying stays a separate click.
					selectedItem = shoptItem;
				}
			}
			this.needUpdate = true;
			break;
		default:
			break;
		}
	}

}
