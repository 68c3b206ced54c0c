/*
 * Shop entry whose name is a given string and whose drawing comes from an image loaded from a URL.
 * The constructor asks for the image and stores whatever the callback hands back, and render uses
 * it once it is set.
 */
package fr.zalrabex.plugin.npcshop;

import unnamed.bes;
import unnamed.bfi;
import unnamed.cag;
import unnamed.kq;

public class TabardShopItem extends ShoptItem {
    
    private kq texture;
    private String tabardName;

    public TabardShopItem(int guid, float price, int quantity, int stock, int reputationId, String reputationName, int reputationLevel, String tabardName, String textureUrl) {
        super(guid, price, quantity, stock, reputationId, reputationName, reputationLevel);
        this.tabardName = tabardName;
        
        // The callback is the only place texture is assigned.
        bes.z().Y().loadMinefieldImageOrGetFromCache(textureUrl, new cag.ImageAvailableCallback() {
            @Override
            public void imageAvailable(kq resource) {
                texture = resource;
            }
        });
    }

    @Override
    public String getName() {
        return tabardName;
    }

    @Override
    public ShopItemType getType() {
        return ShopItemType.TYPE_TABARD;
    }

    @Override
    public void render(float partialTicks) {
        // Until the callback has run, texture is null and render draws nothing, so the entry stays
        // blank.
        if (texture != null) {
            bes.z().N().a(texture);
            
            int w = 128;
            int h = 64;
            
            int tabardWidth = 16;
            int tabardHeight = 19;
            // The first region is 16 by 19, taken at (2, 2) and placed at (17, 10), and 128 by 64
            // is passed as the overall size.
            bfi.a(17, 10, 2f, 2f, tabardWidth , tabardHeight, tabardWidth, tabardHeight, w, h);
    

            int bodyWidth = 7;
            int bodyHeight = 16;
            // The two 7 by 16 regions, from (2, 33) and (20, 33), start at y 29, which is 10 + 19,
            // just under the first region, and at x 17 and 26, which leaves a 2-unit gap after the
            // first 7 columns.
            bfi.a(17, 29, 2f, 33f, bodyWidth , bodyHeight, bodyWidth, bodyHeight, w, h);
            bfi.a(26, 29, 20f, 33f, bodyWidth , bodyHeight, bodyWidth, bodyHeight, w, h);
        }

    }
}
