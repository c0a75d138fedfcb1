// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.load.cache.disk.DiskCacheFactory:
// downloaded image bytes as files of one directory, the least recently used deleted past diskSize bytes.
package com.bytedance.sdk.component.image.load.cache.disk;

import com.bytedance.sdk.component.image.ImageFactory;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;

/**
 * Keeps each key's bytes in a file named by the key's SHA-256 hex, written via .tmp and moved in;
 * reads refresh its time, and each put queues deleting least recently touched files until at most
 * diskSize bytes remain.
 */
public class DiskCacheFactory implements ImageFactory {

    private final File directory;
    private final long diskSize;
    private final ExecutorService executor;

    public DiskCacheFactory(File directory, long diskSize, ExecutorService executor) {
        this.directory = directory;
        this.diskSize = diskSize;
        this.executor = executor;
    }

    private File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(directory, String.format("%064x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] get(String key) {
        File file = fileOf(key);
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            file.setLastModified(System.currentTimeMillis());
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void put(String key, byte[] data) throws IOException {
        directory.mkdirs();
        File file = fileOf(key);
        File tmp = new File(directory, file.getName() + ".tmp");
        Files.write(tmp.toPath(), data);
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        executor.execute(this::trim);
    }

    private synchronized void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; total > diskSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
