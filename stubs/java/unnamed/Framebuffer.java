package unnamed;

/** Stand-in for the game's Framebuffer, Minecraft 1.11 client, named only in readable form: only what the project calls; no GL context. */
public class Framebuffer
{
	public Framebuffer(int width, int height, boolean useDepth) {}

	public void setClearColor(float red, float green, float blue, float alpha) {}

	public void framebufferClear() {}

	public void bindFramebuffer(boolean viewport) {}

	public void unbindFramebuffer() {}

	public void deleteFramebuffer() {}
}
