/*
 * Learns a 256-color palette from packed three-byte pixels, blue byte first, and then answers
 * nearest-color lookups against it. quantize runs the steps in the order they depend on. learn
 * pulls the entries toward sampled pixels in a 16x fixed-point scale. unbias returns them to
 * 0..255 and stamps each entry with its position. buildIndex sorts the entries by green and fills
 * the green lookup table, and palette emits the colors in stamp order. nearestIndex reads that
 * sorted order and that table, so it gives palette slots only after buildIndex.
 */
package unnamed;

/**
 * Reduces RGB pixel bytes to a 256-color palette with a self-organizing color network.
 */
public class ColorQuantizer {
    /**
     * Neighbour pull rates indexed by distance from the winning entry: a 0..256 falloff times the
     * current learning rate, so index 0 starts at 256 * 1024 = 262144.
     */
    protected int[] attenuation = new int[32];
    /**
     * Maps a green value 0..255 to the sorted-network position where nearestIndex starts
     * searching; filled by buildIndex.
     */
    protected int[] colorIndex = new int[256];
    /**
     * Per-entry win frequency used by contest; starts at 256 and gains 64 each time the entry is
     * the plain nearest.
     */
    protected int[] frequency = new int[256];
    /**
     * Number of bytes of pixels to use, read three per pixel.
     */
    protected int length;
    /**
     * 256 entries of [blue, green, red, stamp]; colors are 16x scaled while learning and 0..255
     * after unbias, and the stamp is set by unbias and moved with its entry by buildIndex.
     */
    protected int[][] network;
    /**
     * Per-entry bias; contest subtracts penalty >> 12 from the distance, so a nearest win costing
     * 65536 adds 16 to that entry's biased distance.
     */
    protected int[] penalty = new int[256];
    protected byte[] pixels;
    protected int alphaDecay;
    /**
     * Learn from one pixel in this many; learn forces it to 1 for inputs under 1509 bytes.
     */
    protected int sampleFactor;

    /**
     * Seeds the entries along the gray diagonal: entry i gets (i << 12) / 256 = 16 * i on each
     * channel, so entry 255 starts at 4080, the scaled form of 255.
     */
    public ColorQuantizer(byte[] pixels, int length, int sampleFactor) {
        this.pixels = pixels;
        this.length = length;
        this.sampleFactor = sampleFactor;
        this.network = new int[256][];
        for (int i = 0; i < 256; i++) {
            this.network[i] = new int[4];
            int[] entry = this.network[i];
            int value = (i << 12) / 256;
            entry[2] = value;
            entry[1] = value;
            entry[0] = value;
            this.frequency[i] = 256;
            this.penalty[i] = 0;
        }
    }

    /**
     * Writes three bytes per color in the entries' channel order, blue first. order inverts the
     * stamps, so slot k holds the entry stamped k, matching the slots nearestIndex returns even
     * though buildIndex reordered the network.
     */
    public byte[] palette() {
        byte[] map = new byte[768];
        int[] order = new int[256];
        for (int i = 0; i < 256; i++) {
            order[this.network[i][3]] = i;
        }
        int pos = 0;
        for (int i = 0; i < 256; i++) {
            int entry = order[i];
            map[pos++] = (byte) this.network[entry][0];
            map[pos++] = (byte) this.network[entry][1];
            map[pos++] = (byte) this.network[entry][2];
        }
        return map;
    }

    /**
     * Selection-sorts by green, swapping whole entries so each keeps its stamp. For green values
     * between two distinct greens the table points at the later entry, and the boundary value gets
     * the midpoint of the two positions. Example: if position 5 is the first with green 10 and
     * earlier entries have green 0, colorIndex[0] = (0 + 5) >> 1 = 2 and colorIndex[1..9] = 5.
     */
    public void buildIndex() {
        int i = 0;
        int previousCol = 0;
        int startPos = 0;
        while (i < 256) {
            int smallVal = this.network[i][1];
            int smallPos = i;
            for (int j = i + 1; j < 256; j++) {
                if (this.network[j][1] < smallVal) {
                    smallVal = this.network[j][1];
                    smallPos = j;
                }
            }
            if (i != smallPos) {
                int temp = this.network[smallPos][0];
                this.network[smallPos][0] = this.network[i][0];
                this.network[i][0] = temp;
                temp = this.network[smallPos][1];
                this.network[smallPos][1] = this.network[i][1];
                this.network[i][1] = temp;
                temp = this.network[smallPos][2];
                this.network[smallPos][2] = this.network[i][2];
                this.network[i][2] = temp;
                temp = this.network[smallPos][3];
                this.network[smallPos][3] = this.network[i][3];
                this.network[i][3] = temp;
            }
            if (smallVal != startPos) {
                this.colorIndex[startPos] = (previousCol + i) >> 1;
                for (int j = startPos + 1; j < smallVal; j++) {
                    this.colorIndex[j] = i;
                }
                startPos = smallVal;
                previousCol = i;
            }
            i++;
        }
        // Green values above the largest green point at position 255; that green itself gets the
        // midpoint between its run's start and 255.
        this.colorIndex[startPos] = (previousCol + 255) >> 1;
        for (int j = startPos + 1; j < 256; j++) {
            this.colorIndex[j] = 255;
        }
    }

