/*
 * Decodes the entropy-coded data of a JPEG image into blocks of DCT coefficients. The constructor
 * walks the marker segments and loads the frame header, Huffman tables, quantization tables and
 * restart interval into fields. It stops right after the start-of-scan marker, and a decode method
 * then reads the scan header and coefficient data from that same stream position. Entropy decoding
 * runs through readBit, decodeSymbol and decodeBlock, which share state through fields (bitBuffer,
 * tableSelector, coefficients) rather than parameters, so tableSelector must be set before each
 * symbol is read. The three decode methods that take a dct array close the input when they finish,
 * so one decoder object serves a single decode.
 */
package jpeg;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Date;

public class JpegDecoder {
	private static final int MARKER_APP15 = 239;

	private static final int MARKER_APP14 = 238;

	private static final int MARKER_APP13 = 237;

	private static final int MARKER_APP12 = 236;

	private static final int MARKER_APP11 = 235;

	private static final int MARKER_APP10 = 234;

	private static final int MARKER_APP9 = 233;

	private static final int MARKER_APP8 = 232;

	private static final int MARKER_APP7 = 231;

	private static final int MARKER_APP6 = 230;

	private static final int MARKER_APP5 = 229;

	private static final int MARKER_APP4 = 228;

	private static final int MARKER_APP3 = 227;

	private static final int MARKER_APP2 = 226;

	private static final int MARKER_APP1 = 225;

	private static final int MARKER_APP0 = 224;

	private static final int MARKER_DRI = 221;

	private static final int MARKER_DNL = 220;

	private static final int MARKER_EOI = 217;

	/**
	 * Maps the k-th coefficient in zigzag order to its {row, column} in the 8x8 block; entry 2 is
	 * {1,0}, so the third coefficient read lands one row down in column 0.
	 */
	private static byte zigzagCoordinates[][] = {{0,0},{0,1},{1,0},{2,0},{1,1},
			{0,2},{0,3},{1,2},
			{2,1},{3,0},{4,0},{3,1},
			{2,2},{1,3},{0,4},{0,5},
			{1,4},{2,3},{3,2},{4,1},
			{5,0},{6,0},{5,1},{4,2},
			{3,3},{2,4},{1,5},{0,6},
			{0,7},{1,6},{2,5},{3,4},
			{4,3},{5,2},{6,1},{7,0},
			{7,1},{6,2},{5,3},{4,4},
			{3,5},{2,6},{1,7},{2,7},
			{3,6},{4,5},{5,4},{6,3},
			{7,2},{7,3},{6,4},{5,5},
			{4,6},{3,7},{4,7},{5,6},
			{6,5},{7,4},{7,5},{6,6},
			{5,7},{6,7},{7,6},{7,7}};

	private static byte zigzagIndices[] = {0, 1, 5, 6, 14, 15, 27, 28, 2, 4, 7, 13,
			16, 26, 29, 42, 3, 8, 12, 17, 25, 30, 41,
			43, 9, 11, 18, 24, 31, 40, 44, 53, 10, 19, 23,
			32, 39, 45, 52, 54, 20, 22, 33, 38, 46, 51, 55,
			60, 21, 34, 37, 47, 50, 56, 59, 61, 35, 36, 48,
			49, 57, 58, 62, 63};

	// 4 Tables for huffman decoding (2 DC, 2 AC)
	private final int[][] huffmanSymbols = new int[4][];

	/**
	 * Per slot and code length, the position in the slot's symbol array of the first symbol of
	 * that length; decodeSymbol adds the code's offset from the smallest code of the same length.
	 */
	private final int[][] huffmanValuePointers = new int[4][];

	/**
	 * Largest code of each bit length per slot; decodeSymbol keeps reading bits while the code so
	 * far is above this value.
	 */
	private final int[][] huffmanMaxCodes = new int[4][];

	/**
	 * Smallest code of each bit length per slot, subtracted to turn a code into an offset within
	 * its length group.
	 */
	private final int[][] huffmanMinCodes = new int[4][];

	/**
	 * The current block's 64 coefficients in zigzag order: index 0 is the DC value set by the
	 * caller, and 1 to 63 are filled by decodeBlock.
	 */
	private final int[] coefficients = new int[64];

	// number of MCUs between restart markers
	private int numberOfLines;

	
	//max 4 quantization tables with 64 values each
	private final int[][] quantTables = (int[][]) Array.newInstance(int.class, new int[]{4, 64});

	//number of components in the scan
	private int scanComponentCount;
	
	//spectral selection and successive approximation from the scan header
	private int spectralStart;

	private int spectralEnd;

	private int successiveHigh;

	private int successiveLow;

