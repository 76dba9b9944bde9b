/*
 * Stand-in for the app's backend server: the person cut-out. No matting model is served, so the
 * mask is a plain one: the background is the region joined to the image's border whose colour is
 * close to the wall's mean colour; everything else is kept.
 */
package stub.backend;

import com.api.image.process.msg.ImageProcessResponse.ImageCutResp;
import com.google.protobuf.ByteString;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class ImageCut {
    private ImageCut() {
    }

    /**
     * Decodes the uploaded image (any format ImageIO reads) and answers a PNG mask of the same
     * size: kept pixels opaque white, background transparent black. success is false when the
     * image can't be decoded or nothing differs from the border.
     */
    static ImageCutResp cut(byte[] image) throws IOException {
        BufferedImage img;
        try {
            img = image.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(image));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) return ImageCutResp.newBuilder().setSuccess(false).build();
        int w = img.getWidth(), h = img.getHeight();
        int[] rgb = img.getRGB(0, 0, w, h, null, 0, w);

        // Mean wall colour, and its spread, from where the wall is in a portrait: the top row and the
        // upper half of the side columns (the shoulders run off the bottom edge).
        double[] sum = new double[3];
        int n = 0;
        for (int i = 0; i < w * h; i++) {
            if (!wall(i % w, i / w, w, h)) continue;
            sum[0] += (rgb[i] >> 16) & 0xff;
            sum[1] += (rgb[i] >> 8) & 0xff;
            sum[2] += rgb[i] & 0xff;
            n++;
        }
        double[] mean = {sum[0] / n, sum[1] / n, sum[2] / n};
        double spread = 0;
        for (int i = 0; i < w * h; i++) {
            if (!wall(i % w, i / w, w, h)) continue;
            spread += distance(rgb[i], mean);
        }
        double tolerance = Math.min(120, Math.max(48, 3 * spread / n));

        // Flood fill of the background from every border pixel close to the border colour.
        boolean[] background = new boolean[w * h];
        int[] stack = new int[w * h];
        int top = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && distance(rgb[i], mean) < tolerance) {
                background[i] = true;
                stack[top++] = i;
            }
        }
        while (top > 0) {
            int i = stack[--top];
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !background[j] && distance(rgb[j], mean) < tolerance) {
                    background[j] = true;
                    stack[top++] = j;
                }
            }
        }

        BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int kept = 0;
        for (int i = 0; i < w * h; i++) {
            if (!background[i]) kept++;
            rgb[i] = background[i] ? 0 : 0xffffffff;
        }
        if (kept == 0) return ImageCutResp.newBuilder().setSuccess(false).build();
        mask.setRGB(0, 0, w, h, rgb, 0, w);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(mask, "png", png);
        return ImageCutResp.newBuilder()
                .setSuccess(true)
                .setAlphaImage(ByteString.copyFrom(png.toByteArray()))
                .setAlphaWidth(w)
                .setAlphaHeight(h)
                .build();
    }

    private static boolean wall(int x, int y, int w, int h) {
        return y == 0 || (y < h / 2 && (x == 0 || x == w - 1));
    }

    private static double distance(int rgb, double[] mean) {
        double r = ((rgb >> 16) & 0xff) - mean[0], g = ((rgb >> 8) & 0xff) - mean[1], b = (rgb & 0xff) - mean[2];
        return Math.sqrt(r * r + g * g + b * b);
    }
}
