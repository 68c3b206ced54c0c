package fr.zalrabex.plugin.md2;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Buffers a whole stream in memory and reads little-endian values from it. index is the read
 * cursor, and every read method advances it.
 */
class BinaryLoader {
	byte[] fileData;
	int index;
	DataInputStream dis;
	ArrayList<byte[]> data;
	int len;

	public BinaryLoader(InputStream is) {
		try {
			len = 0;
			dis = new DataInputStream(is);
			data = new ArrayList<byte[]>();
			// wait until at least the 68-byte MD2 header is available or the stream ends
			while (len < 68) {
				if (dis.available() == 0 && !readOneByte()) {
					break;
				}
				while (dis.available() > 0) {
					int avaible = dis.available();
					byte[] tempdata = new byte[avaible];
					dis.read(tempdata, 0, avaible);
					data.add(tempdata);
					len += avaible;
				}
			}
			buildFileData();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			buildFileData();
		}
	}

	/**
	 * Little-endian signed 16-bit value: bytes 0x34 0x12 give 0x1234, and bytes 0x00 0x80 give
	 * -32768.
	 */
	public short readShort() {
		int s1 = fileData[index] & 0xff;
		int s2 = (fileData[index + 1] & 0xff) << 8;
		index += 2;
		return (short) (s1 | s2);
	}

	// big-endian variant of readShort, unsigned
	public int readShort2() {
		int s1 = fileData[index + 1] & 0xff;
		int s2 = (fileData[index] & 0xff) << 8;
		index += 2;
		return (int) (s1 | s2);
	}

	/**
	 * Little-endian 32-bit value: bytes 01 00 00 00 give 1.
	 */
	public int readInt() {
		int i1 = fileData[index] & 0xff;
		int i2 = (fileData[index + 1] & 0xff) << 8;
		int i3 = (fileData[index + 2] & 0xff) << 16;
		int i4 = (fileData[index + 3] & 0xff) << 24;
		index += 4;
		return (int) (i1 | i2 | i3 | i4);
	}

	/**
	 * Stops at the first zero byte but always advances by size. "abc" followed by zeros in a
	 * 16-byte field returns "abc" and moves index by 16.
	 */
	public String readString(int size) {
		for (int i = index; i < index + size; i++) {
			if (fileData[i] == (byte) 0) {
				String s = new String(fileData, index, i - index);
				index += size;
				return s;
			}
		}
		String s = new String(fileData, index, size);
		index += size;
		return s;
	}

	public void setOffset(int offset) throws IOException {
		// An offset equal to the length is accepted and points just past the last byte.
		if (offset >= 0 && offset <= fileData.length) {
			index = offset;
		} else {
			throw new IOException("Illegal offset value. " + offset);
		}
	}

	public float readFloat() {
		return Float.intBitsToFloat(readInt());
	}

	public int readByte() {
		int b1 = fileData[index] & 0xff;
		index += 1;
		return b1;
	}

	/**
	 * Keeps reading until at least offset_end bytes are buffered or the stream ends, then closes the stream and
	 * rebuilds fileData from every chunk. index is left unchanged.
	 */
	public void setEnd(int offset_end) {
		try {
			while (len < offset_end) {
				int avaible = dis.available();
				if (avaible == 0) {
					if (!readOneByte()) {
						break;
					}
					continue;
				}
				byte[] tempdata = new byte[avaible];
				dis.read(tempdata, 0, avaible);
				data.add(tempdata);
				len += avaible;
			}
			dis.close();
			buildFileData();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Waits for one byte when none is available, and returns false at the end of the stream.
	 */
	private boolean readOneByte() throws IOException {
		int b = dis.read();
		if (b < 0) {
			return false;
		}
		data.add(new byte[] { (byte) b });
		len++;
		return true;
	}

	/**
	 * Chunks are copied in arrival order, so fileData matches the stream prefix read so far. For
	 * example, chunks of 40 and 30 bytes give a 70-byte array.
	 */
	private void buildFileData() {
		fileData = new byte[len];
		int offset = 0;
		for (byte[] d : data) {
			for (int i = 0; i < d.length; ++i) {
				fileData[i + offset] = d[i];
			}
			offset += d.length;
		}
	}
}
