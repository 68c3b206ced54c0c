/*
 * Lists the four stances an NPC can take, each with a fixed numeric id; fromId maps an id back to
 * its stance and returns STANDING for any id outside 0 to 3.
 */
package fr.zalrabex.client.render.entity.npc;

public enum EnumNpcStance {

    STANDING(0), // Default stance
    SITTING(1),
    SLEEPING(2),
    SNEAKING(3);

    private int id;

    public static EnumNpcStance fromId(int id) {
        switch (id) {
            case 0: return EnumNpcStance.STANDING;
            case 1: return EnumNpcStance.SITTING;
            case 2: return EnumNpcStance.SLEEPING;
            case 3: return EnumNpcStance.SNEAKING;
        }
        return EnumNpcStance.STANDING;
    }

    private EnumNpcStance(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
