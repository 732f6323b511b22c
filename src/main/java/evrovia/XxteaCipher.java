package evrovia;

public final class XxteaCipher {
	// Set up constant DELTA
	private static final int DELTA = 0x9e3779b9;
	// block mode blockSize is 4 byte long
	public static int BLOCK_SIZE = 4;

	/**
	 * XXTEA encrypt algorithm (Corrected Block TEA)
	 * 
	 * @param data
	 *            - plaintext bytes
	 * @param key
	 *            - encryption key bytes
	 * @return ciphertext (the array length is multiple of 4)
	 */
	public static byte[] encrypt(byte[] data, byte[] key) {

		if (data.length == 0) {
			return data;
		}

		int len = data.length;

		// Padding is always 1 to 4 bytes, each holding the pad length. For example, 10 bytes get
		// two bytes of value 2, and 8 bytes get a full block of 4s.
		int paddinglen = BLOCK_SIZE - len % BLOCK_SIZE; // need padding length, length is
														// from 1 to BLOCK_SIZE

		int destlen = (len / BLOCK_SIZE + 1) * BLOCK_SIZE;

		byte[] bArray = new byte[destlen];
		System.arraycopy(data, 0, bArray, 0, data.length);

		for (int i = len; i < destlen; i++) {
			bArray[i] = (byte) paddinglen;
		}

		int[] v = toIntArray(bArray), k = toIntArray(key);
		int n = v.length - 1; // n must >= 1

		// With one int (input of 1 to 3 bytes), n is 0 and the padded bytes come back with no
		// rounds applied.
		if (n > 0) {
			// Keys shorter than four ints are zero-filled.
			if (k.length < 4) {
				int[] tarray = new int[4];
				System.arraycopy(k, 0, tarray, 0, k.length);
				k = tarray;
			}

			int z = v[n], sum = 0;
			// For example, 3 ints give 6 + 17 = 23 rounds.
			int q = 6 + 52 / (n + 1);
			for (int y; q > 0; --q) {
				sum += DELTA;
				int e = sum >>> 2 & 3;

				for (int p = 0; p < n; ++p) {
					y = v[p + 1];
					v[p] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)
							^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
					z = v[p];
				}

				y = v[0];
				v[n] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)
						^ (sum ^ y) + (k[n & 3 ^ e] ^ z);
				z = v[n];
			}
		}

		byte[] result = new byte[v.length << 2];
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) ((v[i >>> 2] >>> ((i & 3) << 3)) & 0xff);
		}

		return result;
	}

	/**
	 * Bytes are packed little-endian. Trailing bytes beyond a multiple of 4 are dropped, so 7
	 * bytes yield one int.
	 */
	public static int[] toIntArray(byte[] data) {
		int[] result = new int[data.length >>> 2];
		for (int i = 0, len = result.length << 2; i < len; i++) {
			result[i >>> 2] |= (0x000000ff & data[i]) << ((i & 3) << 3);
		}
		return result;
	}
}
