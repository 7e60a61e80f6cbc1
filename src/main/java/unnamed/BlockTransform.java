package unnamed;

/**
 * One stage of the bitsliced circuit. The stages work on their shared BitsliceState; the two
 * buffers are part of the signature only.
 */
interface BlockTransform {

    void transform(byte[] input, byte[] output);
}
