// Part of the backend stand-in (see BackendStub.java), for tests and local runs.
package backendstub;

import java.io.ByteArrayOutputStream;

/** Makes a short WAV file holding a plain sine tone: 8 kHz, 16-bit, mono. */
final class ToneWav {
    private static final int RATE = 8000;

    private ToneWav() {
    }

    static byte[] make(int seconds, double frequencyHz) {
        int samples = RATE * seconds;
        int dataBytes = samples * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + dataBytes);
        out.writeBytes("RIFF".getBytes());
        le32(out, 36 + dataBytes);
        out.writeBytes("WAVEfmt ".getBytes());
        le32(out, 16);          // fmt chunk size
        le16(out, 1);           // PCM
        le16(out, 1);           // mono
        le32(out, RATE);
        le32(out, RATE * 2);    // byte rate
        le16(out, 2);           // block align
        le16(out, 16);          // bits per sample
        out.writeBytes("data".getBytes());
        le32(out, dataBytes);
        for (int i = 0; i < samples; i++) {
            le16(out, (int) Math.round(Math.sin(2 * Math.PI * frequencyHz * i / RATE) * 10000));
        }
        return out.toByteArray();
    }

    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }

    private static void le32(ByteArrayOutputStream out, int v) {
        le16(out, v & 0xffff);
        le16(out, (v >>> 16) & 0xffff);
    }
}