    /**
     * Each sample pulls the biased winner alpha/1024 of the way toward it and its neighbours
     * within rad by the attenuation rates. Every delta samples, alpha loses 1/alphaDecay of itself
     * and the radius loses 1/30. Example with alphaDecay 30: alpha goes from 1024 to 990, and
     * scaledRadius from 2048 to 1980, giving rad 1980 >> 6 = 30.
     */
    public void learn() {
        if (this.length < 1509) {
            this.sampleFactor = 1;
        }
        // The learning-rate decay divisor: a sampleFactor of 10 gives 33.
        this.alphaDecay = ((this.sampleFactor - 1) / 3) + 30;
        byte[] source = this.pixels;
        int limit = this.length;
        int samplePixels = this.length / (this.sampleFactor * 3);
        // This gives about 100 decay steps per run. Under 100 samples delta is 0 and the loop
        // raises it to 1, so decay then follows every sample.
        int delta = samplePixels / 100;
        for (int i = 0; i < 32; i++) {
            // Starting rates for radius 32 and alpha 1024, by the same formula used after each
            // decay.
            this.attenuation[i] = (((1024 - (i * i)) * 256) / 1024) * 1024;
        }
        // sampling step: three times a prime that does not divide the length
        int step = this.length < 1509 ? 3 : this.length % 499 != 0 ? 1497 : this.length % 491 != 0 ? 1473 : this.length % 487 != 0 ? 1461 : 1509;
        int pos = 0;
        int rad = 32;
        int scaledRadius = 2048;
        int count = 0;
        int alpha = 1024;
        while (count < samplePixels) {
            // Bytes are read as blue, green, red and scaled by 16 to match the network's
            // fixed-point values.
            int blue = (source[pos + 0] & 255) << 4;
            int green = (source[pos + 1] & 255) << 4;
            int red = (source[pos + 2] & 255) << 4;
            int winner = contest(blue, green, red);
            alterSingle(alpha, winner, blue, green, red);
            if (rad != 0) {
                alterNeighbours(rad, winner, blue, green, red);
            }
            pos += step;
            if (pos >= limit) {
                pos -= this.length;
            }
            count++;
            if (delta == 0) {
                delta = 1;
            }
            if (count % delta == 0) {
                alpha -= alpha / this.alphaDecay;
                scaledRadius -= scaledRadius / 30;
                rad = scaledRadius >> 6;
                // Once rad reaches 1 or less, neighbour updates stop and only the winner moves.
                if (rad <= 1) {
                    rad = 0;
                }
                for (int i = 0; i < rad; i++) {
                    // Rate for distance i is (rad² - i²) / rad² scaled to 0..256, times alpha; at
                    // i = 0 with alpha 1024 this is 262144, the divisor in alterNeighbours.
                    this.attenuation[i] = ((((rad * rad) - (i * i)) * 256) / (rad * rad)) * alpha;
                }
            }
        }
    }

    /**
     * Returns the palette slot of the entry with the smallest sum of absolute channel differences.
     * It starts at colorIndex[green] and walks up and down the green-sorted network together. Each
     * direction stops once its green gap alone reaches the best sum, since no further entry there
     * can beat it. green must be 0..255 because it indexes colorIndex.
     */
    public int nearestIndex(int blue, int green, int red) {
        int up = this.colorIndex[green];
        int best = -1;
        // With channels in 0..255 the largest sum is 765, below 1000, so the first entry examined
        // always becomes a candidate.
        int bestDistance = 1000;
        int down = up - 1;
        while (up < 256 || down >= 0) {
            int distance;
            // distance holds the best found after the upward step, and the downward step compares
            // against it.
            if (up < 256) {
                int[] entry = this.network[up];
                int dist = entry[1] - green;
                if (dist >= bestDistance) {
                    distance = bestDistance;
                    up = 256;
                } else {
                    up++;
                    if (dist < 0) {
                        dist = -dist;
                    }
                    int diff = entry[0] - blue;
                    if (diff < 0) {
                        diff = -diff;
                    }
                    int sum = diff + dist;
                    // Red is only compared when blue plus green alone already beat the best.
                    if (sum < bestDistance) {
                        int redDiff = entry[2] - red;
                        if (redDiff < 0) {
                            redDiff = -redDiff;
                        }
                        distance = sum + redDiff;
                        if (distance < bestDistance) {
                            best = entry[3];
                        } else {
                            distance = bestDistance;
                        }
                    } else {
                        distance = bestDistance;
                    }
                }
            } else {
                distance = bestDistance;
            }
            if (down >= 0) {
                int[] entry = this.network[down];
                int dist = green - entry[1];
                if (dist >= distance) {
                    down = -1;
                    bestDistance = distance;
                    continue;
                }
                down--;
                if (dist < 0) {
                    dist = -dist;
                }
                int diff = entry[0] - blue;
                if (diff < 0) {
                    diff = -diff;
                }
                int sum = diff + dist;
                if (sum < distance) {
                    int redDiff = entry[2] - red;
                    if (redDiff < 0) {
                        redDiff = -redDiff;
                    }
                    bestDistance = redDiff + sum;
                    if (bestDistance < distance) {
                        best = entry[3];
                        continue;
                    }
                }
            }
            bestDistance = distance;
        }
        return best;
    }