	/**
	 * Byte being consumed by readBit; it shifts left after every bit, so bit 7 always holds the
	 * next bit.
	 */
	private int bitBuffer;

	/**
	 * Bits still unread in bitBuffer; setting it to 0 at a restart marker discards the padding
	 * bits of the last data byte.
	 */
	private int bitsRemaining;

	/**
	 * DC predictor for the baseline methods: each block's DC is this value plus the decoded
	 * difference, and it resets to 0 at each restart.
	 */
	private int previousDc;

	//huffman
	HuffmanTable huffmanTable0;

	HuffmanTable huffmanTable1;

	HuffmanTable huffmanTable2;

	HuffmanTable huffmanTable3;

	Date lastModified;
	private int loopIndex;

	private int scanLength;
	private int blockIndex;
	private final int dataLength;
	private int frameLength;
	private int tableSegmentLength;
	DataInputStream input;
	private int tableClass;
	private int tableId;
	private int quantLength;
	private int quantPrecision;
	private int quantTableNumber;
	private int width;
	private int height;
	private int precision;
	
	private int componentCount;
	private int[] componentIds;
	
	private int[] horizontalSampling;
	private int[] verticalSampling;
	
	private int[] quantTableIds;
	
	private int zigzagIndex;
	/**
	 * Slot (0 to 3) that decodeSymbol reads from; even slots hold DC tables and odd slots AC
	 * tables, as loaded by readHuffmanTables.
	 */
	private int tableSelector;
	private int coefficientBits;
	private int coefficientSize;
	private int huffmanSymbol;
	private int runLength;
	private int huffmanValueIndex;
	private int[] scratchIntsA;
	private int[] scratchIntsB;
	private int[] scratchIntsC;
	private int scratchIntD;
	private int scratchIntE;
	private int scratchIntF;
	private int scratchIntG;
	private int scratchIntH;
	private int scratchIntI;
	private int scratchIntJ;

	/**
	 * Destination for the chroma blocks of each MCU in decodeProgressiveInterleaved, indexed by
	 * MCU number; it must be set through the setter before that call.
	 */
	private int[][][] firstComponentBlocks;
	private int[][][] secondComponentBlocks;

	/**
	 * 
	 * Reads the marker segments up to the start of scan
	 * 
	 * @param imageData
	 *            the JPEG data to decode
	 */
	public JpegDecoder(byte[] imageData)
	{
		int markerCode = 0;

		boolean shouldRead = true;

		dataLength = (short) imageData.length;
		input = new DataInputStream(new ByteArrayInputStream(imageData));

		while(shouldRead && bytesAvailable() > 0)
		{
			// Bytes other than 0xFF are skipped one at a time so that scanning resynchronises on
			// the next marker prefix; the byte after 0xFF is the marker code.
			if(0xff == readUByte())
			{
				markerCode = readUByte();
			}
			else
			{
				continue;
			}

			// Marker codes without a case are passed over, and the search for 0xFF resumes with
			// the next byte.
			switch(markerCode)
			{
			case MARKER_APP0:
			case MARKER_APP1:
			case MARKER_APP2:
			case MARKER_APP3:
			case MARKER_APP4:
			case MARKER_APP5:
			case MARKER_APP6:
			case MARKER_APP7:
			case MARKER_APP8:
			case MARKER_APP9:
			case MARKER_APP10:
			case MARKER_APP11:
			case MARKER_APP12:
			case MARKER_APP13:
			case MARKER_APP14:
			case MARKER_APP15:
				skipSegment();
				break;

			case 0xC0:
				readFrameHeader();
				break;
			case 0xC4:
				readHuffmanTables();
				break;
			case 0xDB:
				readQuantTables();
				break;
			case 0xDD:
				readNumberOfLines();
				break;
			// Stopping here leaves the stream at the scan header's length field, which every
			// decode method reads first.
			case 0xDA:
				shouldRead = false;
				break;
			case MARKER_EOI:
				shouldRead = false;
			}
		}
	}

	/**
	 * ByteArrayInputStream reports the bytes not yet read, so this is the remaining length of the
	 * image data; 0 is returned if the call fails.
	 */
	private int bytesAvailable()
	{
		int result = 0;

		try
		{
			result = input.available();
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}

		return result;
	}

	private void closeInput()
	{
		try
		{
			input.close();
		}
		catch(IOException ioe)
		{}
	}

