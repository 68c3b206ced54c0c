package unnamed;

/** Stand-in for the game's ItemSkull (agk), Minecraft 1.11 client: only what the project calls. */
public class agk extends afh {
}
