/*
 * Holds the fields of a 44-byte RIFF/WAVE header and serializes them in file order, with ids as
 * raw bytes and numbers little-endian. No field is computed here: callers set the sizes, format
 * and rates before calling toByteArray.
 */
package media.wav;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {

    public final char[] riffId = new char[]{'R', 'I', 'F', 'F'};
    // 文件长度
    public int riffSize;
    // 格式类型
    public char[] waveId = new char[]{'W', 'A', 'V', 'E'};

    // 数据格式标识符保存为空格,4 字节
    public char[] fmtId = new char[]{'f', 'm', 't', ' '};
    // fmt 块长度
    public int fmtSize;
    // 数据编码格式
    public short audioFormat;
    // 通道数
    public short channels;
    // 采样率, Hz
    public int sampleRate;
    // 波形数据传输速率，每秒平均字节数
    public int byteRate;
    // 数据块对齐单位，一个量化后的声音样本数据所占用的字节数，8bit 一个字节
    public short blockAlign;
    // 量化位数
    public short bitsPerSample;
    // 数据块标识符
    public char[] dataId = new char[]{'d', 'a', 't', 'a'};
    //以字节为单位的数据长度
    public int dataSize;


    /**
     * ByteArrayOutputStream.write(int) keeps only each char's low byte, so ids must be ASCII.
     */
    public final void writeId(ByteArrayOutputStream bos, char[] id){

        for (int i = 0; i < id.length; i++){
            bos.write(id[i]);
        }
    }

    public final void writeInt(ByteArrayOutputStream bos, int n) throws IOException {

        // Shifting left and then arithmetically right isolates one byte, and the byte cast keeps
        // its low eight bits. Bytes go least-significant first, so 44100 (0x0000AC44) becomes 44
        // AC 00 00.
        byte[] buf = new byte[4];
        buf[3] = (byte) (n >> 24);
        buf[2] = (byte) (n << 8 >> 24);
        buf[1] = (byte) (n << 16 >> 24);
        buf[0] = (byte) (n << 24 >> 24);

        bos.write(buf);
    }

    public final void writeShort(ByteArrayOutputStream bos, int s) throws IOException {

        byte[] buf = new byte[2];
        // The same shift trick is applied to the low 16 bits only, little-endian, so 16 becomes 10
        // 00.
        buf[1] = (byte) (s << 16 >> 24);
        buf[0] = (byte) (s << 24 >> 24);

        bos.write(buf);
    }

    public byte[] toByteArray() throws IOException {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        writeId(bos, riffId);
        writeInt(bos, riffSize);
        writeId(bos, waveId);
        writeId(bos, fmtId);
        writeInt(bos, fmtSize);
        writeShort(bos, audioFormat);
        writeShort(bos, channels);
        writeInt(bos, sampleRate);
        writeInt(bos, byteRate);
        writeShort(bos, blockAlign);
        writeShort(bos, bitsPerSample);
        writeId(bos, dataId);
        writeInt(bos, dataSize);

        bos.flush();
        byte[] data = bos.toByteArray();
        bos.close();

        return data;
    }
}
