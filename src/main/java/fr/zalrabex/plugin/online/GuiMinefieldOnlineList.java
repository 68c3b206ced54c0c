/*
 * Paged list of player names, 20 per page in two columns. Button presses only change currentPage
 * and set needUpdate. The next draw call rebuilds the buttons so their enabled flags match the new
 * page, then draws the background, the slice of names for the page and the page label.
 */
package fr.zalrabex.plugin.online;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.bfm;
import unnamed.bho;
import unnamed.bqg;
import unnamed.kq;

public class GuiMinefieldOnlineList extends bho {
    
    private static final kq onlinelistGuiTextures = new kq("minefield", "textures/gui/whoisonline.png");

    private static final int BUTTON_CLOSE = 0;
    private static final int BUTTON_NEXT = 1;
    private static final int BUTTON_PREVIOUS = 2;

    protected int xSize = 176;
    protected int ySize = 166;

    protected int currentPage = 1;
    protected int pageCount = 1;
    
    /**
     * pageCount is worked out from this value once, in the constructor, so changing it later
     * leaves pageCount stale.
     */
    protected int playerPerPage = 20;
    
    /**
     * Set by the page buttons and cleared after the next draw has rebuilt the buttons.
     */
    private boolean needUpdate;
    
    protected ArrayList<String> playerList;
    
    public GuiMinefieldOnlineList(ArrayList<String> playerList) {
        this.playerList = playerList;
        // Integer division truncates toward zero: 45 names give 44 / 20 + 1 = 3 pages, and an
        // empty list gives -1 / 20 + 1 = 1 page, so pageCount is at least 1.
        this.pageCount = ((playerList.size() - 1) / playerPerPage) + 1;
    }
    
    
    @Override
    public void b() {
        int left = (l_2 - xSize) / 2;
        int top = (m - ySize) / 2;
        
        // The list is cleared first so a rebuild after a page change replaces the three buttons
        // instead of adding more.
        n.clear();

        n.add(new bfm(BUTTON_CLOSE, left + 12, top + 137, 53, 20, "Fermer"));
        
        bfm buttonNext = new bfm(BUTTON_NEXT, left + 148, top + 137, 16, 20, ">");
        // The flag is true only while there is a later page, so on page 3 of 3 it is false.
        buttonNext.l_2 = currentPage < pageCount;
        n.add(buttonNext);

        bfm buttonPrevious = new bfm(BUTTON_PREVIOUS, left + 71, top + 137, 16, 20, "<");
        buttonPrevious.l_2 = currentPage > 1;
        n.add(buttonPrevious);
        
    }

    @Override
    protected void a(bfm button) throws IOException {
        switch (button.k) {
        case BUTTON_CLOSE:
            this.j.a((bho) null);
            this.j.o();
            break;
            
        case BUTTON_NEXT:
            // The bound is checked again here, so currentPage stays between 1 and pageCount
            // whatever the button flags say.
            if (currentPage < pageCount) {
                currentPage++;
                needUpdate = true;
            }
            break;

            
        case BUTTON_PREVIOUS:
            if (currentPage > 1) {
                currentPage--;
                needUpdate = true;
            }
            break;
        }
    }

    
    @Override
    public void a(int mouseX, int mouseY, float partialTicks) { 

        // Rebuilding here, before anything is drawn, means the button flags always match the
        // currentPage that is about to be shown.
        if (needUpdate) {
            b();
            needUpdate = false;
        }

        
        bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
        this.j.N().a(onlinelistGuiTextures);
        int posX = (this.l_2 - this.xSize) / 2;
        int posY = (this.m - this.ySize) / 2;
        this.b(posX, posY, 0, 0, this.xSize, this.ySize);
        
        if (currentPage > 0 && pageCount > 0) {
            int count = 0;
            // The range for page 3 with 45 names runs from 40 up to min(60, 45), giving indices 40
            // to 44; the min keeps the last page from reading past the list.
            for (int i = (currentPage - 1) * playerPerPage; i < Math.min(currentPage * playerPerPage, playerList.size()); i++) {
                String playerName = playerList.get(i);

                // Even counts go to x 10 and odd counts to x 90, and each pair moves down 10, so
                // name number 5 lands at (90, 50) and 20 names fill rows 30 to 120.
                int offsetX = (10 + (count % 2) * 80);
                int offsetY = (30 + (count / 2) * 10);
                
                this.q.a(playerName, posX + offsetX, posY + offsetY, 500, 10);
                count++;
            }
         
            // Affichage du numéro de page
            this.q.a(currentPage + "/" + pageCount, posX + 110, posY + 143, 500, 10);
        }

        // The parent call comes after the list, so whatever it draws sits on top of the names.
        super.a(mouseX, mouseY, partialTicks);
    }
}
