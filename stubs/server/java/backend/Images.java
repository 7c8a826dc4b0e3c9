// Stands in for the app's backend: draws the PNG pictures it serves (captcha images, plugin icons,
// news pictures) with java.awt in headless mode.
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class Images {

    private Images() {
    }

    /** The code drawn in dark letters over a light background with a few noise lines. */
    static byte[] captcha(String code) {
        int w = 100;
        int h = 40;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xEEF3FA));
        g.fillRect(0, 0, w, h);
        Random r = new Random();
        g.setStroke(new BasicStroke(1f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(120 + r.nextInt(100), 120 + r.nextInt(100), 120 + r.nextInt(100)));
            g.drawLine(r.nextInt(w), r.nextInt(h), r.nextInt(w), r.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(r.nextInt(90), r.nextInt(90), 60 + r.nextInt(100)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 22, 29 + r.nextInt(6) - 3);
        }
        g.dispose();
        return png(img);
    }

    /** A square of one colour. */
    static byte[] solid(Color color, int size) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, size, size);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
