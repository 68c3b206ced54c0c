/*
 * Shows a paged list of teams read from a packet and lets the player pick one to see its details
 * and join or leave a queue. receiveData fills teams and inQueue, then sets needUpdate. The a(int,
 * int, float) override checks that flag and calls b(), which rebuilds the buttons for currentPage.
 * a(bfm) maps each button id through ButtonAction to a page change, a selection, or a queue call
 * on MfPluginArena. Handlers only change currentPage and selectedTeam and raise needUpdate, so
 * their effect shows on the next a(int, int, float) call.
 */
package fr.zalrabex.plugin.arena;

import fr.zalrabex.plugin.utils.ButtonState;
import fr.zalrabex.plugin.utils.GuiCustomButton;
import fr.zalrabex.plugin.utils.GuiCustomizableButton;
import fr.zalrabex.plugin.utils.GuiUtl;

import java.util.ArrayList;

import unnamed.bes;
import unnamed.bfm;
import unnamed.bho;
import unnamed.bqg;
import unnamed.cah;
import unnamed.et;
import unnamed.kq;

public class GuiMinefieldArena extends bho {
    
    /**
     * One 384x384 atlas holds the panel and every button state; all texture coordinates below are
     * offsets into it.
     */
    private static final kq minefieldArenaGuiTextures = new kq("minefield", "textures/gui/arenes.png");

    private MfPluginArena plugin;
            
    /**
     * Ids are what each button is built with and what the click handler switches on; id 3 is not
     * assigned.
     */
    enum ButtonAction {
        CLOSE(0),
        PREVIOUS(1),
        NEXT(2),
        SELECT_TEAM(4),
        JOIN_QUEUE(5),
        LEAVE_QUEUE(6);
        
        private final int id;
        
        ButtonAction(int id) {
            this.id = id;
        }
        
        public int getId() {
            return id;
        }
        
        /**
         * Linear search over the values; any id that matches none falls back to CLOSE, so an
         * unknown button acts as a close button.
         */
        public static ButtonAction byId(int id) {
            for (ButtonAction t : ButtonAction.values()) {
                if (t.getId() == id) {
                    return t;
                }
            }
            return CLOSE;
        }
    }
    
    /**
     * One row of received data; master is compared against members when drawing so the master's
     * name can be coloured differently.
     */
    private class Team {
        public int teamId;
        public String teamName;
        public int typeId;
        private String typeName;
        private int classement;
        private ArrayList<String> members;
        private String master;
        private int score;
        
        public Team(int teamId, String teamName, int typeId, String typeName, int classement,
                ArrayList<String> members, String master, int score) {
            this.teamId = teamId;
            this.teamName = teamName;
            this.typeId = typeId;
            this.typeName = typeName;
            this.classement = classement;
            this.members = members;
            this.master = master;
            this.score = score;
        }
    }
    
    private final int guiWidth = 384;
    private final int guiHeight = 216;
    
    /**
     * Rows start at y 56 and step 24, so the fifth row sits at 152 and ends at 173, just above the
     * paging buttons at 176.
     */
    private final int teamPerPage = 5;
    
    private int guiLeft;
    private int guiTop;
    
    private int currentPage;
    private int pageCount;    

    private ArrayList<Team> teams = new ArrayList<Team>();
    private Team selectedTeam = null;
    /**
     * 0 means the packet reported no queue; any other value makes every row show a leave button
     * instead of join.
     */
    private int inQueue = 0;
    /**
     * Raised by receiveData and the click handler, and cleared in a(int, int, float) after it
     * calls b().
     */
    private boolean needUpdate;
    
    public GuiMinefieldArena(MfPluginArena plugin) {
        this.plugin = plugin;
        // Pages are 1-based; the row loop and the paging checks both rely on this.
        currentPage = 1;
    }
    
