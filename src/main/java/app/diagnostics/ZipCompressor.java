/*
 * Compresses a byte array into an in-memory zip archive that holds one entry named "log" and
 * returns the archive bytes. Null or empty input returns null, as does any failure while writing,
 * which is reported through ErrorReporter.
 */
package app.diagnostics;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * ZipCompressor：Zip压缩器。对原始数据进行zip压缩。
 *
 */
public class ZipCompressor extends ByteTransform {
    @Override
    public byte[] compress(byte[] originData) {
        String[] tableValues = StringTable.values;
        if (originData == null || originData.length == 0) {
            return null;
        }
        byte[] compressedData = null;
        ByteArrayOutputStream baos = null;
        ZipOutputStream zos = null;
        try {
            baos = new ByteArrayOutputStream();
            zos = new ZipOutputStream(baos);
            ZipEntry entry = new ZipEntry("log");
            zos.putNextEntry(entry);
            zos.write(originData);
            zos.closeEntry();
            // finish writes the archive's trailing directory into baos, so toByteArray after it
            // yields a complete zip.
            zos.finish();
            compressedData = baos.toByteArray();
        } catch (Throwable e) {
            ErrorReporter.report(e, "ut", "zp");
        } finally {
            // Each stream is closed separately with its own report tag, so a failed close of one
            // still lets the other close; closing after finish leaves compressedData unchanged.
            if (zos != null) {
                try {
                    zos.close();
                } catch (Throwable e) {
                    ErrorReporter.report(e, "ut", "zp1");
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable e) {
                    ErrorReporter.report(e, "ut", "zp2");
                }
            }
        }
        return compressedData;
    }
}
