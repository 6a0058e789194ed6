/*
 * Encodes one step of the message in ASCII mode. It packs two digits into a single codeword,
 * writes one character as one or two codewords, or writes a switch codeword when the look-ahead
 * picks another mode. Each call consumes two characters, one character, or none in the case of a
 * switch, and moves context.pos to match; the caller keeps calling with the updated context.
 */
package o;

final class AsciiEncoder implements CodewordEncoder {
    /**
     * Mode 0 is what the look-ahead result is compared with to decide whether to stay in this
     * encoder.
     */
    public static int getAsciiMode() {
        return 0;
    }

    @Override
    public void encode(EncodingContext context) {
        // The pair path below is used only when at least two digits follow.
        if (EncoderUtils.countConsecutiveDigits(context.getMessage(), context.pos) < 2) {
            int i = context.getCurrentChar();
            int newMode = EncoderUtils.lookAheadTest(context.getMessage(), context.pos, getAsciiMode());
            // A mode switch writes one codeword and does not advance pos, so the next encoder
            // starts at the same character.
            if (newMode != getAsciiMode()) {
                if (newMode == 1) {
                    context.writeCodeword((char) 230);
                    context.signalEncoderChange(1);
                    return;
                } else if (newMode == 2) {
                    context.writeCodeword((char) 239);
                    context.signalEncoderChange(2);
                    return;
                } else if (newMode == 3) {
                    context.writeCodeword((char) 238);
                    context.signalEncoderChange(3);
                    return;
                } else if (newMode == 4) {
                    context.writeCodeword((char) 240);
                    context.signalEncoderChange(4);
                    return;
                } else if (newMode == 5) {
                    context.writeCodeword((char) 231);
                    context.signalEncoderChange(5);
                    return;
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Illegal mode: ");
                    stringBuilder.append(newMode);
                    throw new IllegalStateException(stringBuilder.toString());
                }
            } else if (EncoderUtils.isExtendedAscii((char) i)) {
                // A high character takes two codewords: 235, then the value minus 127. Example:
                // 200 gives 235 and 73.
                context.writeCodeword((char) 235);
                context.writeCodeword((char) ((i - 128) + 1));
                context.pos++;
                return;
            } else {
                // A plain character is written as its code plus one. Example: 'A' (65) gives 66.
                context.writeCodeword((char) (i + 1));
                context.pos++;
                return;
            }
        }
        // Two consecutive digits are packed into a single codeword.
        context.writeCodeword(encodeDigitPair(context.getMessage().charAt(context.pos), context.getMessage().charAt(context.pos + 1)));
        context.pos += 2;
    }

    /**
     * Example: '4' and '7' give 4*10 + 7 + 130 = 177. Any non-digit throws
     * IllegalArgumentException.
     */
    private static char encodeDigitPair(char c, char c2) {
        char c3 = (char) 130;
        if (EncoderUtils.isDigit(c) && EncoderUtils.isDigit(c2)) {
            return (char) ((((c - '0') * 10) + (c2 - '0')) + c3);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("not digits: ");
        stringBuilder.append(c);
        stringBuilder.append(c2);
        throw new IllegalArgumentException(stringBuilder.toString());
    }
}
