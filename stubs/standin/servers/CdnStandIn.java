/*
 * Stand-in for the app's servers: cdn.ringvendor.example, the course CDN that the meditation
 * screens load class pictures from (sport/ring-course/{oss_dir}/{class id}/{thumbnail|detail|
 * background}.png). Every picture it is asked for is the same small placeholder PNG, which it
 * draws itself.
 */
package standin.servers;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class CdnStandIn {
    public static final String HOST = "cdn.ringvendor.example";
    public static final String COURSE_PATH = "/sport/ring-course/";
    /** Width and height of the placeholder, in pixels. */
    public static final int SIZE = 16;

    private final byte[] placeholder = png(SIZE, 0x6C, 0x8E, 0xF5);

    void register(StandInServer server) {
        // Any path under COURSE_PATH answers 200 with this picture, so a wrong class id or image
        // name never shows up as missing, unlike a real CDN, which answers 404 for an object it
        // lacks.
        server.route(HOST, "GET", COURSE_PATH + "*", request -> new StandInServer.Reply(200, "image/png", placeholder));
    }

    /**
     * A PNG of one colour: 8-bit RGB, each row led by filter byte 0.
     */
    private static byte[] png(int size, int red, int green, int blue) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    deflater.write(0);
                    for (int x = 0; x < size; x++) {
                        deflater.write(new byte[]{(byte) red, (byte) green, (byte) blue});
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream headerData = new DataOutputStream(header);
            headerData.writeInt(size);
            headerData.writeInt(size);
            headerData.write(new byte[]{8, 2, 0, 0, 0});

            ByteArrayOutputStream file = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(file);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return file.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
