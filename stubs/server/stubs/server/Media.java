// Stand-in for the app's server: the files under res/ (silent MP3/WAV audio, small images, HTML pages, encrypted spot packages).
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * A spot package "pkg/<spotCode>.zip" is what DownLoadMp3Util expects: AES/CBC of a zip, keyed by
 * md5(file name + salt + token); its md5 is the resource checkCode. Inside: info.json (updateTime
 * keys the texts), audio/<point>.mp3, img/<point>.jpg, data/<point>.json and data/<spot>.json.
 */
class Media {

    /** Salts the app's AESUtil callers use (DownLoadMp3Util and SpotInfoActivity; Play2_Activity). */
    static final String PACKAGE_SALT = "AES_KEY_SALT_PLACEHOLDER";
    static final String POINT_TEXT_SALT = "AES_PASSWORD_PLACEHOLDER";

    /** An encrypted package with its checksum and the token that keys it. */
    static class Package {
        byte[] bytes;
        String md5, token, updateTime;
    }

    private final Store store;
    private final Map<String, Package> packages = new ConcurrentHashMap<>();
    /** Files the app uploaded (avatars), by res/ path. */
    final Map<String, byte[]> uploaded = new ConcurrentHashMap<>();

    Media(Store store) {
        this.store = store;
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".mp3") ? "audio/mpeg" : p.endsWith(".wav") ? "audio/wav" : p.endsWith(".png") ? "image/png"
                : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : p.endsWith(".html") ? "text/html;charset=utf-8"
                : "application/octet-stream";
    }

    /** The bytes for a res/ path, or null when nothing of that name exists. */
    byte[] file(String path) throws IOException {
        String p = path.toLowerCase();
        if (uploaded.containsKey(path)) return uploaded.get(path);
        if (p.startsWith("pkg/") && p.endsWith(".zip")) {
            Package pkg = pkg(path.substring(4, path.length() - 4));
            return pkg == null ? null : pkg.bytes;
        }
        if (p.endsWith(".mp3")) return mp3(3);
        if (p.endsWith(".wav")) return wav(1);
        if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg")) return image(path, p.endsWith(".png") ? "png" : "jpg");
        if (p.endsWith(".html")) return html(path);
        if (p.endsWith(".apk")) return zip(store.seed.get("version") == null ? "" : StandInServer.GSON.toJson(store.seed.get("version")));
        return null;
    }

    /** The spot's package, built on first use; null for an unknown spot. */
    Package pkg(String spotCode) throws IOException {
        Map<String, Object> spot = store.spotOrHouse(spotCode);
        if (spot == null) return null;
        Package cached = packages.get(spotCode);
        if (cached != null) return cached;
        Package pkg = new Package();
        pkg.token = store.randomHex(8);
        pkg.updateTime = String.valueOf(System.currentTimeMillis() / 1000);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            put(zip, "info.json", StandInServer.GSON.toJson(StandInServer.m("id", spot.get("code"), "code", spotCode,
                    "name", spot.get("name"), "cover", spot.get("cover"), "langText", "zh_CN", "size", "", "updateTime", pkg.updateTime))
                    .getBytes(StandardCharsets.UTF_8));
            put(zip, "data/" + spotCode + ".json", aes(text(spot), key(spotCode + ".json", PACKAGE_SALT, pkg.updateTime)));
            for (Map<String, Object> point : store.where("points", "spot", spotCode)) {
                String code = Store.str(point.get("code"));
                put(zip, "audio/" + code + ".mp3", mp3(3));
                put(zip, "img/" + code + ".jpg", image(code, "jpg"));
                put(zip, "data/" + code + ".json", aes(text(point), key(code + ".json", POINT_TEXT_SALT, pkg.updateTime)));
            }
        }
        pkg.bytes = aes(buf.toByteArray(), key(spotCode + ".zip", PACKAGE_SALT, pkg.token));
        pkg.md5 = md5(pkg.bytes);
        packages.put(spotCode, pkg);
        return pkg;
    }

    private static byte[] text(Map<String, Object> item) {
        return StandInServer.GSON.toJson(StandInServer.m("name", item.get("name"), "localName", item.get("localName"),
                "introduction", item.get("introduction"), "latitude", item.get("lat"), "longitude", item.get("lon")))
                .getBytes(StandardCharsets.UTF_8);
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    private static byte[] zip(String readme) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            put(zip, "version.json", readme.getBytes(StandardCharsets.UTF_8));
        }
        return buf.toByteArray();
    }

    /** AESUtil.getKey: the first 16 hex digits of md5(fileName + keyA + keyB). */
    static String key(String fileName, String keyA, String keyB) {
        return md5((fileName + keyA + keyB).getBytes(StandardCharsets.UTF_8)).substring(0, 16);
    }

    /** AES/CBC/PKCS5Padding with the IV of sixteen '0' characters, as AESUtil decrypts. */
    static byte[] aes(byte[] data, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("0000000000000000".getBytes(StandardCharsets.UTF_8)));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Silent MPEG-1 Layer III, 128 kbit/s, 44.1 kHz mono: frames with empty side info. */
    static byte[] mp3(int seconds) {
        int frames = seconds * 39;
        byte[] out = new byte[frames * 417];
        for (int i = 0; i < frames; i++) {
            out[i * 417] = (byte) 0xFF;
            out[i * 417 + 1] = (byte) 0xFB;
            out[i * 417 + 2] = (byte) 0x90;
            out[i * 417 + 3] = (byte) 0xC4;
        }
        return out;
    }

    /** Silent 8 kHz 8-bit mono PCM WAV. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** A small one-colour picture; the colour follows the name. */
    static byte[] image(String name, String format) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A news or intro page: its seed entry's title and text. */
    private byte[] html(String path) {
        Map<String, Object> item = store.find("news", "resourcePath", path);
        if (item == null) return null;
        String page = "<html><head><meta charset=\"utf-8\"><title>" + item.get("title") + "</title></head><body><h1>"
                + item.get("title") + "</h1><p>" + item.get("content") + "</p></body></html>";
        return page.getBytes(StandardCharsets.UTF_8);
    }
}
