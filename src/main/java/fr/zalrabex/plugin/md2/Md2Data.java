/*
 * Fetches a gzip-compressed MD2 model by hash, caching it on disk, parses its skins, texture
 * coordinates, triangles and animation frames, and draws one frame blended with the frame before
 * it. load must run first: it fills the cache file if it is absent, builds a BinaryLoader and an
 * Md2Header over the decompressed bytes, then readMD2Data checks every section against the
 * buffered length before seeking to it and decoding it. loaded becomes true only when parsing
 * finishes without an exception, and until then render returns at once. render reads pFrames,
 * pTriangles and pTexCoords, which readMD2Data fills once.
 */
package fr.zalrabex.plugin.md2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.utils.IOUtils;
import org.lwjgl.util.vector.Vector3f;

import unnamed.bes;
import unnamed.bpy;
import unnamed.bqs;
import unnamed.bzh;

class Md2Data {
	public BinaryLoader loader;
	public Md2Header header;

	public String[] pSkins;
	public TMD2TexCoord[] pTexCoords;
	public TMD2Face[] pTriangles;
	public TMD2Frame[] pFrames;

	public boolean loaded;

	public Md2Data() {
		super();
		loaded = false;
	}

	/**
	 * hash must have at least two characters, because its first two name the cache subdirectory:
	 * hash ab12 is stored as all/ab/ab12 under fileCache. Download and file errors propagate to
	 * the caller, while errors in section decoding are printed and leave loaded false.
	 */
	void load(String hash) throws IOException {
		String hash2 = hash.substring(0, 2);
		File cacheSubDir = new File(new File(bes.z().fileCache, "all"), hash2);
		if (!cacheSubDir.exists()) {
			cacheSubDir.mkdirs();
		}
		File cacheFile = new File(cacheSubDir, hash);
		if (!cacheFile.exists()) {
			String url = "http://assets.host.example/h/" + hash2 + "/"
					+ hash;
			// The download goes into a .tmp sibling that is renamed only after the copy completes,
			// so the exists check above never accepts a half-written file. A stale .tmp left by an
			// earlier run is deleted first.
			File tmpCacheFile = new File(cacheFile.getAbsoluteFile() + ".tmp");
			if (tmpCacheFile.exists()) {
				tmpCacheFile.delete();
			}
			FileOutputStream fos = new FileOutputStream(tmpCacheFile);
			try {
				InputStream is = new URL(url).openStream();
				try {
					IOUtils.copy(is, fos);
				} finally {
					is.close();
				}
			} finally {
				fos.close();
			}
			tmpCacheFile.renameTo(cacheFile);
		}

		// The cached file is gzip-compressed, so BinaryLoader holds the decompressed bytes, and
		// the header is read from them before any section.
		loader = new BinaryLoader(new GZIPInputStream(new FileInputStream(
				cacheFile)));
		header = new Md2Header();
		header.read(loader);

		// Any exception from section parsing, including the IOExceptions thrown for bad counts or
		// indices, is printed and swallowed here, so callers must check loaded rather than expect
		// an exception.
		try {
			readMD2Data();
			loaded = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rejects a section whose entries would not fit between offset and the end of loader.fileData.
	 * Dividing the remaining length by recordSize, instead of multiplying count by it, keeps the
	 * test free of overflow. For example, with 1000 bytes, offset 900 and 12-byte records at most
	 * 8 entries fit, so count 9 throws.
	 */
	private void checkSection(int offset, int count, long recordSize)
			throws IOException {
		long length = loader.fileData.length;
		if (count < 0 || offset < 0 || offset > length
				|| count > (length - offset) / recordSize) {
			throw new IOException("Invalid MD2 section at offset " + offset
					+ " with " + count + " entries");
		}
	}

	/**
	 * One decoded vertex of a frame: its position after scale, translation and axis swap, plus the
	 * normal copied from anorms.
	 */
	private class TMD2Triangle {
		Vector3f vertex = new Vector3f();
		Vector3f normal = new Vector3f();
	}

	private class TMD2Face {
		int vertexIndices[] = new int[3];
		int textureIndices[] = new int[3];

		/**
		 * Reads six consecutive little-endian signed shorts from the loader's current position:
		 * three vertex indices, then three texture-coordinate indices, 12 bytes per face.
		 */
		protected TMD2Face() {
			vertexIndices = new int[] { loader.readShort(),
					loader.readShort(), loader.readShort() };
			textureIndices = new int[] { loader.readShort(),
					loader.readShort(), loader.readShort() };
		}
	};

	private class TMD2TexCoord {
		float u, v;

		/**
		 * Reads two signed shorts, u then v. They stay in skin pixel units until render divides
		 * them by the skin size.
		 */
		protected TMD2TexCoord() {
			u = loader.readShort();
			v = loader.readShort();
		}
	};

	private class TMD2AliasFrame {
		private Vector3f scale = new Vector3f();
		private Vector3f translate = new Vector3f();
		private String name;

		/**
		 * Consumes the 40-byte frame prefix, six floats (scale, then translate) and a 16-byte
		 * name, which leaves the loader at the frame's first vertex.
		 */
		TMD2AliasFrame() {
			scale.x = loader.readFloat();
			scale.y = loader.readFloat();
			scale.z = loader.readFloat();

			translate.x = loader.readFloat();
			translate.y = loader.readFloat();
			translate.z = loader.readFloat();

			this.name = loader.readString(16);
		}
	};

	private class TMD2Frame {
		String strName;
		TMD2Triangle[] pVertices;

		protected TMD2Frame() {
		}
	}

	private void readMD2Data() throws Exception {
		// Checked first because num_vertices enters the frame record size below and also sizes the
		// per-frame arrays.
		if (header.num_vertices < 0) {
			throw new IOException("Invalid MD2 vertex count "
					+ header.num_vertices);
		}
		// All sections are bounds-checked before any array is allocated, so a corrupt count fails
		// with an IOException instead of a huge allocation or a read past the buffer. Record
		// sizes: a skin is 64 bytes, a texture coordinate two shorts, a triangle six shorts, and a
		// frame 40 bytes plus 4 bytes per vertex.
		checkSection(header.offset_skins, header.num_skins, 64L);
		checkSection(header.offset_st, header.num_st, 4L);
		checkSection(header.offset_tris, header.num_tris, 12L);
		checkSection(header.offset_frames, header.frameCount,
				40L + 4L * header.num_vertices);

		pSkins = new String[header.num_skins];
		pTexCoords = new TMD2TexCoord[header.num_st];
		pTriangles = new TMD2Face[header.num_tris];
		pFrames = new TMD2Frame[header.frameCount];

		// Each section is read after seeking to its own header offset, so the order of the
		// sections in the file does not matter.
		loader.setOffset(header.offset_skins);
		for (int j = 0; j < header.num_skins; j++) {
			// readString stops the name at the first zero byte but always advances the full 64
			// bytes.
			pSkins[j] = loader.readString(64);
		}

		loader.setOffset(header.offset_st);
		for (int j = 0; j < header.num_st; j++) {
			pTexCoords[j] = new TMD2TexCoord();
		}

		loader.setOffset(header.offset_tris);
		for (int j = 0; j < header.num_tris; j++) {
			pTriangles[j] = new TMD2Face();
			for (int k = 0; k < 3; k++) {
				// Indices are validated here so that render can index frame vertices and
				// pTexCoords without further checks. readShort is signed, so values above 32767 on
				// disk arrive negative and are caught by the lower bound.
				int vi = pTriangles[j].vertexIndices[k];
				int ti = pTriangles[j].textureIndices[k];
				if (vi < 0 || vi >= header.num_vertices || ti < 0
						|| ti >= header.num_st) {
					throw new IOException("Invalid MD2 triangle index in triangle " + j);
				}
			}
		}

		loader.setOffset(header.offset_frames);
		for (int i = 0; i < header.frameCount; i++) {
			TMD2AliasFrame frame = new TMD2AliasFrame();
			pFrames[i] = new TMD2Frame();
			pFrames[i].pVertices = new TMD2Triangle[header.num_vertices];
			Vector3f[] aliasVertices = new Vector3f[header.num_vertices];
			int[] aliasLightNormals = new int[header.num_vertices];

			// Each vertex is four unsigned bytes: x, y, z, then a normal index. readByte yields 0
			// to 255, so only the upper bound against anorms needs checking.
			for (int j = 0; j < header.num_vertices; j++) {
				aliasVertices[j] = new Vector3f(loader.readByte(),
						loader.readByte(), loader.readByte());
				aliasLightNormals[j] = loader.readByte();
				if (aliasLightNormals[j] >= anorms.length) {
					throw new IOException("Invalid MD2 normal index "
							+ aliasLightNormals[j]);
				}
			}
			pFrames[i].strName = frame.name;

			TMD2Triangle[] verices = pFrames[i].pVertices;
			for (int j = 0; j < header.num_vertices; j++) {
				verices[j] = new TMD2Triangle();

				// MD2 is Z-up: swap Y/Z and mirror the depth axis
				verices[j].vertex.x = aliasVertices[j].x * frame.scale.x
						+ frame.translate.x;
				// Decoding is byte * scale + translate: byte 10 with scale 0.5 and translate -2
				// becomes 3. The file's y lands, negated, in z, and the file's z lands in y.
				verices[j].vertex.z = (-1)
						* (aliasVertices[j].y * frame.scale.y + frame.translate.y);
				verices[j].vertex.y = aliasVertices[j].z * frame.scale.z
						+ frame.translate.z;

				// The normal is copied from anorms by index, without the axis swap applied to the
				// position.
				verices[j].normal.x = anorms[aliasLightNormals[j]][0];
				verices[j].normal.y = anorms[aliasLightNormals[j]][1];
				verices[j].normal.z = anorms[aliasLightNormals[j]][2];
			}
		}

		loader.setOffset(header.offset_glcmds);

	}

	/**
	 * Table of three-component float vectors indexed by each vertex's normal byte. Its length is
	 * the bound checked in readMD2Data, and rows are copied unchanged into frame normals.
	 */
	private static float[][] anorms = {
			{ -0.525731F, 0.0F, 0.850651F },
			{ -0.442863F, 0.238856F, 0.864188F },
			{ -0.295242F, 0.0F, 0.955423F },
			{ -0.309017F, 0.5F, 0.809017F },
			{ -0.16246F, 0.262866F, 0.951056F },
			{ 0.0F, 0.0F, 1.0F },
			{ 0.0F, 0.850651F, 0.525731F },
			{ -0.147621F, 0.716567F, 0.681718F },
			{ 0.147621F, 0.716567F, 0.681718F },
			{ 0.0F, 0.525731F, 0.850651F },
			{ 0.309017F, 0.5F, 0.809017F },
			{ 0.525731F, 0.0F, 0.850651F },
			{ 0.295242F, 0.0F, 0.955423F },
			{ 0.442863F, 0.238856F, 0.864188F },
			{ 0.16246F, 0.262866F, 0.951056F },
			{ -0.681718F, 0.147621F, 0.716567F },
			{ -0.809017F, 0.309017F, 0.5F },
			{ -0.587785F, 0.425325F, 0.688191F },
			{ -0.850651F, 0.525731F, 0.0F },
			{ -0.864188F, 0.442863F, 0.238856F },
			{ -0.716567F, 0.681718F, 0.147621F },
			{ -0.688191F, 0.587785F, 0.425325F },
			{ -0.5F, 0.809017F, 0.309017F },
			{ -0.238856F, 0.864188F, 0.442863F },
			{ -0.425325F, 0.688191F, 0.587785F },
			{ -0.716567F, 0.681718F, -0.147621F },
			{ -0.5F, 0.809017F, -0.309017F },
			{ -0.525731F, 0.850651F, 0.0F },
			{ 0.0F, 0.850651F, -0.525731F },
			{ -0.238856F, 0.864188F, -0.442863F },
			{ 0.0F, 0.955423F, -0.295242F },
			{ -0.262866F, 0.951056F, -0.16246F },
			{ 0.0F, 1.0F, 0.0F },
			{ 0.0F, 0.955423F, 0.295242F },
			{ -0.262866F, 0.951056F, 0.16246F },
			{ 0.238856F, 0.864188F, 0.442863F },
			{ 0.262866F, 0.951056F, 0.16246F },
			{ 0.5F, 0.809017F, 0.309017F },
			{ 0.238856F, 0.864188F, -0.442863F },
			{ 0.262866F, 0.951056F, -0.16246F },
			{ 0.5F, 0.809017F, -0.309017F },
			{ 0.850651F, 0.525731F, 0.0F },
			{ 0.716567F, 0.681718F, 0.147621F },
			{ 0.716567F, 0.681718F, -0.147621F },
			{ 0.525731F, 0.850651F, 0.0F },
			{ 0.425325F, 0.688191F, 0.587785F },
			{ 0.864188F, 0.442863F, 0.238856F },
			{ 0.688191F, 0.587785F, 0.425325F },
			{ 0.809017F, 0.309017F, 0.5F },
			{ 0.681718F, 0.147621F, 0.716567F },
			{ 0.587785F, 0.425325F, 0.688191F },
			{ 0.955423F, 0.295242F, 0.0F },
			{ 1.0F, 0.0F, 0.0F },
			{ 0.951056F, 0.16246F, 0.262866F },
			{ 0.850651F, -0.525731F, 0.0F },
			{ 0.955423F, -0.295242F, 0.0F },
			{ 0.864188F, -0.442863F, 0.238856F },
			{ 0.951056F, -0.16246F, 0.262866F },
			{ 0.809017F, -0.309017F, 0.5F },
			{ 0.681718F, -0.147621F, 0.716567F },
			{ 0.850651F, 0.0F, 0.525731F },
			{ 0.864188F, 0.442863F, -0.238856F },
			{ 0.809017F, 0.309017F, -0.5F },
			{ 0.951056F, 0.16246F, -0.262866F },
			{ 0.525731F, 0.0F, -0.850651F },
			{ 0.681718F, 0.147621F, -0.716567F },
			{ 0.681718F, -0.147621F, -0.716567F },
			{ 0.850651F, 0.0F, -0.525731F },
			{ 0.809017F, -0.309017F, -0.5F },
			{ 0.864188F, -0.442863F, -0.238856F },
			{ 0.951056F, -0.16246F, -0.262866F },
			{ 0.147621F, 0.716567F, -0.681718F },
			{ 0.309017F, 0.5F, -0.809017F },
			{ 0.425325F, 0.688191F, -0.587785F },
			{ 0.442863F, 0.238856F, -0.864188F },
			{ 0.587785F, 0.425325F, -0.688191F },
			{ 0.688191F, 0.587785F, -0.425325F },
			{ -0.147621F, 0.716567F, -0.681718F },
			{ -0.309017F, 0.5F, -0.809017F },
			{ 0.0F, 0.525731F, -0.850651F },
			{ -0.525731F, 0.0F, -0.850651F },
			{ -0.442863F, 0.238856F, -0.864188F },
			{ -0.295242F, 0.0F, -0.955423F },
			{ -0.16246F, 0.262866F, -0.951056F },
			{ 0.0F, 0.0F, -1.0F },
			{ 0.295242F, 0.0F, -0.955423F },
			{ 0.16246F, 0.262866F, -0.951056F },
			{ -0.442863F, -0.238856F, -0.864188F },
			{ -0.309017F, -0.5F, -0.809017F },
			{ -0.16246F, -0.262866F, -0.951056F },
			{ 0.0F, -0.850651F, -0.525731F },
			{ -0.147621F, -0.716567F, -0.681718F },
			{ 0.147621F, -0.716567F, -0.681718F },
			{ 0.0F, -0.525731F, -0.850651F },
			{ 0.309017F, -0.5F, -0.809017F },
			{ 0.442863F, -0.238856F, -0.864188F },
			{ 0.16246F, -0.262866F, -0.951056F },
			{ 0.238856F, -0.864188F, -0.442863F },
			{ 0.5F, -0.809017F, -0.309017F },
			{ 0.425325F, -0.688191F, -0.587785F },
			{ 0.716567F, -0.681718F, -0.147621F },
			{ 0.688191F, -0.587785F, -0.425325F },
			{ 0.587785F, -0.425325F, -0.688191F },
			{ 0.0F, -0.955423F, -0.295242F },
			{ 0.0F, -1.0F, 0.0F },
			{ 0.262866F, -0.951056F, -0.16246F },
			{ 0.0F, -0.850651F, 0.525731F },
			{ 0.0F, -0.955423F, 0.295242F },
			{ 0.238856F, -0.864188F, 0.442863F },
			{ 0.262866F, -0.951056F, 0.16246F },
			{ 0.5F, -0.809017F, 0.309017F },
			{ 0.716567F, -0.681718F, 0.147621F },
			{ 0.525731F, -0.850651F, 0.0F },
			{ -0.238856F, -0.864188F, -0.442863F },
			{ -0.5F, -0.809017F, -0.309017F },
			{ -0.262866F, -0.951056F, -0.16246F },
			{ -0.850651F, -0.525731F, 0.0F },
			{ -0.716567F, -0.681718F, -0.147621F },
			{ -0.716567F, -0.681718F, 0.147621F },
			{ -0.525731F, -0.850651F, 0.0F },
			{ -0.5F, -0.809017F, 0.309017F },
			{ -0.238856F, -0.864188F, 0.442863F },
			{ -0.262866F, -0.951056F, 0.16246F },
			{ -0.864188F, -0.442863F, 0.238856F },
			{ -0.809017F, -0.309017F, 0.5F },
			{ -0.688191F, -0.587785F, 0.425325F },
			{ -0.681718F, -0.147621F, 0.716567F },
			{ -0.442863F, -0.238856F, 0.864188F },
			{ -0.587785F, -0.425325F, 0.688191F },
			{ -0.309017F, -0.5F, 0.809017F },
			{ -0.147621F, -0.716567F, 0.681718F },
			{ -0.425325F, -0.688191F, 0.587785F },
			{ -0.16246F, -0.262866F, 0.951056F },
			{ 0.442863F, -0.238856F, 0.864188F },
			{ 0.16246F, -0.262866F, 0.951056F },
			{ 0.309017F, -0.5F, 0.809017F },
			{ 0.147621F, -0.716567F, 0.681718F },
			{ 0.0F, -0.525731F, 0.850651F },
			{ 0.425325F, -0.688191F, 0.587785F },
			{ 0.587785F, -0.425325F, 0.688191F },
			{ 0.688191F, -0.587785F, 0.425325F },
			{ -0.955423F, 0.295242F, 0.0F },
			{ -0.951056F, 0.16246F, 0.262866F },
			{ -1.0F, 0.0F, 0.0F },
			{ -0.850651F, 0.0F, 0.525731F },
			{ -0.955423F, -0.295242F, 0.0F },
			{ -0.951056F, -0.16246F, 0.262866F },
			{ -0.864188F, 0.442863F, -0.238856F },
			{ -0.951056F, 0.16246F, -0.262866F },
			{ -0.809017F, 0.309017F, -0.5F },
			{ -0.864188F, -0.442863F, -0.238856F },
			{ -0.951056F, -0.16246F, -0.262866F },
			{ -0.809017F, -0.309017F, -0.5F },
			{ -0.681718F, 0.147621F, -0.716567F },
			{ -0.681718F, -0.147621F, -0.716567F },
			{ -0.850651F, 0.0F, -0.525731F },
			{ -0.688191F, 0.587785F, -0.425325F },
			{ -0.587785F, 0.425325F, -0.688191F },
			{ -0.425325F, 0.688191F, -0.587785F },
			{ -0.425325F, -0.688191F, -0.587785F },
			{ -0.587785F, -0.425325F, -0.688191F },
			{ -0.688191F, -0.587785F, -0.425325F } };

	/**
	 * Scratch vectors reused by render for edge and blend arithmetic. They are overwritten for
	 * every triangle, so they hold nothing meaningful between calls.
	 */
	private Vector3f tmp1  = new Vector3f();
	private Vector3f tmp2  = new Vector3f();

	/**
	 * A frameIndex outside 0 to frameCount-1 draws nothing. The previous frame wraps, so frame 0
	 * blends from the last frame and a looping animation stays continuous.
	 */
	void render(int frameIndex, float framePercentage) {
		if (!loaded)
			return;

		if (header == null)
			return;
		if (!(frameIndex >= 0 && frameIndex <= header.frameCount - 1)) {
			return;
		}

		int previousFrameIndex = frameIndex - 1;
		if (previousFrameIndex < 0)
			previousFrameIndex = header.frameCount - 1;
		if (previousFrameIndex >= header.frameCount)
			previousFrameIndex = 0;

		TMD2Frame frame = pFrames[frameIndex];
		TMD2Frame previousFrame = pFrames[previousFrameIndex];

		Vector3f[] vects = new Vector3f[3];
		bqs tessellator = bqs.a();
		bpy worldRenderer = tessellator.c();
		worldRenderer.a(4, bzh.POSITION_TEX_NORMALF);
		for (int i = 0; i < header.num_tris; i++) {
			// interpolate each vertex between the previous and current frame
			for (int j = 0; j < 3; j++) {
				Vector3f vertices = frame.pVertices[pTriangles[i].vertexIndices[j]].vertex;
				Vector3f previousVertices = previousFrame.pVertices[pTriangles[i].vertexIndices[j]].vertex;

				// This is the linear blend prev + (cur - prev) * framePercentage. With 0.25, a
				// previous x of 2 and a current x of 6 give 3; 0 gives the previous frame and 1
				// the current one. add with null allocates a new vector, which is needed because
				// tmp1 is reused for the next corner.
				Vector3f.sub(vertices, previousVertices, tmp1);
				tmp1.scale(framePercentage);
				vects[j] = Vector3f.add(previousVertices, tmp1, null);
			}
			
			Vector3f v0 = vects[0];
			Vector3f v1 = vects[1];
			Vector3f v2 = vects[2];
			
			// The face normal is the cross product of the two edges leaving v0, so it follows the
			// blended shape and its direction depends on the order v0, v1, v2.
			Vector3f.sub(v1, v0, tmp1);
			Vector3f.sub(v2, v0, tmp2);
			
			Vector3f normal = Vector3f.cross(tmp1, tmp2, null);

			// degenerate triangles are skipped
			if( normal.length() != 0) {
				// Normalising happens only after the zero-length test, because a zero-length
				// vector cannot be normalised.
				normal.normalise();

				for (int j = 0; j < 3; j++) {
					// Texture coordinates are stored in skin pixels and divided by the skin size
					// here: u of 32 on a 64-pixel-wide skin becomes 0.5.
					float u = pTexCoords[pTriangles[i].textureIndices[j]].u
							/ header.skinwidth;
					float v = pTexCoords[pTriangles[i].textureIndices[j]].v
							/ header.skinheight;
					// Each corner is passed to worldRenderer as position, then u and v, then the
					// face normal, so all three corners of a triangle share one normal.
					worldRenderer.b(vects[j].x, vects[j].y, vects[j].z).a(u, v)
							.c(normal.x, normal.y, normal.z).d();
				}
			}
		}

		tessellator.b();
	}

}