	/**
	 * Decodes a scan into one flat array that holds, for each block, its 64 coefficients in zigzag
	 * order without dequantization. Blocks appear in stream order: per MCU, each scan component's
	 * H times V blocks in turn. Decoding ends at an EOI reached through a restart marker, or when
	 * two or fewer bytes remain.
	 */
	public int[] decodeImage()
	{
		int previousDCs[] = new int[componentCount];
		for(int i=0;i<componentCount;i++)
		{
			previousDCs[i]=0;
		}
		bitsRemaining=0;
		scanLength = readUShort();

		scanComponentCount = readUByte();
		int[] scanComponentIDs = new int[scanComponentCount];
		int[] acHuffmanTableIDs=new int[scanComponentCount];
		
		int[] dcHuffmanTableIDs=new int[scanComponentCount];
		loopIndex=0;
		while(loopIndex<scanComponentCount)
		{
			scanComponentIDs[loopIndex]=readUByte();
			int huffmanID=readUByte();
			dcHuffmanTableIDs[loopIndex]=huffmanID&0xF;
			acHuffmanTableIDs[loopIndex]=huffmanID>>4;
			loopIndex++;
			
		}
		
		spectralStart = readUByte();

		spectralEnd = readUByte();

		successiveHigh = readUByte(); // contains high and low nibble

		successiveLow = successiveHigh & 0xf;

		successiveHigh = successiveHigh >> 4;
		
		// every block takes at least two bits of scan data
		long capacity = Math.min((long) countBlocks() * 128, ((long) bytesAvailable() * 4 + 64) * 64);
		// Capacity in ints is the smaller of twice the frame's block count and four blocks per
		// remaining byte plus 64. For example, 100 remaining bytes give (400 + 64) * 64 = 29696.
		// The bound lets the check before each copy stop an oversized stream with an exception
		// instead of writing past ret.
		int ret[] = new int[(int) Math.max(capacity, 0)];
		int newBlockCounter=0;
		int decodedBlockCounter=0;
		
		while(true)
		{
		for(int currentComponent=0;currentComponent<scanComponentCount;currentComponent++)
		{	
			blockIndex=0;
		while(blockIndex<horizontalSampling[currentComponent]*verticalSampling[currentComponent])
		{
		
			// The DC-difference symbol reads slot acHuffmanTableIDs times 2, so a high nibble of 0
			// or 1 picks slot 0 or 2; the AC symbols then read slot dcHuffmanTableIDs times 2 plus
			// 1, which is slot 1 or 3.
			tableSelector=acHuffmanTableIDs[currentComponent]*2;
			huffmanSymbol=decodeSymbol();
			coefficientBits=readBits(huffmanSymbol);
			// The symbol is the bit count of the DC difference, and the difference is added to the
			// previous DC of the same scan component position.
			coefficients[0]=previousDCs[currentComponent]+extendSign(coefficientBits, huffmanSymbol);
			previousDCs[currentComponent]=coefficients[0];
			
			tableSelector=(dcHuffmanTableIDs[currentComponent]*2)+1;
			
			
			decodeBlock();
			if(newBlockCounter + 64 > ret.length)
			{
				throw new IllegalStateException("scan data exceeds frame size");
			}
			loopIndex=0;
			while(loopIndex<64)
			{
				ret[newBlockCounter]=coefficients[loopIndex];
				loopIndex++;
				newBlockCounter++;
				
			}
			blockIndex++;
		}
		
		}
		
		// Counts MCUs, not blocks: it advances once per pass over all scan components.
		decodedBlockCounter++;
		
		
		// a restart marker follows every numberOfLines MCUs
		if(decodedBlockCounter==numberOfLines)
		{
			
			decodedBlockCounter=0;
			// Drops leftover padding bits, because entropy data resumes byte-aligned after the
			// marker.
			bitsRemaining=0;
			for(int i=0;i<componentCount;i++)
			{
				previousDCs[i]=0;
			}
			// The first byte is the marker's 0xFF prefix; the second is an RST code or EOI.
			readUByte();
			int marker=readUByte();
			
			if(marker==MARKER_EOI)
			{
				break;
				
			}
		}
		
		// With more than two bytes left, decoding continues. Exactly two bytes must be the EOI
		// marker. Fewer means the data ended without one, and the blocks decoded so far are still
		// returned.
		if(bytesAvailable()>2)
		{
			continue;
		}
		else if(bytesAvailable()==2)
		{
			readUByte();
			if(readUByte()!=MARKER_EOI)
			{
				System.out.println("file does not end with EOI");
				break;
			}
			
			break;
		}
		else
		{
			if(bytesAvailable()>0)
			{
				System.out.println(Integer.toHexString(readUByte()));
			}
			
			System.out.println("file does not end with EOI");
			break;
		}
		
		
		}
		
		// Trims the result to the ints actually written, which is always a multiple of 64.
		int[] ret1 = new int[newBlockCounter];
		
		System.arraycopy(ret, 0, ret1, 0, newBlockCounter);
		
		return ret1;
	}
	
	
	
	
	
	
	/**
	 * Decodes one Huffman symbol from slot tableSelector by reading bits most significant first.
	 * It extends the code one bit at a time until the code is no longer above the largest code of
	 * its length. The symbol index is valuePointers[length] + code - minCodes[length]. For
	 * example, if length-3 codes start at 010 with value pointer 2, code 011 maps to index 3.
	 * Running past the arrays throws IllegalStateException.
	 */
	private int decodeSymbol()
	{
		int tempCode = 0;
		int codeLength = 1;

		int[] maxCodes = huffmanMaxCodes[tableSelector];
		int[] valuePointers = huffmanValuePointers[tableSelector];
		int[] minCodes = huffmanMinCodes[tableSelector];
		int[] symbols = huffmanSymbols[tableSelector];

		tempCode = readBit();
		// codeLength starts at 1, so the code arrays are indexed by bit length.
		while(codeLength < maxCodes.length && tempCode > maxCodes[codeLength])
		{
			codeLength++;
			tempCode = tempCode << 1;
			tempCode += readBit();
		}

		if(codeLength >= maxCodes.length || codeLength >= valuePointers.length || codeLength >= minCodes.length)
		{
			throw new IllegalStateException("invalid huffman code");
		}

		huffmanValueIndex = valuePointers[codeLength];
		huffmanValueIndex += tempCode;
		huffmanValueIndex -= minCodes[codeLength];

		if(huffmanValueIndex < 0 || huffmanValueIndex >= symbols.length)
		{
			throw new IllegalStateException("invalid huffman code");
		}

		return symbols[huffmanValueIndex];
	}

