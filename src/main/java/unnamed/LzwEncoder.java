package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * LZW encoder for GIF image data.
 */
public class LzwEncoder {

	// image size
	private int width, height;
	// image pixels
	private byte[] pixels;
	// initial code size
	private int minCodeSize;
	// maximum code width in bits
	int maxBits = 12;
	// maximum code, given maxBits
	int maxTableSize = 1 << maxBits; // should NEVER generate this code
	// define the storage for the packet accumulator
	byte[] accumBuffer = new byte[256];
	int bufferLength, currentAccumulator, currentBits, clearCode, endCode, freeEntry = 0;
	boolean clearPending = false;
	// hash table: keys and codes
	int[] hashKeys = new int[5003];
	int[] hashCodes = new int[5003];
	int[] bitMasks = {0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F, 0x007F, 0x00FF, 0x01FF, 0x03FF, 0x07FF, 0x0FFF,
					  0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF};
	/**
	 * Must equal the length of hashKeys and hashCodes; probing and the hash shift are both derived
	 * from it.
	 */
	int hashSize = 5003;
	int codeSize, maxCode;
	int initCodeSize;
	// pixels left to read and read position
	private int remaining, inputPos;

	/**
	 * Constructs a new LZWEncoder. The initial code size is at least 2.
	 * @param width  image-width
	 * @param height image-height
	 * @param pixels image-pixels
	 * @param depth  initCodeSize
	 */
	public LzwEncoder(int width, int height, byte[] pixels, int depth) {
		this.width = width;
		this.height = height;
		this.pixels = pixels;
		// GIF requires an initial code size of at least 2, so depth 1 still writes 2.
		this.minCodeSize = Math.max(2, depth);
	}

	// Add a character to the end of the current packet, and if it is 254
	// characters, flush the packet to the stream.
	void writeByte(byte c, OutputStream os) throws IOException {
		accumBuffer[bufferLength++] = c;
		// A GIF sub-block is one count byte plus at most 255 data bytes; flushing at 254 keeps
		// every block under that.
		if (bufferLength >= 254) {
			flushBlock(os);
		}
	}

	// Clear out the hash table and emit a clear code
	void emitClear(OutputStream os) throws IOException {
		clearHashTable(hashSize);
		// Codes below clearCode are literal pixel values, then come clear and end, so new string
		// codes start two past clearCode.
		freeEntry = clearCode + 2;
		clearPending = true;
		writeCode(clearCode, os);
	}

	void clearHashTable(int hsize) {
		for (int i = 0; i < hsize; ++i)
			hashKeys[i] = -1;
	}

	/**
	 * Compress an array of pixels.
	 */
	void compress(int initCodeSize, OutputStream os) throws IOException {
		// set up the necessary values
		this.initCodeSize = initCodeSize;
		clearPending = false;
		this.codeSize = this.initCodeSize;
		maxCode = maxCodeFor(this.codeSize);
		// initCodeSize is minCodeSize + 1. For example, 8 gives clear 256, end 257, first free
		// code 258, and 9-bit codes.
		clearCode = 1 << (initCodeSize - 1);
		endCode = clearCode + 1;
		freeEntry = clearCode + 2;

		bufferLength = 0;

		int ent = nextPixel();

		int hshift = 0;
		// 5003 doubles four times before reaching 65536, so hshift ends up 4. The index c << 4 ^
		// ent stays at most 4095, inside the table.
		for (int fcode = hashSize; fcode < 65536; fcode *= 2)
			++hshift;
		hshift = 8 - hshift; // set hash code range
		int hsize = hashSize; // set hash code range
		clearHashTable(hsize);
		writeCode(clearCode, os);
		int disp, c;
		// main loop
		mainCode:
		while ((c = nextPixel()) != -1) {
			// Packs the prefix code and next pixel into one key; a prefix below 4096 fits the low
			// 12 bits.
			int fcode = (c << maxBits) + ent;
			// hash index: xor hashing
			int i = c << hshift ^ ent;

			if (hashKeys[i] == fcode) { // string code
				ent = hashCodes[i];
			} else {
				if (hashKeys[i] >= 0) { // non-empty slot
					// Collisions probe downward in steps of hsize - i, wrapping at zero. Slot 0
					// steps by 1 so the probe still moves.
					disp = hsize - i; // secondary hash
					if (i == 0) {
						disp = 1;
					}
					do {
						if ((i -= disp) < 0) {
							i += hsize;
						}
						if (hashKeys[i] == fcode) {
							ent = hashCodes[i];
							continue mainCode;
						}
					} while (hashKeys[i] >= 0);
				}
				writeCode(ent, os); // outputCode code
				ent = c;
				// Once 4096 codes exist, no entry is added; a clear code resets the table and code
				// width instead.
				if (freeEntry < maxTableSize) {
					hashCodes[i] = freeEntry++; // code -> hashCodetable
					hashKeys[i] = fcode;
				} else {
					emitClear(os);
				}
			}
		}
		// Put out the final code.
		writeCode(ent, os);
		writeCode(endCode, os);
	}

	/**
	 * Encode and stream output
	 * @param os Stream to write to
	 * @throws IOException throws
	 */
	public void encode(OutputStream os) throws IOException {
		os.write(minCodeSize); // write "initial code size" byte
		// pixels must hold at least width * height bytes.
		remaining = width * height;
		inputPos = 0;
		compress(minCodeSize + 1, os); // "compress" main image data
		// A zero-length block ends the image data.
		os.write(0); // write block terminator
	}

	// Flush the packet to the stream, and reset the accumulator
	void flushBlock(OutputStream os) throws IOException {
		if (bufferLength > 0) {
			os.write(bufferLength);
			os.write(accumBuffer, 0, bufferLength);
			bufferLength = 0;
		}
	}

	final int maxCodeFor(int n_bits) {
		return (1 << n_bits) - 1;
	}

	/**
	 * Return the next pixel from the image
	 * @return next pixel, or -1 when none are left
	 */
	private int nextPixel() {
		if (remaining == 0)
			return -1;

		--remaining;

		byte pix = pixels[inputPos++];

		return pix & 0xff;
	}

	void writeCode(int code, OutputStream os) throws IOException {
		// Keeps only the bits not yet written, so the new code is ORed onto a clean value.
		currentAccumulator &= bitMasks[currentBits];

		if (currentBits > 0)
			currentAccumulator |= (code << currentBits);
		else
			currentAccumulator = code;

		currentBits += codeSize;

		while (currentBits >= 8) {
			writeByte((byte) (currentAccumulator & 0xff), os);
			currentAccumulator >>= 8;
			currentBits -= 8;
		}
		// Once the next free entry no longer fits, widen the code size;
		// after a clear, go back to the initial code size.
		if (freeEntry > maxCode || clearPending) {
			if (clearPending) {
				codeSize = initCodeSize;
				maxCode = maxCodeFor(codeSize);
				clearPending = false;
			} else {
				++codeSize;
				if (codeSize == maxBits)
					maxCode = maxTableSize;
				else
					maxCode = maxCodeFor(codeSize);
			}
		}
		// At EOF, write the rest of the buffer.
		if (code == endCode) {
			// The last partial byte is written with zero high bits, then the block is flushed.
			while (currentBits > 0) {
				writeByte((byte) (currentAccumulator & 0xff), os);
				currentAccumulator >>= 8;
				currentBits -= 8;
			}
			flushBlock(os);
		}
	}
}
