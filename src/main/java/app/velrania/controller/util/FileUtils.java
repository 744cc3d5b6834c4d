/*
 * Static file helpers for creating directories, copying, MD5 hashing, reading streams, saving text
 * under the app files directory, naming cached chat attachments, and opening or sharing files
 * through intents. When OSUtils.hasNougat is true, the view and share helpers pass content URIs
 * from the app's FileProvider authority; otherwise they pass raw file URIs.
 */
package app.velrania.controller.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.velrania.controller.R;
import app.velrania.controller.mqtt.response.GetChatMessage;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class FileUtils {

    /**
     * Returns the File whether or not it exists afterwards; a failed mkdirs is only logged, so
     * callers must check exists() themselves.
     */
    public static File mkdir(String path) {

        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
               Log.e("FileUtils","Failed to make directory");
            }
        }
        return file;
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * Does nothing when src is missing; otherwise dst is truncated and filled with all in.size()
     * bytes.
     */
    public static void copyFile(File src, File dst) throws IOException {
        if (src.exists()) {
            FileChannel in = null, out = null;
            try {
                in = new FileInputStream(src).getChannel();
                out = new FileOutputStream(dst).getChannel();
                if (in != null)
                    out.transferFrom(in, 0, in.size());
            } finally {
                // Both channels are closed even when opening dst or the transfer throws, and that
                // IOException still propagates.
                close(in);
                close(out);
            }
        }
    }

    /**
     * Null-tolerant close that swallows IOException, so an error on close does not replace the
     * outcome of the surrounding work.
     */
    public static void close(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Feeds the file to an MD5 digest in 1024-byte chunks. It returns an empty string when the
     * path is not a regular file, such as a missing path or a directory, and null when opening,
     * reading or hashing throws.
     */
    public static String md5(File file) {

        MessageDigest MD5 = null;
        byte[] buffer = new byte[1024];
        try {

            if (file.isFile()) {
                MD5 = MessageDigest.getInstance("MD5");
                FileInputStream in = new FileInputStream(file);

                while (true) {
                    int len = in.read(buffer, 0, 1024);
                    if (len == -1) {
                        break;
                    }
                    MD5.update(buffer, 0, len);
                }
                in.close();
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 makes BigInteger read the digest as unsigned, and %032x pads with leading
        // zeros, so a digest starting with byte 0x0f still yields 32 hex characters starting 0f.
        return String.format("%1$032x", new BigInteger(1, MD5.digest()));
    }

    /**
     * Drains the stream into memory in 4096-byte reads, closes it in every case, and decodes the
     * bytes as UTF-8.
     */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            byte[] buffer = new byte[4096];
            int n;
            while (-1 != (n = in.read(buffer))) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            close(in);
            close(out);
        }
        return out.toString("UTF-8");
    }

    public static void viewFile(Context context, String path) {
        if (OSUtils.hasNougat()) {
            Uri fileUri = FileProvider.getUriForFile(context, "app.velrania.controller.fileprovider", new File(path));
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setDataAndType(fileUri, getMimeType(path));
            // NEW_TASK lets a non-activity context start the viewer.
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without this grant the receiving app cannot read the content URI.
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If no app handles the exact MIME type, the wildcard type is set so apps registered
            // for any type can still match.
            if (viewIntent.resolveActivity(context.getPackageManager()) == null)
                viewIntent.setDataAndType(fileUri, "*/*");
            context.startActivity(viewIntent);
        } else {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            Uri fileUri = Uri.parse("file://" + path);
            viewIntent.setDataAndType(fileUri, getMimeType(path));
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewIntent);
        }
    }

    /**
     * Cuts the path at its last dot before the lookup, so /docs/report.pdf becomes .pdf, extension
     * pdf and type application/pdf; an unknown extension gives the wildcard type.
     */
    private static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url.substring(url.lastIndexOf(".")));
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return TextUtils.isEmpty(type) ? "*/*" : type;
    }

    public static File saveFile(Context context, String path, String fileName, String body) {
        final File folder = new File(context.getFilesDir(), path);

        // if the directory doesn't exists, create it
        if (!folder.exists()) {
            // mkdir creates only the last level, so for a nested path the parents must already
            // exist, or the write below fails and null is returned.
            folder.mkdir();
        }

        File file = new File(folder, fileName);
        // Save your stream, don't forget to flush() it before closing it.
        try {
            // append=false truncates any existing file with the same name.
            FileWriter writer = new FileWriter(file, false);
            writer.append(body);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            CLog.e("Error writing to " + fileName);
            return null;
        }

        return file;
    }

    /**
     * Builds the cache path for a chat attachment as id-name. Slashes are replaced with
     * underscores so the name stays a single file directly in the cache directory, so id 7 and
     * name a/b.txt give 7-a_b.txt.
     */
    public static String getChatFilePath(Context context, GetChatMessage.File file) {
        String fileName = String.format("%s-%s", file.getId(), file.getName())
                .replace('/', '_')
                .replace(File.separatorChar, '_');
        return String.format("%s/%s", context.getCacheDir().getPath(), fileName);
    }

    public static void shareTxtFile(Context context, String filePath) {

        Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
        txtIntent.setType("text/*");
        Uri uri = null;
        if (OSUtils.hasNougat()) {
            uri = FileProvider.getUriForFile(context, "app.velrania.controller.fileprovider", new File(filePath));
        } else {
            uri = Uri.parse("file://" + filePath);
        }
        txtIntent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(txtIntent, context.getString(R.string.controller_name)));
    }
}