	/**
	 * Fills coefficients 1 to 63 from AC symbols. Each symbol's high nibble is a run of zero
	 * positions to skip, and its low nibble is the bit size of the next nonzero value; symbol
	 * 0x32, for instance, skips three positions and reads a 2-bit value. A zero size with run 15
	 * (0xF0) skips 16 zeros, and any other zero-size symbol ends the block.
	 */
	private void decodeBlock()
	{
		zigzagIndex=1;
		loopIndex=1;
		// Clears the AC positions first, because positions passed over by runs or after the end of
		// the block are never written.
		while(loopIndex<64)
		{
			
			coefficients[loopIndex]=0;
			loopIndex++;
			
		}
		while(true)
		{
		huffmanSymbol=decodeSymbol();
		coefficientSize=huffmanSymbol%16;
		runLength=huffmanSymbol>>4;
		if(coefficientSize==0)
		{
			if(runLength==15)
			{
				zigzagIndex+=16;
				if(zigzagIndex>63)
				{
					throw new IllegalStateException("coefficient index out of range");
				}
							
			}
			else
			{
				return;
				
			}
		}
		else
		{
			zigzagIndex=zigzagIndex+runLength;
			if(zigzagIndex>63)
			{
				throw new IllegalStateException("coefficient index out of range");
			}
			decodeCoefficient(zigzagIndex);
			// Position 63 is the last coefficient, so the block ends there without an end-of-block
			// symbol.
			if(zigzagIndex==63)
			{
				return;
				
			}
			else
			{
				zigzagIndex++;
				continue;
				
			}
		}
		}
		
		
			
		
	}
	
	
	/**
	 * Reads coefficientSize raw bits for the given zigzag position and maps them to a signed
	 * value; decodeBlock sets coefficientSize just before this call.
	 */
	private void decodeCoefficient(int coeffPosition)
	{
		coefficients[coeffPosition]=readBits(coefficientSize);
		coefficients[coeffPosition]=extendSign(coefficients[coeffPosition], coefficientSize);
		
	}
	
	

