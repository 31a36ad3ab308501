/*
 * Decodes TIFF LZW data by reading codes MSB-first, at a width that grows from 9 to 12 bits, and
 * looking them up in a 4096-entry string table. The matching strings are written into a
 * caller-sized output buffer. Code 256 resets the table and 257 ends the data. Decoding also stops
 * when the output is full or a code is invalid. Afterwards, predictor 2 undoes horizontal
 * differencing row by row, using predictor, stride and bytesPerPixel, which must be set before
 * decode is called.
 */
package codec;

import com.lowagie.text.error_messages.MessageLocalization;

/**
 * LZW decoder for TIFF files.
 * Supports the horizontal differencing predictor (predictor 2).
 */
public final class LzwDecoder
{
    /**
     * Indexed by code: entries 0-255 hold single bytes, 256 and 257 stay null, and entries from
     * 258 are built while decoding.
     */
    public byte[][] table;
    public byte[] input, output;
    public int inputPos, outputPos;
    /**
     * Only the low bitCount bits of bitBuffer are pending; higher bits are stale and are masked
     * off in readCode.
     */
    public int bitBuffer, bitCount;
    public int codeSize;
    public int nextCode;

    // Horizontal predictor support
    public int predictor;
    /**
     * Pixels per row; a row spans stride * bytesPerPixel bytes.
     */
    public int stride;
    public int bytesPerPixel;

    // Bit masks indexed by codeSize - 9
    public int[] masks = {511, 1023, 2047, 4095};

    /**
     * Decode LZW compressed data, applying the horizontal predictor when predictor is 2.
     *
     * @param rows Number of rows (needed for predictor 2)
     * @param input Compressed input data
     * @param output Output buffer
     */
    public void decode(int rows, byte[] input, byte[] output)
    {
        int previousCode;
        int currentCode;
        byte[] outString;

        // Input starting with 0x00 0x01 is rejected as TIFF 5.0-style codes; input needs at least
        // two bytes for this check.
        if((input[0] & 0xff) == 0x00 && (input[1] & 0xff) == 0x01)
                throw new UnsupportedOperationException(MessageLocalization.getComposedMessage("tiff.5.0.style.lzw.codes.are.not.supported"));

        initTable();

        this.input=input;
        this.output=output;
        inputPos=0;
        outputPos=0;
        bitBuffer=0;
        bitCount=0;

        // Decode LZW
        previousCode=0;
        // Codes left over after the output is full are never read.
        while((currentCode=readCode())!=257 && outputPos<output.length)
        {
                if(currentCode==256)
                {
                        initTable();
                        // After a clear, the first code is written directly and becomes the
                        // prefix, with no new table entry.
                        previousCode=readCode();
                        if(previousCode==257 || table[previousCode]==null)
                                break;
                        writeBytes(table[previousCode]);
                }
                else
                {
                        // A known code writes its string, then adds the previous string plus that
                        // string's first byte as the next entry.
                        if(currentCode<nextCode)
                        {
                                outString=table[currentCode];
                                if(outString==null)
                                        break;
                                writeBytes(outString);

                                // Once all 4096 slots are used, no entries are added and the width
                                // stays at 12.
                                if(nextCode<table.length)
                                {
                                        outString=table[previousCode];
                                        byte[] newTableString=new byte[outString.length+1];
                                        System.arraycopy(outString, 0, newTableString, 0, outString.length);
                                        newTableString[outString.length]=table[currentCode][0];
                                        table[nextCode++]=newTableString;
                                }

                                // The width grows one entry early: after entry 510 is added,
                                // nextCode is 511 and later codes are read with 10 bits.
                                if(nextCode==511)
                                        codeSize=10;
                                else if(nextCode==1023)
                                        codeSize=11;
                                else if(nextCode==2047)
                                        codeSize=12;
                        }
                        else
                        {
                                // A code equal to nextCode is the previous string followed by its
                                // own first byte; any larger code is invalid and ends decoding.
                                if(currentCode!=nextCode || nextCode>=table.length)
                                        break;
                                outString=table[previousCode];
                                byte[] newTableString=new byte[outString.length+1];
                                System.arraycopy(outString, 0, newTableString, 0, outString.length);
                                newTableString[outString.length]=outString[0];
                                writeBytes(newTableString);

                                table[nextCode++]=newTableString;

                                if(nextCode==511)
                                        codeSize=10;
                                else if(nextCode==1023)
                                        codeSize=11;
                                else if(nextCode==2047)
                                        codeSize=12;
                        }
                        previousCode=currentCode;
                }
        }

        // Apply horizontal differencing predictor (predictor 2)
        // LZW decompresses to delta values; data must be reconstructed via prefix sum.
        if (predictor == 2) {
            for (int y = 0; y < rows; y++) {
                int rowStart = y * stride * bytesPerPixel;
                // First pixel already correct (delta from 0)
                for (int x = bytesPerPixel; x < stride * bytesPerPixel; x++) {
                    // Byte addition wraps modulo 256, and each byte adds the same channel of the
                    // pixel to its left; with 3 bytes per pixel, byte 3 adds byte 0.
                    output[rowStart + x] += output[rowStart + x - bytesPerPixel];
                }
            }
        }
    }

    public int readCode()
    {
        try {
            // Leftover bits are always fewer than 8 after each code, so one byte, or two when
            // fewer than codeSize bits are pending, is enough for codes of up to 12 bits.
            bitBuffer=(bitBuffer<<8)|(input[inputPos++]&0xff);
            bitCount+=8;
            if(bitCount<codeSize)
            {
                bitBuffer=(bitBuffer<<8)|(input[inputPos++]&0xff);
                bitCount+=8;
            }

            // Example: with codeSize 9 and bitCount 16, the shift is 7, mask 511 keeps the top 9
            // pending bits, and bitCount drops to 7.
            int code=(bitBuffer>>(bitCount-codeSize))&masks[codeSize-9];
            bitCount-=codeSize;

            return code;
        } catch (ArrayIndexOutOfBoundsException e) {
            // Incomplete image: LZW data ended without EOD marker. Return EOD.
            return 257;
        }
    }

    public void initTable()
    {
        // A fresh array drops every string built before a clear.
        table=new byte[4096][];

        for(int i=0;i<256;i++)
        {
                table[i]=new byte[1];
                table[i][0]=(byte)i;
        }

        nextCode=258;
        codeSize=9;
    }

    public void writeBytes(byte[] b)
    {
        // Truncating to the remaining space keeps writes inside output, and outputPos reaching
        // output.length ends the decode loop.
        int count=Math.min(b.length, output.length-outputPos);
        System.arraycopy(b, 0, output, outputPos, count);
        outputPos+=count;
    }
}
