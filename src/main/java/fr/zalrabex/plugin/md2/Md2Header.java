package fr.zalrabex.plugin.md2;

/**
 * Header fields are consecutive ints read in file order (17 reads). Reordering any read shifts
 * every field after it.
 */
class Md2Header {
	public static final int MD2_MAX_TRIANGLES = 4096;
	public static final int MD2_MAX_VERTICES = 2048;
	public static final int MD2_MAX_TEXCOORDS = 2048;
	public static final int MD2_MAX_FRAMES = 512;
	public static final int MD2_MAX_SKINS = 32;
	/**
	 * 2048 * 4 + 128 = 8320.
	 */
	public static final int MD2_MAX_FRAMESIZE = (MD2_MAX_VERTICES * 4 + 128);

	int ident;
	int version;
	int skinwidth;
	int skinheight;
	int framesize; /* size in bytes of a single frame */

	int num_skins;
	int num_vertices;
	int num_st; /* number of texture coordinates */
	int num_tris;
	int num_glcmds; /* dwords in strip/fan command list */
	int frameCount;

	int offset_skins; /* offset to skin names (num_skins*64) */
	int offset_st; /* offset to s-t texcoords */
	int offset_tris; /* offset to triangles */
	int offset_frames; /* offset to frame data */
	int offset_glcmds; /* offset to gl command data */
	int offset_end; /* offset to end of file */

	// read the md2 header
	public void read(BinaryLoader f) {
		ident = f.readInt();
		version = f.readInt();

		skinwidth = f.readInt();
		skinheight = f.readInt();
		framesize = f.readInt();

		num_skins = f.readInt();
		num_vertices = f.readInt();
		num_st = f.readInt();
		num_tris = f.readInt();
		num_glcmds = f.readInt();
		frameCount = f.readInt();

		offset_skins = f.readInt();
		offset_st = f.readInt();
		offset_tris = f.readInt();
		offset_frames = f.readInt();
		offset_glcmds = f.readInt();
		offset_end = f.readInt();
		// offset_end is handed to the loader only after the whole header has been read.
		f.setEnd(offset_end);
	}
}
