/*
 * Computes a content digest by splitting the input into 4 MB blocks and hashing each with the
 * algorithm named by names[1]. digestStream reads the stream block by block through digestChunk,
 * then digestChunks merges the block digests, adds a type byte and Base64-encodes the result. A
 * zero length returns the fixed value names[0] without reading. The byte-array overloads wrap the
 * array in a ByteArrayInputStream.
 */
package com.zalneren.android.common.utils;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 计算 object 文件摘要的类
 */
public final class FileDigest {
    // 一个数据块大小
    private static final int PER_BLOCK_SIZE = 1024 * 1024 * 4; // 4MB
    // 用来读取文件的缓冲区大小
    private static final int FILE_READER_BUFF_SIZE = 64 * 1024; // 64KB
    // 空对象的摘要值与摘要算法名
    private static final String[] names = new String[]{decode(""), decode("")};

    /**
     * 按位异或还原类中使用的字符串
     */
    private static String decode(String encoded) {
        // Same XOR scheme as the other classes but with keys 114, 84, 124, 34 and 49.
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 124;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 49;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    /**
     * 使用 inputStream, length 计算 object 的摘要
     */
    public static String digestStream(InputStream inputStream, long length) throws IOException {
        String resultText;
        // 结果字符串
        if (length == 0) { // 空的对象
            return names[0]; // 空对象使用固定的值
        }
        // buffer 用来读文件
        byte[] fileReaderBuffer = new byte[FILE_READER_BUFF_SIZE];
        // 每块摘要的结果列表
        byte[][] digestsOfBlocks = new byte[(int) (((length + PER_BLOCK_SIZE - 1) / PER_BLOCK_SIZE))][];
        for (int i = 0; i < digestsOfBlocks.length; i++) {
            // The last block takes the remainder: for 10485760 bytes the third block is 10485760 -
            // 8388608 = 2097152 bytes.
            long partSize = length - i * (long) PER_BLOCK_SIZE;
            if (partSize > PER_BLOCK_SIZE) {
                partSize = PER_BLOCK_SIZE;
            }
            // 摘要
            byte[] digestOfThisPart = digestChunk(fileReaderBuffer, inputStream, (int) partSize);
            digestsOfBlocks[i] = digestOfThisPart;
        }
        resultText = digestChunks(digestsOfBlocks);
        return resultText;
    }

    public static String digest(byte[] content) {
        return digest(content, 0, content.length);
    }

    public static String digest(byte[] content, int offset, int length) {
        String digest = null;
        try {
            InputStream inputStream = new ByteArrayInputStream(content, offset, length);
            // An IOException is printed, and null is returned in place of a digest.
            digest = digestStream(inputStream, length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return digest;
    }

    /**
     * 将各块的摘要合成最终结果。
     */
    private static String digestChunks(byte[][] digestsOfBlocks) {
        byte[] resultBytes; // 摘要结果二进制格式
        // A single block keeps its own digest; several blocks are hashed again by feeding their
        // digests in order.
        if (digestsOfBlocks.length == 1) { // 只有一块时直接使用该块的摘要
            resultBytes = digestsOfBlocks[0]; // 最终结果是它
        } else { // 多块时对各块摘要再做一次摘要
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance(names[1]);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                // Returns null if the digest algorithm is not available.
                return null;
            }
            for (byte[] digest : digestsOfBlocks) { // 重新加到摘要器
                messageDigest.update(digest);
            }
            resultBytes = messageDigest.digest(); // 摘要结果
        }
        byte[] resultBytesWithType = new byte[resultBytes.length + 1]; // 加入类型字节：单块为 22，多块为 0x96
        resultBytesWithType[0] = (byte) (digestsOfBlocks.length == 1 ? 22 : 0x96);
        System.arraycopy(resultBytes, 0, resultBytesWithType, 1, resultBytes.length);  // 将值复制到另一个结果 byte 数组
        return Base64Codec.encode(resultBytesWithType); // 对结果用 Base64 编码，并返回最终结果
    }

    /**
     * 计算输入流中一块数据的摘要
     */
    private static byte[] digestChunk(byte[] buffer, InputStream inputStream, int partLength) throws IOException {
        MessageDigest messageDigest; // 摘要器
        try {
            messageDigest = MessageDigest.getInstance(names[1]); // 取到摘要器实例
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Returns null for this block if the algorithm is not available.
            return null;
        }
        int maxBuffSize = buffer.length; // 最大缓冲区
        int readBuffSize; // 读 buff 的大小
        // Reads at most one buffer at a time until the block's bytes are used up, so a 4 MB block
        // with the 64 KB buffer takes at least 64 reads.
        while (partLength != 0) {
            if (maxBuffSize > partLength) { // 取到真正需要的 buff 大小
                readBuffSize = partLength;
            } else {
                readBuffSize = maxBuffSize;
            }
            int readCount = inputStream.read(buffer, 0, readBuffSize); // 流可能少读，只摘要真正读到的部分
            if (readCount == -1) { // 流比给定长度先结束
                throw new EOFException();
            }
            messageDigest.update(buffer, 0, readCount); // 摘要
            partLength -= readCount;
        }
        // 每块的摘要结果
        return messageDigest.digest();
    }

}