    @Override
    public void b() {
        // Worked example: with l_2 at 480, guiLeft is (480 - 384) / 2 = 48.
        guiLeft = (l_2 - guiWidth) / 2;
        guiTop = (m - guiHeight) / 2;
        
        // Ceiling division: 11 teams give 10 / 5 + 1 = 3 pages; with 0 teams, -1 / 5 truncates to
        // 0 in Java, giving 1 page.
        pageCount = (teams.size() - 1)/ teamPerPage + 1;

        GuiCustomButton guiCustomButton;
        GuiCustomizableButton guiCustomizableButton;
        
        // Cleared first because b() runs again on every rebuild, and the old buttons would
        // otherwise stay alongside the new ones.
        n.clear();
        
        guiCustomButton = new GuiCustomButton(ButtonAction.CLOSE.getId(), guiLeft + 356, guiTop + 4, 28, 48,
                "", minefieldArenaGuiTextures, 384, 384);
        guiCustomButton.setTexturePosition(ButtonState.NORMAL, 102, 221);
        guiCustomButton.setTexturePosition(ButtonState.HOVERED, 130, 221);
        n.add(guiCustomButton);

        guiCustomButton = new GuiCustomButton(ButtonAction.PREVIOUS.getId(), guiLeft + 12, guiTop + 176, 51, 24, "", minefieldArenaGuiTextures, 384, 384);
        guiCustomButton.setTexturePosition(ButtonState.NORMAL, 0, 221);
        guiCustomButton.setTexturePosition(ButtonState.DISABLED, 0, 245);
        guiCustomButton.setTexturePosition(ButtonState.HOVERED, 0, 269);
        // l_2 is set true only when a previous page exists, and on the next button below only when
        // a later page exists.
        guiCustomButton.l_2 = (currentPage > 1);
        n.add(guiCustomButton);
        
        guiCustomButton = new GuiCustomButton(ButtonAction.NEXT.getId(), guiLeft + 63, guiTop + 176, 51, 24, "", minefieldArenaGuiTextures, 384, 384);
        guiCustomButton.setTexturePosition(ButtonState.NORMAL, 51, 221);
        guiCustomButton.setTexturePosition(ButtonState.DISABLED, 51, 245);
        guiCustomButton.setTexturePosition(ButtonState.HOVERED, 51, 269);
        guiCustomButton.l_2 = (currentPage < pageCount);
        n.add(guiCustomButton);
        
        int posY = 56;
        
        // Slice for the current page: with 12 teams on page 3, i runs from 10 to min(15, 12) = 12,
        // giving two rows.
        for (int i = (currentPage-1) * teamPerPage; i < Math.min(currentPage * teamPerPage, teams.size()); i++) {
            Team team = teams.get(i);
            guiCustomizableButton = new GuiCustomizableButton(ButtonAction.SELECT_TEAM.getId(), guiLeft + 9, guiTop + posY, 123, 21, minefieldArenaGuiTextures, 384, 384);
            guiCustomizableButton.setTexturePosition(ButtonState.NORMAL, 0, 293);
            guiCustomizableButton.setTexturePosition(ButtonState.DISABLED, 0, 314);
            guiCustomizableButton.setTexturePosition(ButtonState.HOVERED, 0, 335);
            guiCustomizableButton.setCustomData(team);
            guiCustomizableButton.addText(5, 6, -1, team.teamName, false);
            // The x offset is 118 minus q.a of the type name, so the text moves left as that value
            // grows.
            guiCustomizableButton.addText(118 - q.a(team.typeName), 6, -1, "§6" + team.typeName, false);
            n.add(guiCustomizableButton);
            

            // Each row gets its own join or leave button carrying the same Team as custom data,
            // which the click handler reads back.
            if (inQueue == 0) {
                guiCustomizableButton = new GuiCustomizableButton(ButtonAction.JOIN_QUEUE.getId(), guiLeft + 132, guiTop + posY, 66, 21, minefieldArenaGuiTextures, 384, 384);
                guiCustomizableButton.setTexturePosition(ButtonState.NORMAL, 158, 221);
                guiCustomizableButton.setTexturePosition(ButtonState.DISABLED, 158, 242);
                guiCustomizableButton.setTexturePosition(ButtonState.HOVERED, 158, 263);
                guiCustomizableButton.addText(5, 6, 0x555555, cah.a("minefield.gui.arena.join"), false);
                guiCustomizableButton.setCustomData(team);
                n.add(guiCustomizableButton);
            }
            else {
                guiCustomizableButton = new GuiCustomizableButton(ButtonAction.LEAVE_QUEUE.getId(), guiLeft + 132, guiTop + posY, 66, 21, minefieldArenaGuiTextures, 384, 384);
                guiCustomizableButton.setTexturePosition(ButtonState.NORMAL, 158, 221);
                guiCustomizableButton.setTexturePosition(ButtonState.DISABLED, 158, 242);
                guiCustomizableButton.setTexturePosition(ButtonState.HOVERED, 158, 263);
                guiCustomizableButton.addText(5, 6, 0x555555, cah.a("minefield.gui.arena.leave"), false);
                guiCustomizableButton.setCustomData(team);
                n.add(guiCustomizableButton);
            }
            
            // The 24-pixel step against a 21-pixel button height leaves a 3-pixel gap between
            // rows.
            posY += 24;
        }
        // Called after the buttons are added, so the parent's b() runs with the filled list.
        super.b();
    }
    