	/**
	 * Reads every table in a DHT segment; each table's first byte holds the class (0 DC, 1 AC) in
	 * its high nibble and the id in its low nibble. Id 0 fills slot 0 (DC) or 1 (AC), and any
	 * other id fills slot 2 or 3. Parsing of the table body is left to HuffmanTable, whose
	 * getLength is subtracted from the remaining segment length until none is left.
	 */
	private void readHuffmanTables()
	{
		tableSegmentLength = readUShort();

		while(tableSegmentLength > 0)
		{

			tableClass = readUByte();
			tableId = (tableClass & 0xf);
			tableClass = tableClass >> 4;
			if(tableId == 0)
			{
				if(tableClass == 0)
				{
					huffmanTable0 = new HuffmanTable(input, tableSegmentLength);
					tableSegmentLength -= huffmanTable0.getLength();

					huffmanSymbols[0] = huffmanTable0.getSymbols();

					huffmanValuePointers[0] = huffmanTable0.getValuePointers();

					huffmanMaxCodes[0] = huffmanTable0.getMaxCodes();

					huffmanMinCodes[0] = huffmanTable0.getMinCodes();

					huffmanTable0 = null;
					System.gc();
				}
				else
				{
					huffmanTable1 = new HuffmanTable(input, tableSegmentLength);
					tableSegmentLength -= huffmanTable1.getLength();

					huffmanSymbols[1] = huffmanTable1.getSymbols();

					huffmanValuePointers[1] = huffmanTable1.getValuePointers();

					huffmanMaxCodes[1] = huffmanTable1.getMaxCodes();

					huffmanMinCodes[1] = huffmanTable1.getMinCodes();

					huffmanTable1 = null;
					System.gc();
				}
			}
			else
			{

				if(tableClass == 0)
				{
					huffmanTable2 = new HuffmanTable(input, tableSegmentLength);
					tableSegmentLength -= huffmanTable2.getLength();

					huffmanSymbols[2] = huffmanTable2.getSymbols();

					huffmanValuePointers[2] = huffmanTable2.getValuePointers();

					huffmanMaxCodes[2] = huffmanTable2.getMaxCodes();

					huffmanMinCodes[2] = huffmanTable2.getMinCodes();

					huffmanTable2 = null;
					System.gc();
				}
				else
				{
					huffmanTable3 = new HuffmanTable(input, tableSegmentLength);
					tableSegmentLength -= huffmanTable3.getLength();

					huffmanSymbols[3] = huffmanTable3.getSymbols();

					huffmanValuePointers[3] = huffmanTable3.getValuePointers();

					huffmanMaxCodes[3] = huffmanTable3.getMaxCodes();

					huffmanMinCodes[3] = huffmanTable3.getMinCodes();

					huffmanTable3 = null;
					System.gc();
				}

			}
		}
	}
	
	

	/**
	 * Reads every table in a DQT segment. After the 2-byte length, each table is one byte of
	 * precision and id nibbles followed by 64 one-byte entries, 65 bytes in all. Entries stay in
	 * the zigzag order they arrive in, so the decode methods multiply coefficient k by entry k
	 * before placing it with zigzagCoordinates.
	 */
	private void readQuantTables()
	{
		quantLength = readUShort() - 2;

		while(quantLength > 0)
		{
		quantPrecision = readUByte();

		quantTableNumber = ((quantPrecision & 0xf));
		quantPrecision = (quantPrecision >> 4);
		quantLength -= 65;

		switch(quantTableNumber)
		{
		case 0:
			loopIndex = 0;
			while(loopIndex < 64)
			{
				quantTables[0][loopIndex] = readUByte();
				loopIndex++;
			}
			break;
		case 1:
			loopIndex = 0;
			while(loopIndex < 64)
			{
				quantTables[1][loopIndex] = readUByte();
				loopIndex++;
			}
			break;
		case 2:
			loopIndex = 0;
			while(loopIndex < 64)
			{
				quantTables[2][loopIndex] = readUByte();
				loopIndex++;
			}
			break;
		case 3:
			loopIndex = 0;
			while(loopIndex < 64)
			{
				quantTables[3][loopIndex] = readUByte();
				loopIndex++;
			}
			break;
		default:
			break;
		}
		}
	}
	
	
	/**
	 * Reads a DRI segment: the length field first, then the restart interval in MCUs.
	 */
	private void readNumberOfLines()
	{
		readUShort(); // should be 4
		numberOfLines=readUShort();
	}
	
	/**
	 * Turns the raw bits of a size-n value into a signed value; a leading 0 bit marks a negative
	 * number, which equals coeffBits - 2^n + 1. For example, with n = 3 the bits 010 (2) are below
	 * 4, giving 2 - 8 + 1 = -5, while the bits 101 stay 5. Shift binds looser than subtraction, so
	 * the test is against 1 << (n - 1). For n = 0 the shift count -1 is masked to 31 and gives
	 * Integer.MIN_VALUE, so a zero input returns 0.
	 */
	private int extendSign(int coeffBits, int tableIndex)
	{
		if(coeffBits<1<<tableIndex-1)
		{
			return coeffBits+(-1<<tableIndex)+1;
			
		}
		else
		{
			return coeffBits;
		}
		
		
		
	}
	
	