    public byte[] quantize() {
        learn();
        unbias();
        buildIndex();
        return palette();
    }

    /**
     * Drops the 16x scale (4080 >> 4 = 255) and stamps each entry with its current position, which
     * becomes its palette slot.
     */
    public void unbias() {
        for (int i = 0; i < 256; i++) {
            int[] entry = this.network[i];
            entry[0] = entry[0] >> 4;
            entry[1] = entry[1] >> 4;
            entry[2] = entry[2] >> 4;
            this.network[i][3] = i;
        }
    }

    /**
     * Moves entries index±1 through index±(rad-1) toward the sample, both sides together, using
     * attenuation[1], [2], and so on, so the pull falls with distance. low and high are exclusive
     * bounds clamped to the network ends. Dividing by 262144 = 256 * 1024 removes the falloff and
     * alpha scales.
     */
    protected void alterNeighbours(int rad, int index, int blue, int green, int red) {
        int low = index - rad;
        if (low < -1) {
            low = -1;
        }
        int high = rad + index;
        if (high > 256) {
            high = 256;
        }
        int step = 1;
        int down = index - 1;
        int up = index + 1;
        while (true) {
            if (up < high || down > low) {
                int amount = this.attenuation[step++];
                if (up < high) {
                    int[] entry = this.network[up];
                    try {
                        entry[0] = entry[0] - (((entry[0] - blue) * amount) / 262144);
                        entry[1] = entry[1] - (((entry[1] - green) * amount) / 262144);
                        entry[2] = entry[2] - (((entry[2] - red) * amount) / 262144);
                    } catch (Exception e) {
                    }
                    up++;
                }
                if (down > low) {
                    int[] entry = this.network[down];
                    try {
                        entry[0] = entry[0] - (((entry[0] - blue) * amount) / 262144);
                        entry[1] = entry[1] - (((entry[1] - green) * amount) / 262144);
                        entry[2] = entry[2] - ((amount * (entry[2] - red)) / 262144);
                    } catch (Exception e2) {
                    }
                    down--;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Moves the entry alpha/1024 of the way to the sample; at the starting alpha of 1024 it lands
     * exactly on it.
     */
    protected void alterSingle(int alpha, int index, int blue, int green, int red) {
        int[] entry = this.network[index];
        entry[0] = entry[0] - (((entry[0] - blue) * alpha) / 1024);
        entry[1] = entry[1] - (((entry[1] - green) * alpha) / 1024);
        entry[2] = entry[2] - (((entry[2] - red) * alpha) / 1024);
    }

    /**
     * Finds two winners in one pass: bestPos is nearest by plain distance, and bestBiasPos is
     * nearest after subtracting penalty >> 12. Each entry's frequency loses 1/1024 of itself into
     * its penalty; below 1024 that share is 0, so the starting 256 moves nothing. The plain
     * nearest then gains 64 frequency and loses 65536 penalty, making repeat winners less likely
     * to be chosen. learn moves the biased winner.
     */
    protected int contest(int blue, int green, int red) {
        int bestBiasDistance = Integer.MAX_VALUE;
        int bestBiasPos = -1;
        int bestDistance = Integer.MAX_VALUE;
        int bestPos = -1;
        for (int i = 0; i < 256; i++) {
            int distance = (Math.abs(this.network[i][0] - blue) + Math.abs(this.network[i][1] - green)) + Math.abs(this.network[i][2] - red);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestPos = i;
            }
            int biasDistance = distance - (this.penalty[i] >> 12);
            if (biasDistance < bestBiasDistance) {
                bestBiasPos = i;
            } else {
                biasDistance = bestBiasDistance;
            }
            int betaFreq = this.frequency[i] >> 10;
            this.frequency[i] -= betaFreq;
            this.penalty[i] += betaFreq << 10;
            bestBiasDistance = biasDistance;
        }
        this.frequency[bestPos] += 64;
        this.penalty[bestPos] -= 65536;
        return bestBiasPos;
    }
}