    @Override
    protected void a(bfm button) {
        ButtonAction action =  ButtonAction.byId(button.k);
        switch (action) {
            case CLOSE:
                bes.z().a((bho)null);
                bes.z().o();
                break;
            case NEXT:
                // Page bounds are checked again here; the selection is dropped because its row may
                // not be on the new page.
                if (currentPage < pageCount) {
                    selectedTeam = null;
                    currentPage ++;
                    needUpdate = true;
                }
                break;
            case PREVIOUS:
                if (currentPage > 1) {
                    selectedTeam = null;
                    currentPage --;
                    needUpdate = true;
                    
                }
                break;
            case SELECT_TEAM:
                // Both instanceof checks mean a button without Team data is ignored instead of
                // throwing.
                if (button instanceof GuiCustomizableButton) {
                    GuiCustomizableButton guiCustomizableButton = (GuiCustomizableButton)button;
                    Object customData = guiCustomizableButton.getCustomData();
                    if (customData instanceof Team) {
                        Team team = (Team)customData;
                        selectedTeam = team;
                        needUpdate = true;
                    }
                }
                break;
            case JOIN_QUEUE:
                if (button instanceof GuiCustomizableButton) {
                    GuiCustomizableButton guiCustomizableButton = (GuiCustomizableButton)button;
                    Object customData = guiCustomizableButton.getCustomData();
                    if (customData instanceof Team) {
                        Team team = (Team)customData;
                        // Sends the team's typeId, not its teamId, so the queue is chosen by type.
                        JoinQueue(team.typeId);
                        bes.z().a((bho)null);
                        bes.z().o();
                    }
                }
                break;
            case LEAVE_QUEUE:
                // Leaving needs no team, so the row's custom data is not read.
                LeaveQueue();
                bes.z().a((bho)null);
                bes.z().o();
                break;
            default:
                break;
        }
    }
    
    public void LeaveQueue() {
        plugin.sendLeaveQueue();
    }
    
    public void JoinQueue(int typeId) {
        plugin.sendJoinQueue(typeId);
    }    

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        // Rebuild the buttons after a page change, a selection or new data
        if (this.needUpdate) {
            // Rebuild happens before anything is drawn, so a click or a packet changes the buttons
            // on the very next frame.
            this.b();
            this.needUpdate = false;
        }
        
        c();
        
        bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
        this.j.N().a(minefieldArenaGuiTextures);
        // Copies the 384x216 panel from the atlas origin to guiLeft, guiTop; the last two values
        // are the atlas size.
        a(guiLeft, guiTop, 0.0F, 0.0F, 384, 216, 384.0F, 384.0F);
        
        drawSelectedTeamInfo();
        
        super.a(mouseX, mouseY, partialTicks);
        
    }
    
    /**
     * Draws nothing until a team is selected. The bqg.G and bqg.H calls bracket a bqg.c call with
     * guiLeft and guiTop, and the x and y literals below are offsets from those.
     */
    private void drawSelectedTeamInfo()
    {
        int offsetY = 50;
        
        if (selectedTeam != null) {
            bqg.G();
            bqg.c(this.guiLeft, this.guiTop, 0.0F);
            
            int typeNameSize = q.a(selectedTeam.typeName);
            
            // Worked example: if the type name measures 40, the team name is cut to 120 and the
            // type name starts at 328, so both stay between 214 and 368.
            q.a(GuiUtl.getPartialString(q, selectedTeam.teamName, 160-typeNameSize), 214, 58, 0xFFFFFF);
            q.a("§6" + selectedTeam.typeName, 368 - typeNameSize, 58, 0xFFFFFF);
            q.a("Score §6" + selectedTeam.score, 214, 70, 0xA8A8A8);
            q.a("Classement §6" + selectedTeam.classement, 214, 82, 0xA8A8A8);
            // Plural label only above one member; zero or one member gets the singular text.
            if (selectedTeam.members.size() > 1) {
                q.a("Membres de l'équipe", 214, 105, 0xFFFFFF);
            }
            else
            {
                q.a("Membre de l'équipe", 214, 105, 0xFFFFFF);
            }
            
            int idx = 0;
            // Members are listed 12 pixels apart from y 117 in packet order; the master is white
            // and the others grey.
            for (String member : selectedTeam.members) {
                if (member.equals(selectedTeam.master)) {
                    q.a(member, 214, 117 + (idx*12), 0xFFFFFF);
                }
                else {
                    q.a(member, 214, 117 + (idx*12), 0xA8A8A8);
                }
                idx += 1;
            }
            

            bqg.H();
        }
    }
    
    /**
     * The read order must match the sender: team count, inQueue, then per team six ints, three
     * strings and countMember more strings, each string capped at 255.
     */
    public void receiveData(et packet){
        int intOffset = 0;
        int strOffset = 0;
        
        int countTeam = packet.readInt();
        inQueue = packet.readInt();
        
        for (int i = 0; i < countTeam; i++) {
            int teamId = packet.readInt();
            int typeId = packet.readInt();
            int classement = packet.readInt();
            int score = packet.readInt();
            int countMember = packet.readInt();
            // Read only to keep the stream aligned; the value is not used.
            int padding = packet.readInt();

    		String temaName = packet.e(255);
    		String typeName = packet.e(255);
    		String master = packet.e(255);
    		
    		ArrayList<String> members = new ArrayList<String>();
    		
    		for (int j = 0; j< countMember; j++) {
	    		String member = packet.e(255);
	    		members.add(member);
    		}
    		
    		Team team = new Team(teamId, temaName, typeId, typeName, classement, members, master, score);
    		// Appended to the list; MfPluginArena creates a new screen for each open packet, so in
    		// that path the list starts empty.
    		teams.add(team);
    	}
        
        // Raised because b() may already have run on the empty list before this data arrived.
        needUpdate = true;
    }
}
