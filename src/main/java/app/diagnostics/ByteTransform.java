package app.diagnostics;

/**
 * ByteTransform：字节变换，例如压缩。
 */
public abstract class ByteTransform {

    public abstract byte[] compress(byte[] originData);
}
