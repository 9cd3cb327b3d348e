import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * Drawing helpers shared by every canvas: thick lines, circles and arcs, arrowheads, and text with
 * subscripts and superscripts. The Thick helpers leave g in their colour and restore its stroke;
 * the text helpers draw in g's current colour and restore its font.
 */
public class MaestroG {

	private static void drawThick(Graphics g, java.awt.Shape shape, double thickness, Color color) {
		drawStroked(g, shape, new BasicStroke((float) thickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND), color);
	}

	private static void drawStroked(Graphics g, java.awt.Shape shape, Stroke stroke, Color color) {
		Graphics2D g2d = (Graphics2D) g;
		Stroke old = g2d.getStroke();
		g2d.setStroke(stroke);
		g2d.setColor(color);
		g2d.draw(shape);
		g2d.setStroke(old);
	}

	public static void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thickness, Color color) {
		drawThick(g, new Line2D.Double(x1, y1, x2, y2), thickness, color);
	}

	/**
	 * The same line, dashed: dash pixels drawn, gap pixels left out.
	 */
	public static void drawLineThickB(Graphics g, double x1, double y1, double x2, double y2, int thickness, int dash, int gap, Color color) {
		drawStroked(g, new Line2D.Double(x1, y1, x2, y2),
			new BasicStroke(thickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] {dash, gap}, 0.0f), color);
	}

	public static void fillCircleThick(Graphics g, double cx, double cy, double r, int thickness, Color color) {
		g.setColor(color);
		((Graphics2D) g).fill(new Ellipse2D.Double(cx-r, cy-r, 2*r, 2*r));
	}

	public static void drawCircleThick(Graphics g, double cx, double cy, double r, int thickness, Color color) {
		drawThick(g, new Ellipse2D.Double(cx-r, cy-r, 2*r, 2*r), thickness, color);
	}

	public static void fillCircle(int x, int y, int r, Graphics g) {
		g.fillOval(x-r, y-r, 2*r, 2*r);
	}

	public static void drawCircle(int x, int y, int r, Graphics g) {
		g.drawOval(x-r, y-r, 2*r, 2*r);
	}

	/**
	 * Arc on the box (x, y, diameter, diameter); angles in degrees, counter-clockwise from 3
	 * o'clock, as java.awt draws arcs.
	 */
	public static void drawArcThick(Graphics g, double x, double y, double diameter, double startDeg, double extentDeg, int thickness, Color color) {
		drawThick(g, new Arc2D.Double(x, y, diameter, diameter, startDeg, extentDeg, Arc2D.OPEN), thickness, color);
	}

	/**
	 * Fills the pie of that arc with the given alpha, then sets g back to opaque drawing.
	 */
	public static void FillArcTransp(Graphics g, double x, double y, double diameter, double startDeg, double extentDeg, Color color, double alpha) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) alpha));
		g2d.setColor(color);
		g2d.fill(new Arc2D.Double(x, y, diameter, diameter, startDeg, extentDeg, Arc2D.PIE));
		g2d.setComposite(AlphaComposite.SrcOver);
	}

	/**
	 * Arrowhead with its tip at (x, y) in g's current colour. dir is where the tip points: 5 up,
	 * 7 right, 8 left.
	 */
	public static void drawArrow(int x, int y, int dir, Graphics g) {
		int dx = (dir == 7) ? 1 : (dir == 8) ? -1 : 0;
		int dy = (dir == 5) ? -1 : 0;
		int[] px = {x, x-8*dx-4*dy, x-8*dx+4*dy};
		int[] py = {y, y-8*dy-4*dx, y-8*dy+4*dx};
		g.fillPolygon(px, py, 3);
	}

	/**
	 * Draws the pieces left to right from the baseline (x, y) at size points in g's current colour
	 * and returns the x where the next piece would start. kinds holds one letter a piece: 'n' sans,
	 * 'b' bold sans and 's' serif lie on the baseline; '_' is a subscript and '^' a superscript,
	 * smaller, plain, in the face of the last baseline piece, lowered or raised. A sub right after
	 * a sup, or a sup right after a sub, starts where that one started, so the two stand stacked.
	 * Empty pieces draw nothing.
	 */
	private static int pieces(Graphics g, int size, int x, int y, String kinds, String... texts) {
		Font old = g.getFont();
		String face = "SansSerif";
		char last = ' ';
		int scriptStart = x;
		for (int i = 0; i < texts.length; i++) {
			char kind = kinds.charAt(i);
			if (texts[i].length() == 0) continue;
			boolean script = (kind == '_' || kind == '^');
			if (!script) face = (kind == 's') ? "Serif" : "SansSerif";
			g.setFont(script ? new Font(face, Font.PLAIN, size*3/4) : new Font(face, (kind == 'b') ? Font.BOLD : Font.PLAIN, size));
			int width = g.getFontMetrics().stringWidth(texts[i]);
			int shift = (kind == '_') ? size/4 : (kind == '^') ? -2*size/5 : 0;
			if (script && (last == '_' || last == '^') && last != kind) {
				g.drawString(texts[i], scriptStart, y+shift);
				x = Math.max(x, scriptStart+width);
			} else {
				g.drawString(texts[i], x, y+shift);
				scriptStart = x;
				x += width;
			}
			last = kind;
		}
		g.setFont(old);
		return x;
	}

	public static void superscripter(String base, String sup, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "n^n", base, sup, after);
	}

	public static void subscripter(String base, String sub, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "n_n", base, sub, after);
	}

	public static void subscripterB(String base, String sub, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "b_n", base, sub, after);
	}

	/**
	 * The symbol in serif, the rest sans.
	 */
	public static void subscripterSS2(String base, String sub, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "s_n", base, sub, after);
	}

	public static void subscripterSerif(String base, String sub, String after, String after2, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "s_ss", base, sub, after, after2);
	}

	public static void subscripter3(String base, String sub, String sub2, String sup, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "n__^n", base, sub, sub2, sup, after);
	}

	public static void subscripterBsubsup(String base, String sup, String sub, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "b^_n", base, sup, sub, after);
	}

	public static void subscripterBsubsup2(String base, String sup, String sub, String after, Graphics g, int size, int x, int y) {
		subscripterBsubsup(base, sup, sub, after, g, size, x, y);
	}

	public static void subscriptersupBs(String base, String sub, String sup, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "b_^n", base, sub, sup, after);
	}

	public static void subscriptersupBs2(String base, String sub, String sup, String sup2, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "b_^^n", base, sub, sup, sup2, after);
	}

	public static void subscriptersupBss(String pre, String preSub, String base, String sub, String sup, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "s_b_^n", pre, preSub, base, sub, sup, after);
	}

	public static void subscriptersupBss2(String pre, String preSub, String base, String sub, String sup, String sup2, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "s_b_^^n", pre, preSub, base, sub, sup, sup2, after);
	}

	public static void subsubsub(String t1, String t2, String t3, String t4, String t5, String t6, String t7, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "nnnnnnn", t1, t2, t3, t4, t5, t6, t7);
	}

	/**
	 * pre base_sub mid_sub2 unit after, with hat centred over the unit vector's letter, the last
	 * one of unit: ("", "H", "y", " = - H", "0", " y", "^", "  [ A /m ]").
	 */
	public static void subsubsubUn3(String pre, String base, String sub, String mid, String sub2, String unit, String hat, String after, Graphics g, int size, int x, int y) {
		int end = pieces(g, size, x, y, "nn_n_n", pre, base, sub, mid, sub2, unit);
		if (unit.length() > 0) {
			Font old = g.getFont();
			g.setFont(new Font("SansSerif", Font.PLAIN, size));
			FontMetrics fm = g.getFontMetrics();
			int letter = fm.stringWidth(unit.substring(unit.length()-1));
			g.drawString(hat, end-letter+(letter-fm.stringWidth(hat))/2, y-2*size/5);
			g.setFont(old);
		}
		pieces(g, size, end, y, "n", after);
	}

	/**
	 * The symbol in serif, the rest sans.
	 */
	public static void SerifSymbFirst(String sym, String mid, String after, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "snn", sym, mid, after);
	}

	public static void SansNosansSymb2(String a, String b, String sym, Graphics g, int size, int x, int y) {
		pieces(g, size, x, y, "nns", a, b, sym);
	}
}