	/**
	 * Counts the 8x8 blocks in the frame, rounding the dimensions up. One component uses 8x8 MCUs,
	 * while three components count 16x16 MCUs of six blocks each. For example, 100x50 gives 13 * 7
	 * = 91 blocks for one component and 7 * 4 * 6 = 168 for three. Any other component count
	 * prints a message and returns 0.
	 */
	public int countBlocks()
	{
		switch(componentCount)
		{
		case 1:
			return ((width + 7) / 8) * ((height + 7) / 8);
		case 3:
			int nfCounter = ((width + 15) / 16) * ((height + 15) / 16);
			return nfCounter * 6;
			
		
			
		default:
			System.out.println("Nf weder 1 noch 3");
			break;
		}
		return 0;
	}

	/**
	 * Reading past the end of the data throws IllegalStateException, which ends any decode in
	 * progress.
	 */
	public int readUByte()
	{
		int ret = 0;
		try
		{
			ret = input.readUnsignedByte();
		}
		catch(IOException ioe)
		{
			throw new IllegalStateException("unexpected end of image data", ioe);
		}
		return ret;
	}

	/* 
	 * used for frame header 
	 */
	public int getComponentCount()
	{
		return componentCount;
	}

	/* 
	 * used for frame header 
	 */
	public int readUShort()
	{
		int ret = 0;
		try
		{
			// Big-endian: the first byte is the high byte, and XOR with the shifted high byte acts
			// as OR because the bits do not overlap. On failure the error is printed and the value
			// read so far is returned.
			ret = input.readUnsignedByte() << 8;
			ret = input.readUnsignedByte() ^ ret;
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
		return ret;
	}

	/* 
	 * used for frame header, must return 8 here  in baseline
	 */
	public int getPrecision()
	{

		return precision;
	}

	/* 
	 * used for frame header
	 */
	public int getWidth()
	{
		return width;
	}

	/* 
	 * used for frame header
	 */
	public int getHeight()
	{
		return height;
	}

	/**
	 * Decodes a scan that carries a single component spec, dequantizing each block with table 0
	 * and writing it in row/column order to dct[block][row][col]. The block count is countBlocks()
	 * for one component and countBlocks() / 6, the MCU count, otherwise; dct must hold that many
	 * 8x8 blocks.
	 */
	public void decodeBaseline(int[][][] dct)
	{
		int expectedSamples = width * height;

		int block[][] = new int[8][8];

		scanLength = readUShort();

		scanComponentCount = readUByte();


		// Skips the scan's component selector; only the table byte that follows is used.
		readUByte();


		int tmp = readUByte();

		int dcID = tmp & 0xf;
		int acID = tmp >> 4;

		spectralStart = readUByte();

		spectralEnd = readUByte();

		successiveHigh = readUByte(); // contains high and low nibble

		successiveLow = successiveHigh & 0xf;

		successiveHigh = successiveHigh >> 4;

		int expectedBlocks = componentCount == 1 ? countBlocks() : countBlocks() / 6;

		blockIndex = 0;

		while(blockIndex < expectedBlocks)
		{

			// The high nibble of the table byte, held in acID, picks the DC slot 0 or 2; the low
			// nibble, held in dcID, then picks the AC slot 1 or 3.
			if(acID == 0)
			{
				tableSelector=0;

			}
			else
			{
				tableSelector=2;
			}

			huffmanSymbol = decodeSymbol();

			coefficientBits = readBits(huffmanSymbol);

			coefficients[0] = previousDc+extendSign(coefficientBits, huffmanSymbol);
			previousDc=coefficients[0]; 
			
			if(dcID == 0)
			{
				tableSelector = 1;
			}
			else
			{
				tableSelector=3;
			}
			decodeBlock();
			loopIndex=0;

				while(loopIndex < 64)
				{
					block[zigzagCoordinates[loopIndex][0]][zigzagCoordinates[loopIndex][1]]=coefficients[loopIndex]*quantTables[0][loopIndex];
					
					loopIndex++;
					
				}
			for(int x = 0;x<8;x++)
			{
				for(int y=0;y<8;y++)
				{
					dct[blockIndex][x][y]=block[x][y];
				}
			}

				blockIndex++;
			
			// a restart marker follows every numberOfLines MCUs
			if(numberOfLines > 0 && blockIndex % numberOfLines == 0 && blockIndex < expectedBlocks)
			{
				// When more blocks remain after every numberOfLines blocks, the buffered bits and
				// DC predictor are reset and the two marker bytes are skipped; a numberOfLines of
				// 0 (no DRI segment) turns this off.
				bitsRemaining = 0;
				previousDc = 0;
				readUByte();
				readUByte();
			}
		} //while blockindex < expectedblocks

		closeInput();
	} //end decodebaseline


	private int readBit()
	{
		if(bitsRemaining == 0)
		{

			bitsRemaining = 8;
			bitBuffer = readUByte();
			if(0xff == bitBuffer)
			{
				readUByte();
			}

		}

		int ret = ((bitBuffer & 0x80) >> 7);

		bitsRemaining--;
		bitBuffer = bitBuffer << 1;

		return ret;
	}


	
	
	/**
	 * Runs the same scan decoding as decodeBaseline but stores coefficients without
	 * dequantization, printing each block's index as it is decoded.
	 */
	public void decodeBaselineLogged(int[][][] dct)
	{
		int block[][] = new int[8][8];

		scanLength = readUShort();

		scanComponentCount = readUByte();


		readUByte();


		int tmp = readUByte();

		int dcID = tmp & 0xf;
		int acID = tmp >> 4;

		spectralStart = readUByte();

		spectralEnd = readUByte();

		successiveHigh = readUByte(); // contains high and low nibble

		successiveLow = successiveHigh & 0xf;

		successiveHigh = successiveHigh >> 4;

		int expectedBlocks = componentCount == 1 ? countBlocks() : countBlocks() / 6;

		blockIndex = 0;

		while(blockIndex < expectedBlocks)
		{

			if(acID == 0)
			{
				tableSelector=0;

			}
			else
			{
				tableSelector=2;
			}

			huffmanSymbol = decodeSymbol();

			coefficientBits = readBits(huffmanSymbol);

			coefficients[0] = previousDc+extendSign(coefficientBits, huffmanSymbol);
			
			previousDc=coefficients[0]; 
			
			if(dcID == 0)
			{
				tableSelector = 1;
			}
			else
			{
				tableSelector=3;
			}
			decodeBlock();
			loopIndex=0;

				while(loopIndex < 64)
				{
					block[zigzagCoordinates[loopIndex][0]][zigzagCoordinates[loopIndex][1]]=coefficients[loopIndex];
					
					loopIndex++;
					
				}
			
			 System.out.print(blockIndex+" ");
			for(int x = 0;x<8;x++)
			{
				for(int y=0;y<8;y++)
				{
					dct[blockIndex][x][y]=block[x][y];
				}
			}

				blockIndex++;
			
			// a restart marker follows every numberOfLines MCUs
			if(numberOfLines > 0 && blockIndex % numberOfLines == 0 && blockIndex < expectedBlocks)
			{
				bitsRemaining = 0;
				previousDc = 0;
				readUByte();
				readUByte();
			}
		} //while blockindex < expectedblocks

		closeInput();
	} //end decodeBaselineLogged
	
	
	
	
	/**
	 * Reads length bits, most significant first, into an int; length 0 reads nothing and returns
	 * 0, which keeps zero-size DC differences at 0.
	 */
	private int readBits(int length)
	{
		int counter = 0;
		int result = 0;

		while(counter != length)
		{
			counter++;
			result = result << 1;
			result = result+readBit();
		}

		return result;
	}

	/**
	 * Decodes an interleaved three-component scan laid out as 16x16 MCUs of four luma blocks
	 * followed by two chroma blocks, with no restart handling. It uses fixed Huffman slots (0/1
	 * for luma, 2/3 for chroma) and quantization tables 0 and 1. Luma blocks go to dct in raster
	 * order of the whole luma block grid, and chroma blocks go to the two component arrays indexed
	 * by MCU.
	 */
	public void decodeProgressiveInterleaved(int[][][] dct)
	{
		int expectedSamples = width * height;

		int block[][] = new int[8][8];

		// One DC predictor for luma, then one for each chroma component.
		int actualPreviousDC[] = new int[3];

		scanLength = readUShort();

		scanComponentCount = readUByte();
		
		int scanComponentIDs[] = new int[scanComponentCount];
		int acHuffmanTableIDs[] = new int[scanComponentCount];
		int dcHuffmanTableIDs[]= new int[scanComponentCount];
		loopIndex=0;
		
		while(loopIndex < scanComponentCount)
		{
			
			scanComponentIDs[loopIndex] = readUByte();
			int huffmanTableIDs = readUByte();
			
			dcHuffmanTableIDs[loopIndex] = (huffmanTableIDs & 0xf);
			acHuffmanTableIDs[loopIndex] = (huffmanTableIDs >> 4);
			loopIndex++;
			
		}


		spectralStart = readUByte();

		spectralEnd = readUByte();

		successiveHigh = readUByte(); // contains high and low nibble

		successiveLow = successiveHigh & 0xf;

		successiveHigh = successiveHigh >> 4;

		int expectedBlocks = countBlocks() / 6;

		int expectedBlocksH=(width + 15) / 16;
		int expectedBlocksV=(height + 15) / 16;

		for(int row =0;row<expectedBlocksV; row++)
		{
			for(int col=0;col<expectedBlocksH;col++)
			{
				blockIndex = 0;
				
				while(blockIndex<4)
				{
					tableSelector = 0;

					huffmanSymbol=decodeSymbol();
					coefficientBits=readBits(huffmanSymbol);
					coefficients[0]=actualPreviousDC[0]+extendSign(coefficientBits,huffmanSymbol);
					actualPreviousDC[0]=coefficients[0];
					tableSelector=1;
					decodeBlock();
					loopIndex=0;
					while(loopIndex<64)
					{
						block[zigzagCoordinates[loopIndex][0]][zigzagCoordinates[loopIndex][1]] = coefficients[loopIndex]*quantTables[0][loopIndex];
						loopIndex++;
					}
					int otherOffset;
					
					
					
					// The four luma blocks form a 2x2 square, so the lower pair sits one luma
					// block row (2 * expectedBlocksH blocks) further on, minus the 2 that
					// blockIndex already adds. For example, with expectedBlocksH = 3, row 0 and
					// col 1 give indices 2, 3, 8 and 9 in a grid six blocks wide.
					if(blockIndex<2)
					{
						otherOffset = 0;
						
					}
					else
					{
						otherOffset = expectedBlocksH * 2 - 2;
					}
					
					for(int x = 0;x<8;x++)
					{
						for(int y=0;y<8;y++)
						{
							// row * expectedBlocksH * 4 skips the two luma block rows covered by
							// each earlier MCU row.
							dct[(col*2)+blockIndex+otherOffset+(row*expectedBlocksH*4)][x][y]=block[x][y];
						}
					}
					
					blockIndex++;
				}
				
				
				blockIndex = 0;
				while(blockIndex<2)
				{
					tableSelector = 2;
					huffmanSymbol=decodeSymbol();
					coefficientBits=readBits(huffmanSymbol);
					// blockIndex + 1 picks the predictor of the chroma component being decoded.
					coefficients[0]=actualPreviousDC[blockIndex+1]+extendSign(coefficientBits,huffmanSymbol);
					actualPreviousDC[blockIndex+1]=coefficients[0];
					tableSelector=3;
					decodeBlock();
					loopIndex=0;
					
					while(loopIndex<64)
					{
						block[zigzagCoordinates[loopIndex][0]][zigzagCoordinates[loopIndex][1]] = coefficients[loopIndex]*quantTables[1][loopIndex];
						loopIndex++;
					}
					
					if(blockIndex==0)
					{
				    
					for(int x = 0;x<8;x++)
					{
						for(int y=0;y<8;y++)
						{
							firstComponentBlocks[(row*expectedBlocksH)+col][x][y]=block[x][y];
						}
					}
					}
					else
					{
						for(int x = 0;x<8;x++)
						{
							for(int y=0;y<8;y++)
							{
								secondComponentBlocks[(row*expectedBlocksH)+col][x][y]=block[x][y];
							}
						}
					}
			
					blockIndex++;
				}
				
				

			}// col
			
		}// row

		closeInput();
	}

	public void setFirstComponentBlocks(int[][][] b) {
		firstComponentBlocks = b;
	}

	public void setSecondComponentBlocks(int[][][] b) {
		secondComponentBlocks = b;
	}
	
	
	/**
	 * The length field counts its own two bytes, so subtracting 2 skips just the payload.
	 */
	private void skipSegment()
	{
		try
		{
			input.skipBytes(readUShort() - 2);
			
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
		
	}
	
	/**
	 * Reads an SOF0 header: precision, then height before width, then for each component its id, a
	 * sampling byte (horizontal factor in the high nibble, vertical in the low) and its
	 * quantization table id. The arrays are indexed by the component's position in the header.
	 */
	private void readFrameHeader()
	{
		frameLength = readUShort();
		precision = readUByte();
		
		
		
		height = readUShort();
		
		width = readUShort();
		
		componentCount = readUByte();
		
		componentIds = new int[componentCount];
		
		horizontalSampling = new int[componentCount];
		verticalSampling = new int[componentCount];
		quantTableIds = new int[componentCount];
		
		loopIndex = 0;
		while(loopIndex < componentCount)
		{
			componentIds[loopIndex] = readUByte();
			
			horizontalSampling[loopIndex] = readUByte();
			
			verticalSampling[loopIndex] = (horizontalSampling[loopIndex]) & 0xf;
			horizontalSampling[loopIndex] = horizontalSampling[loopIndex] >> 4;
			
			quantTableIds[loopIndex] = readUByte();
			
			loopIndex++;
		}
		
		
	}

}
