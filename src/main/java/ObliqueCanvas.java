/*
 * Draws a plane wave striking the interface between medium 1 (left three quarters, drawn with σ1 =
 * 0) and medium 2 with σ2 → ∞ (right quarter), taking every physical number from an Oblique_State.
 * paint redraws the whole scene into a reused off-screen image through drawCanvas, which calls the
 * painters in a fixed layer order: medium fills, axes, text, medium parameters, then the incident
 * wave, whose painter in turn calls the reflected-wave painter. The painters share radius and
 * radius_powernew, recomputed from the current canvas size, and drawRefTrans2 sets Field_Refl_Out
 * from Field_Out and the sign of the reflection coefficient just before it draws with it. The
 * optional power overlay reads radius_powernew, so it has to run after drawWaves2 in the same
 * pass; entering or leaving the canvas with the mouse flips IsPrintOn and triggers a repaint.
 */
import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

//---------------------- CLASS ObliqueCanvas --------------------------

public class ObliqueCanvas  extends Canvas implements MouseListener {

  private static final Color bgcolor = new Color(200, 200, 200);
  /**
   * Fill colours of the two media; drawMedium uses them to cover the interior on every redraw.
   */
  private static final Color medium1Color = new Color(250, 250, 250);
  private static final Color medium2Color = new Color(200, 220, 220);

  /**
   * The margins keep the axes off the canvas edge, and TopMargin also enters the radius formula.
   */
  private static final int LeftMargin = 10;
  private static final int RightMargin = 10;
  private static final int TopMargin = 10;
  private static final int BottomMargin = 10;

  private static final Font labfont = new Font("SansSerif", Font.PLAIN, 10);

  private static final Font axisfont = new Font("Serif", Font.ITALIC, 18);

  public static final Font normalfont = new Font("SansSerif", Font.PLAIN, 12);

  public static final Font normalfontB = new Font("SansSerif", Font.BOLD, 12);
  public static final Font smallfont = new Font("SansSerif", Font.PLAIN, 10);
  public static final Font symbfont = new Font("Serif", Font.PLAIN, 12);

  // bigger font for the frequency
  private static final Font labfontbig = new Font("SansSerif", Font.PLAIN, 14);
  private static final Font labfontbigI = new Font("Serif",Font.ITALIC, 14);

  private static final int HGap = 10;
  /**
   * Vertical gap above the bottom edge for the Power Flow legend baseline.
   */
  private static final int VGap = 10;

  /**
   * Off-screen image that the scene is drawn into; paint replaces it whenever its size no longer
   * matches the canvas.
   */
  private Image im;
  /**
   * Graphics of im; every drawCanvas pass from paint draws through it, so rendering hints and
   * colours set in one pass carry into the next.
   */
  private Graphics buf;

  /**
   * Added to the reflection magnitude when sizing reflected field arrows, so a coefficient of 0
   * still leaves a short visible stub.
   */
  private double extra = 0.1;

  /**
   * Source of the angles, frequency, wavelengths, material constants, polarization flag and
   * reflection coefficients; this class only reads it.
   */
  private Oblique_State state;

  private int  radius;      // distance of the incident and reflected wave drawings from the origin
  private int  radius_power; // radius of the representation of reflected power
  /**
   * Set to radius*93/233 in integer arithmetic by drawWaves2 and drawRefTrans2: radius 115 gives
   * 10695/233, truncated to 45.
   */
  private int  radius_powernew; // radius of the representation of reflected power
  /**
   * Enters radius only as scale_radius*10/20 = 75, so radius = height/2 − 10 − 75; a 400-px-high
   * canvas gives 115.
   */
  private int  scale_radius = 150;
  /**
   * When true, drawCanvas adds the power overlay, drawLabels the Power Flow legend and drawWaves2
   * the incident power line; when false, drawRefTrans2 draws the origin marker instead.
   */
  private boolean IsFocusOn;
  /**
   * Set true by mouseEntered and false by mouseExited.
   */
  private boolean IsPrintOn;

  // boolean showing if the field component points outwards:
  public boolean Field_Out;
  /**
   * Whether the reflected out-of-plane field symbol is a dot (true) or an X (false); drawRefTrans2
   * overwrites it on every draw, so a value set from outside lasts only until the next repaint.
   */
  public boolean Field_Refl_Out;
  public boolean ShowTR;
  /**
   * With theta1_deg below 90, enables the Re/Im legend for the reflected H field in perpendicular
   * polarization.
   */
  public boolean ShowREF;

  // colors
  private Color incident=Color.red;

  /**
   * Starts with the incident out-of-plane symbol as an X, overlay and legend off, and registers
   * the canvas as its own mouse listener. The radius values computed here use the size at
   * construction, which is 0x0 for a component not yet laid out (radius −85); drawLabels and the
   * wave painters recompute them before use.
   */
  public ObliqueCanvas(Oblique_State state) {
    this.state = state;
    IsFocusOn=false;
    IsPrintOn=false;
    Field_Out = false;
    Field_Refl_Out = true;
    ShowTR = false;
    ShowREF = false;
    setBackground(bgcolor);
    addMouseListener(this);
    radius=getSize().height/2-TopMargin-scale_radius*(10)/20;
    radius_power = radius*6/10;
  }

  // used to draw for the image
  public void drawCanvas(Graphics g) {
    // Layers are drawn in painter's order, later over earlier: sunken border, media, axes, text,
    // waves. The power overlay comes last because it reads radius_powernew, which drawWaves2 sets
    // earlier in the same pass.
    g.setColor(Color.black);
    g.draw3DRect(0,0,getSize().width-1,getSize().height-1, false);
    drawMedium(g);
    drawAxis(g);
    drawLabels(g);
    drawBackLabels(g);
    drawWaves2(g);
    if(IsFocusOn) drawScaleRefTrans2(g, Color.red,6);
  }

  /**
   * Splits the interior at x1 = 3/4 of the width, the interface line every other painter uses; for
   * width 400, medium 1 covers x 1–299 and medium 2 starts at 300 with width 99. The reused buffer
   * is never cleared, so these fills are what overwrite the previous frame.
   */
  private void drawMedium(Graphics g) {
    int x1 = (3*getSize().width/4);
    g.setColor(medium1Color);
    g.fillRect(1, 1, x1-1, getSize().height-2);
    g.setColor(medium2Color);
    g.fillRect(x1, 1, (getSize().width/4)-1, getSize().height-2);
  }

  /**
   * Draws the horizontal z axis at mid-height and the vertical axis on the interface x1, each
   * tipped with a MaestroG arrowhead; drawWaves2 calls it again after the translucent angle arcs
   * so the axes stay visible over them.
   */
  private void drawAxis(Graphics g) {
    int x1 = (3*getSize().width/4);
    g.setColor(Color.black);
    // axis 1:
    g.drawLine(LeftMargin, getSize().height/2, getSize().width-RightMargin-10, getSize().height/2);
    // arrowhead of axis 1:
    MaestroG.drawArrow(getSize().width-RightMargin-10, getSize().height/2, 7, g);
    // axis 2:
    g.drawLine(x1, TopMargin, x1, getSize().height-BottomMargin-10);
    // arrowhead of axis 2:
    MaestroG.drawArrow(x1, 20, 5, g);
  }

  /**
   * Marks the origin with a gray ring, a white disc and a gray centre dot, drawn in that order so
   * each covers the previous one. The composite is set to opaque SRC_OVER before and after, so the
   * marker and later drawing on this Graphics use full opacity.
   */
  private void drawY(Graphics g) {
    double x1 = (3*getSize().width/4);
    double y1 = getSize().height/2;
    double radiusy = 7.0;
    double radiusdot = 2;
    Color colorX = new Color(100,100,100);
    int rule = AlphaComposite.SRC_OVER;
    float alpha = 1.0f;
    Graphics2D g2d = (Graphics2D) g;
    g2d.setComposite(AlphaComposite.getInstance(rule, alpha));
    MaestroG.fillCircleThick(g, x1 , y1, radiusy, 1, colorX);
    MaestroG.fillCircleThick(g, x1 , y1, radiusy-1, 1, Color.white);
    MaestroG.fillCircleThick(g, x1 , y1, radiusdot, 1, colorX);
    g2d.setComposite(AlphaComposite.getInstance(rule, 1.0f));
  }

  private void drawLabels(Graphics g) {
    g.setFont(axisfont);
    FontMetrics fm = g.getFontMetrics();
    // Refreshed from the current height because drawLabels is the first painter in a pass to use
    // these sizes.
    radius = getSize().height/2-TopMargin-scale_radius*(10)/20;
    radius_power = radius*6/10;
    String tmp;
    Graphics2D g2d = (Graphics2D) g;
    // colors
    g.setColor(Color.blue.darker());
    // axes labels
    int x1 = (3*getSize().width/4);
    tmp = "x";
    // x goes left of the vertical axis near the top, z at the right end of the horizontal axis, y
    // just right of the origin.
    g.drawString(tmp, x1-2*fm.stringWidth(tmp)-5, fm.getHeight());
    tmp = "z";
    g.drawString(tmp, getSize().width-RightMargin - fm.stringWidth(tmp)-5, getSize().height/2+fm.getHeight());
    tmp = "y";
    g.drawString(tmp, x1 + fm.stringWidth(tmp), getSize().height/2+fm.getHeight());
    // medium labels
    g.setFont(normalfontB);
    g.setColor(Color.red.darker());
    tmp = "medium 1";
    g.drawString(tmp, 20, 15);
    g.setColor(Color.blue.darker());
    tmp = "medium 2";
    g.drawString(tmp, getSize().width - 95, 15);
    // normal incidence
    if (state.theta1==0) {
      g.setColor(Color.black);
      g.drawString("At normal incidence there is no longer distinction",20,4*getSize().height/5);
      g.drawString("between parallel and perpendicular polarization",20,4*getSize().height/5+20);
    }
    // drawing the vector for power flow
    int x0=getSize().width/4;
    x1 = 2*getSize().width/3+20;
    int y0=getSize().height-VGap-5;
    g.setFont(smallfont);
    g.setColor(Color.red.darker());
    // The Power Flow legend is a 30-px thick red sample line followed by its caption.
    if(IsFocusOn) {
        g.setFont(normalfontB);
        g.setColor(Color.red);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);
        g.drawString("Power Flow", x1+40, y0);
        MaestroG.drawLineThick(g, x1, y0-5, x1+30, y0-5 , 3, Color.red);
    }
    // frequency...
    g.setColor(Color.black);
    g.setFont(labfontbig);
    // Antialiasing stays on for the text below and is switched off again at the end of the method.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON);
    x0=25;
    y0 = getSize().height-45;
    double frequency = state.frequency;
    double f_normalized;
    // Picks the unit by powers of a thousand: 2.45e9 falls in [1e9, 1e12) and is drawn as 2.45 GHz
    // after MaestroA.rounder. Zero or negative values land in Hz, and anything from 1e15 up still
    // uses THz, so 5e15 reads 5000 THz. The leading spaces leave room for the italic f drawn
    // afterwards at the same baseline.
    if (frequency < 1000) {
		f_normalized = frequency;
		g.drawString("    =  " + MaestroA.rounder(f_normalized, 6) +"  Hz", x0, y0);
    } else if (frequency < 1000000 && frequency >= 1000) {
		f_normalized = frequency/1000;
		g.drawString("    =  " + MaestroA.rounder(f_normalized, 6) +"  kHz", x0, y0);
	} else if (frequency < 1000000000 && frequency >= 1000000) {
		f_normalized = frequency/1000000;
		g.drawString("    =  " + MaestroA.rounder(f_normalized, 6) +"  MHz", x0, y0);
	} else if (frequency < 1000000000000L && frequency >= 1000000000) {
		f_normalized = frequency/1000000000;
		g.drawString("    =  " + MaestroA.rounder(f_normalized, 6) +"  GHz", x0, y0);
	} else if (frequency < 1000000000000000L && frequency >= 1000000000000L) {
		f_normalized = frequency/1000000000000L;
		g.drawString("   =  " + MaestroA.rounder(f_normalized, 6) +"  THz", x0, y0);
	} else {
	    f_normalized = frequency/1000000000000L;
	    g.drawString("    =  " + MaestroA.rounder(f_normalized, 6) +"  THz", x0, y0);
	}
    // The symbol f is drawn after the value, into the blank the leading spaces left.
    g.setFont(labfontbigI);
    g.drawString("f", x0-2, y0);
    // medium wavelength....
    int fonto=14;
    y0 = getSize().height-20;
    g.setColor(Color.black);
    double test = state.wavelength1;
    // λ1 with its subscript is drawn first, then Write adds the value at the same position,
    // relying on its leading spaces to clear the symbol.
    MaestroG.subscripterSS2("\u03BB", "1", "", g, fonto, x0-2, y0);
    Write(g,test,fonto,x0,y0);
    // wavelength along z
    x0 = getSize().width /2 - 30;
    test = state.wavelength1x;
    MaestroG.subscripter3("\u03BB", "1", "z", "", "", g, fonto, x0-12, y0);
    // Exact test: only theta1 equal to Math.PI/2 shows ∞ instead of a formatted value.
    if(state.theta1==Math.PI/2){
        g.setFont(normalfont);
        g.drawString("    =  \u221E [m]", x0, y0);
    }else{
        Write(g,test,fonto,x0,y0);
    }
    // switching antialiasing off again
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_OFF);
  }

  /**
   * Formats a positive length in metres as mantissa x 10^exponent: the branch is chosen by decade
   * and the value scaled by the matching power of ten before MaestroA.rounder(…, 5). For example
   * 0.0035 falls in [0.001, 0.01), becomes 3.5 and is drawn as 3.5 x 10 with superscript −3; 250
   * becomes 2.5 x 10². Below 1e-15, including zero and negatives, it reads 0.0; from 1e21 the raw
   * double is printed; NaN matches no branch and draws nothing.
   */
  public void Write(Graphics g, double test, int fonto, int x, int y) {
	if(test < 0.000000000000001) {
            MaestroG.superscripter("    =  0.0", "", " [m]", g, fonto, x, y);
    } else if (test >= 0.000000000000001 && test < 0.00000000000001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1e+15,5) +"  x  10", "-15", " [m]", g, fonto, x, y);
    } else if (test >= 0.00000000000001 && test < 0.0000000000001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1e+14,5) +"  x  10", "-14", " [m]", g, fonto, x, y);
    } else if (test >= 0.0000000000001 && test < 0.000000000001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1e+13,5) +"  x  10", "-13", " [m]", g, fonto, x, y);
    } else if (test >= 0.000000000001 && test < 0.00000000001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1e+12,5) +"  x  10", "-12", " [m]", g, fonto, x, y);
    } else if (test >= 0.00000000001 && test < 0.0000000001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1e+11,5) +"  x  10", "-11", " [m]", g, fonto, x, y);
    } else if (test >= 0.0000000001 && test < 0.000000001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1e+10,5) +"  x  10", "-10", " [m]", g, fonto, x, y);
    } else if (test >= 0.000000001 && test < 0.00000001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1e+9,5) +"  x  10", "-9", " [m]", g, fonto, x, y);
    } else if (test >= 0.00000001 && test < 0.0000001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1e+8,5) +"  x  10", "-8", " [m]", g, fonto, x, y);
    } else if (test >= 0.0000001 && test < 0.000001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1e+7,5) +"  x  10", "-7", " [m]", g, fonto, x, y);
    } else if (test >= 0.000001 && test < 0.00001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1e+6,5) +"  x  10", "-6", " [m]", g, fonto, x, y);
    } else if (test >= 0.00001 && test < 0.0001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 100000,5) +"  x  10", "-5", " [m]", g, fonto, x, y);
    } else if (test >= 0.0001 && test < 0.001) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 10000,5) +"  x  10", "-4", " [m]", g, fonto, x, y);
    } else if (test >= 0.001 && test < 0.01) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 1000,5) +"  x  10", "-3", " [m]", g, fonto, x, y);
    } else if (test >= 0.01 && test < 0.1) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 100,5) +"  x  10", "-2", " [m]", g, fonto, x, y);
    } else if (test >= 0.1 && test < 1) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 10,5) +"  x  10", "-1", " [m]", g, fonto, x, y);
    } else if (test >= 1 && test < 10) {
            // Values from 1 up to 100 are printed unscaled, with an empty exponent.
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test,5)+"  ", "", " [m]", g, fonto, x, y);
    } else if (test >= 10 && test < 100) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test,5)+"  ", "", " [m]", g, fonto, x, y);
    } else if (test >= 100 && test < 1000) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.01,5) +"  x  10", "2", " [m]", g, fonto, x, y);
    } else if (test >= 1000 && test < 10000) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test* 0.001,5) +"  x  10", "3", " [m]", g, fonto, x, y);
    } else if (test >= 10000 && test < 100000) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.0001,5) +"  x  10", "4", " [m]", g, fonto, x, y);
    } else if (test >= 100000 && test < 1000000) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.00001,5) +"  x  10", "5", " [m]", g, fonto, x, y);
    } else if (test >= 1000000 && test < 10000000) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.000001,5) +"  x  10", "6", " [m]", g, fonto, x, y);
    } else if (test >= 10000000 && test < 100000000) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.0000001,5) +"  x  10", "7", " [m]", g, fonto, x, y);
    } else if (test >= 100000000 && test < 1000000000) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.00000001,5) +"  x  10", "8", " [m]", g, fonto, x, y);
    } else if (test >= 1000000000 && test < 10000000000L) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.000000001,5) +"  x  10", "9", " [m]", g, fonto, x, y);
    } else if (test >= 10000000000L && test < 100000000000L) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.0000000001,5) +"  x  10", "10", " [m]", g, fonto, x, y);
    } else if (test >= 100000000000L && test < 1000000000000L) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.00000000001,5) +"  x  10", "11", " [m]", g, fonto, x, y);
    } else if (test >= 1000000000000L && test < 10000000000000L) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.000000000001,5) +"  x  10", "12", " [m]", g, fonto, x, y);
    } else if (test >= 10000000000000L && test < 100000000000000L) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.0000000000001,5) +"  x  10", "13", " [m]", g, fonto, x, y);
    } else if (test >= 100000000000000L && test < 1000000000000000L) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.00000000000001,5) +"  x  10", "14", " [m]", g, fonto, x, y);
    } else if (test >= 1000000000000000L && test < 10000000000000000L) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.000000000000001,5) +"  x  10", "15", " [m]", g, fonto, x, y);
    } else if (test >= 10000000000000000L && test < 100000000000000000L) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.0000000000000001,5) +"  x  10", "16", " [m]", g, fonto, x, y);
    } else if (test >= 100000000000000000L && test < 1000000000000000000L) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.00000000000000001,5) +"  x  10", "17", " [m]", g, fonto, x, y);
    } else if (test >= 1000000000000000000L && test < 1e19) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.000000000000000001,5) +"  x  10", "18", " [m]", g, fonto, x, y);
    } else if (test >= 1e19 && test < 1e20) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.0000000000000000001,5) +"  x  10", "19", " [m]", g, fonto, x, y);
    } else if (test >= 1e20 && test < 1e21) {
            MaestroG.superscripter("    =  "+ MaestroA.rounder(test * 0.00000000000000000001,5) +"  x  10", "20", " [m]", g, fonto, x, y);
    } else if (test >= 1e21) {
            // No scaling here, so the value appears in Java's own double notation.
            MaestroG.superscripter("    =  "+ test +"", "" , " [m]" , g, fonto, x, y);
    }
  }

  private void drawBackLabels(Graphics g) {
    // drawing of medium parameters
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON);
	// medium 1
    radius = getSize().height/2-TopMargin-scale_radius*(10)/20;
    FontMetrics fm = g.getFontMetrics();
    int mediumX = 15;
    int mediumY = 35;
    g.setColor(Color.red.darker());
    MaestroG.subscripter("\u03B5","r 1"," = " + state.epsilon_r1, g, 12, mediumX+7, mediumY);
    g.setFont(normalfont);
    fm = g.getFontMetrics();
    mediumY += 4*fm.getHeight()/3;
    MaestroG.subscripter("\u03BC","r 1"," = "+state.mu_r1, g, 12, mediumX+5, mediumY);
    g.setFont(normalfont);
    fm = g.getFontMetrics();
    mediumY += 4*fm.getHeight()/3;
    // The σ1 line is fixed text rather than a state value.
    MaestroG.subscripter("\u03C3","1"," = 0.0 [S/m]", g, 12, mediumX+5, mediumY);
	// polarization
    g.setFont(normalfontB);
    fm = g.getFontMetrics();
    mediumY = fm.getHeight();
    int Xpolar=280;
    // show the polarization state
    if (state.isPolarizationParallel==true) {
        g.setColor(Color.blue);
        g.drawString("     Parallel",Xpolar,mediumY);
        mediumY += fm.getHeight();
        g.drawString("  Polarization",Xpolar,mediumY);
        mediumY += fm.getHeight();
        g.drawString("       (TM)",Xpolar,mediumY);
    } else {
        g.setColor(Color.magenta.darker());
        g.drawString("Perpendicular",Xpolar,mediumY);
        mediumY += fm.getHeight();
        g.drawString("  Polarization",Xpolar,mediumY);
        mediumY += fm.getHeight();
        g.drawString("       (TE)",Xpolar,mediumY);
    }
	// medium 2
	g.setColor(Color.blue.darker());
	// Medium 2's column starts 120 px left of the right edge, inside the medium 2 fill.
	mediumX = getSize().width-120;
	mediumY = 30;
	g.setFont(normalfont);
	fm = g.getFontMetrics();
	mediumY += fm.getHeight();
	MaestroG.subscripter("\u03C3","2"," \u2192 \u221E  [S/m]", g, 13, mediumX, mediumY);
	g.setFont(normalfont);
	fm = g.getFontMetrics();
  }

  // drawing of the propagating wave, k vectors and electric field...
  private void drawWaves2(Graphics g) {
    // Draws the incident side: θi and θr angle arcs, the incident ray, wave vector k_i with its
    // two components, the incident field pair and, through drawRefTrans2, the reflected wave.
    // Coordinates are screen pixels with y growing downward and the origin (x1, y1) on the
    // interface, so the incident tip at (x1 − radius·cosθ, y1 + radius·sinθ) lies below and to the
    // left.
    int thickness = 6;
    int lab_pos = 28;  // label position, in pixels
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON);
    radius = getSize().height/2-TopMargin-scale_radius*(10)/20;
    // radius 115 gives 45 here (10695/233, truncated).
    radius_powernew = radius*(93)/(233);
    g.setColor(incident);
    double Len=15;   //Length of arrows
    Color colorV=Color.black;
    Color colorE=Color.magenta.darker();
    Color colorH=Color.blue;
    // The k shaft runs from the tip toward the origin, so its back direction is π − θ; π − θ ± 23°
    // give the two arrowhead strokes. angolo and angolo2 are the mirrored pair θ + π ∓ 23°,
    // rotated by π/2 or 3π/2 below to head the field arrows.
    double angolobeta2=-state.theta1+Math.PI+23.0/180*Math.PI;
    double angolobeta=-state.theta1+Math.PI-23.0/180*Math.PI;
    double angolo2=state.theta1+Math.PI+23.0/180*Math.PI;
    double angolo=state.theta1+Math.PI-23.0/180*Math.PI;
    // k_i is drawn from radius out to 0.4·radius, and the incident field arrow is 0.44·radius
    // long: for radius 115, from 115 px to 46 px from the origin, with a 50.6-px field arrow.
    double radiusV=radius*.4;
    double fieldL=1.1*(radius*.4);
    int thicknessV=3;
    int radiusH=8;
    // source point
    double x1 = (3*getSize().width/4);
    double y1 = getSize().height/2;
    // The cast truncates only the offset; x1 and y1 keep their exact values.
    double x2 = x1+(int) (radius* Math.cos(Math.PI-state.theta1));
    double y2 = y1+(int) (radius* Math.sin(Math.PI-state.theta1));

    //scaled coordinates
    double x2_power = x1- (int) (radius_powernew*Math.cos(state.theta1));
    double y2_power = y1+(int) ( radius_powernew*Math.sin(state.theta1));

    // label (angle theta ) position
    double rado=Math.sqrt(15*15+50*50)+5;
    double ango=Math.PI+state.theta1*0.5;
    double ango3=Math.PI-state.theta1*0.5;

    // orange arc for the incident wave
    MaestroG.FillArcTransp(g,x1-40, y1-40, 80, 180, 180/Math.PI*state.theta1,Color.orange, 0.2);
    // The arc outline is skipped when θ is within 0.99–1.01 degrees.
    if(180/Math.PI*state.theta1<0.99 || 180/Math.PI*state.theta1>1.01)MaestroG.drawArcThick(g, x1-40, y1-40, 80, 180, 180/Math.PI*state.theta1, 3, Color.orange.darker());
    // From 20° up the label fits on the bisector at distance rado; smaller angles place it 50 px
    // out along θ + π/7 instead.
    if(180/Math.PI*state.theta1>=20){
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
	MaestroG.subscripter("\u03B8","i","", g, 14, (int) (x1+rado*Math.cos(ango))-5, (int) (y1+2-rado*Math.sin(ango)));}
    else{
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
	MaestroG.subscripter("\u03B8","i","", g, 14, (int) x1-(int)(50*Math.cos(state.theta1+Math.PI/7)), (int) y1-5+(int)(50*Math.sin(state.theta1+Math.PI/7)));}
    // cyan arc for the reflected wave
    MaestroG.FillArcTransp(g,x1-40, y1-40, 80, 180, -180/Math.PI*state.theta1,Color.cyan, 0.1);
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
    if(180/Math.PI*state.theta1>=20){
	MaestroG.drawArcThick(g, x1-40, y1-40, 80, 180, -180/Math.PI*state.theta1, 3, Color.cyan.darker());
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
	MaestroG.subscripter("\u03B8","r","", g, 14, (int) (x1+rado*Math.cos(ango3))-5, (int) (y1+6-rado*Math.sin(ango3)));}
    else{MaestroG.drawArcThick(g, x1-40, y1-40, 80, 180, -180/Math.PI*state.theta1, 3, Color.cyan.darker());
	 g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
	MaestroG.subscripter("\u03B8","r","", g, 14, (int) x1-(int)(50*Math.cos(state.theta1+Math.PI/7)), (int) y1+10-(int)(50*Math.sin(state.theta1+Math.PI/7)));}
    // tip of the incident wave vector:
    double x2V=x1+(int) (radiusV* Math.cos(Math.PI-state.theta1));
    double y2V=y1+(int) (radiusV* Math.sin(Math.PI-state.theta1));
    // Redrawn after the translucent arcs so the axes lie on top of them.
    drawAxis(g);
    double Len2=15;
    // At exactly normal incidence the tip and head move 20 px left and down, so the k drawing and
    // its label don't sit on the horizontal axis.
    if (state.theta1==0) {
        // moving the labels so they don't get superimposed on the axes
        x2-=20;
        x2V-=20;
        y2+=20;
        y2V+=20;
    }
    // arrowhead of the incident wave vector
    MaestroG.drawLineThick(g, x2V , y2V, x2V+Len2*Math.cos(angolobeta) , y2V+Len2*Math.sin(angolobeta), thicknessV, colorV);
    MaestroG.drawLineThick(g, x2V , y2V, x2V+Len2*Math.cos(angolobeta2) , y2V+Len2*Math.sin(angolobeta2), thicknessV, colorV);
    // At θ = 0 the ray would lie on the axis, so the gray line is omitted.
    if (state.theta1!=0.0) MaestroG.drawLineThick(g, x1 , y1, x2 , y2, 1, Color.gray);    // incident ray
    MaestroG.drawLineThick(g, x2, y2, x2V , y2V, thicknessV, colorV);  //wavevector  k of the incident wave
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);
    // Avoiding the axes at normal incidence
    if (state.theta1!=0.0)  MaestroG.subscripterB("k" ,"i","", g, 18, (int) (x2+x2V)/2-20, (int) (y2+y2V)/2-15);
    else MaestroG.subscripterB("k" ,"i","", g, 18, (int) (x2+x2V)/2-20, (int) (y2+y2V)/2+20);
    // drawing the components of the wave vector, k
    MaestroG.drawLineThick(g, x2, y2, x2V , y2, 1, colorV);               // line
    MaestroG.drawArrow((int) x2V-8, (int) y2, 7, g);                // arrow
    MaestroG.drawLineThick(g, x2-1, y2, x2-1 , y2V, 1, colorV);     // line
    MaestroG.drawArrow((int) (x2-1), (int) y2V+8, 5, g);                  // arrow
    if (IsFocusOn){
        MaestroG.drawLineThick(g, x1, y1+2 , x2_power+0, y2_power+2, thickness, incident );
    }
    // Drawing reflected and refracted waves
    drawRefTrans2(g,incident,thickness);
    // Parallel (TM): E is an in-plane arrow perpendicular to k_i, H an out-of-plane symbol. With
    // Field_Out the E head is offset by (−sinθ, −cosθ)·fieldL, straight up at θ = 0, and H is a
    // dot; otherwise the offset is reversed and H is an X.
    if (state.isPolarizationParallel==true) {
        // electric field vector
        x2 = x1+(int) (radius* Math.cos(Math.PI-state.theta1));
        y2 = y1+(int) (radius* Math.sin(Math.PI-state.theta1));
        if (state.theta1==0){
            x2-=20;
            y2+=20;
        }
        double x2E;
        double y2E;
        if (Field_Out==true){
            x2E = x1 + (radius* Math.cos(Math.PI-state.theta1)-fieldL*Math.sin(state.theta1));
            y2E = y1 + (radius* Math.sin(Math.PI-state.theta1)-fieldL*Math.cos(state.theta1));
            if (state.theta1==0){
                x2E -= 20;
                y2E += 20;
            }
            // Field shaft, then two LenR-free strokes of Len that point back along the shaft at
            // ±23° from its head.
            MaestroG.drawLineThick(g, x2,  y2, x2E , y2E, thicknessV, colorE);
            MaestroG.drawLineThick(g, x2E , y2E, x2E+Len*Math.cos(angolo+Math.PI/2) , y2E-Len*Math.sin(angolo+Math.PI/2), thicknessV, colorE);
            MaestroG.drawLineThick(g, x2E , y2E, x2E+Len*Math.cos(angolo2+Math.PI/2) , y2E-Len*Math.sin(angolo2+Math.PI/2), thicknessV, colorE);
        } else{
            x2E = x1 + (radius* Math.cos(Math.PI-state.theta1)+fieldL*Math.sin(state.theta1));
            y2E = y1 + (radius* Math.sin(Math.PI-state.theta1)+fieldL*Math.cos(state.theta1));
            if (state.theta1==0) {
                x2E -= 20;
                y2E += 20;
            }
            MaestroG.drawLineThick(g, x2,  y2, x2E , y2E, thicknessV, colorE);
            MaestroG.drawLineThick(g, x2E , y2E, x2E+Len*Math.cos(angolo+3*Math.PI/2) , y2E-Len*Math.sin(angolo+3*Math.PI/2), thicknessV, colorE);
            MaestroG.drawLineThick(g, x2E , y2E, x2E+Len*Math.cos(angolo2+3*Math.PI/2) , y2E-Len*Math.sin(angolo2+3*Math.PI/2), thicknessV, colorE);
        }
        // magnetic field vector
        y2 = y1 + (int) (radius* Math.sin(Math.PI-state.theta1));
        if (state.theta1==0){
            x1-=20;
            y2+=20;
        }
        if (Field_Out==true) {
            //Istantaneous Magnetic Field vector plotted with a circle with a dot
            MaestroG.fillCircleThick(g, x1+radius* Math.cos(Math.PI-state.theta1), y2, radiusH, 2,Color.white);
            MaestroG.drawCircleThick(g, x1+radius* Math.cos(Math.PI-state.theta1), y2,   2, 4, colorH);
            MaestroG.drawCircleThick(g, x1+radius* Math.cos(Math.PI-state.theta1), y2, radiusH, 2, colorH);
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.blue);
            MaestroG.subscripterBsubsup2("H","//","i","", g, 16, (int) (x1+radius*Math.cos(Math.PI-state.theta1)-lab_pos) ,(int) y2+lab_pos);
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(colorE);
            // The E label sits 28 px (lab_pos) beyond the E head, offset by (−cosθ, sinθ), i.e.
            // outward along the incident ray.
            MaestroG.subscripterBsubsup2("E","//","i","", g, 16, (int) (x2E-Math.sin(Math.PI/2-state.theta1)*lab_pos), (int) (y2E+Math.cos(Math.PI/2-state.theta1)*lab_pos));
        } else {
			//Istantaneous Magnetic Field vector plotted with a circle with an X
			MaestroG.fillCircleThick(g, x1+radius* Math.cos(Math.PI-state.theta1), y2, radiusH, 2, Color.white);
			MaestroG.drawLineThick(g, x1+radius* Math.cos(Math.PI-state.theta1)-radiusH/2 , y2-radiusH/2, x1+radius* Math.cos(Math.PI-state.theta1)+radiusH/2 , y2+radiusH/2, 2, colorH);
			MaestroG.drawLineThick(g, x1+radius* Math.cos(Math.PI-state.theta1)+radiusH/2 , y2-radiusH/2, x1+radius* Math.cos(Math.PI-state.theta1)-radiusH/2 , y2+radiusH/2, 2, colorH);
			MaestroG.drawCircleThick(g, x1+radius* Math.cos(Math.PI-state.theta1), y2,   radiusH, 2, colorH);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(Color.blue);
			MaestroG.subscripterBsubsup2("H","//","i","", g, 16, (int) (x1+radius*Math.cos(Math.PI-state.theta1)-lab_pos) ,(int) y2+lab_pos);
			g.setColor(colorE);
			MaestroG.subscripterBsubsup2("E","//","i","", g, 16, (int) (x2E-Math.sin(Math.PI/2-state.theta1)*lab_pos), (int) (y2E+Math.cos(Math.PI/2-state.theta1)*lab_pos));
		}
    } else {
      // Perpendicular (TE): E is the out-of-plane symbol at the tip and H the in-plane arrow. With
      // Field_Out H's head is offset by (sinθ, cosθ)·fieldL, straight down at θ = 0, and E is a
      // dot; otherwise H is reversed and E is an X.
      x2 = x1 + (int) (radius* Math.cos(Math.PI-state.theta1));
      y2 = y1 + (int) (radius* Math.sin(Math.PI-state.theta1));

      if (state.theta1==0){
          x2-=20;
          y2+=20;
      }
      double x2E;
      double y2E;
      if (Field_Out==true) {
        // magnetic field vector
        g.setColor(Color.blue);
        x2E = x1 + (radius* Math.cos(Math.PI-state.theta1)+fieldL*Math.sin(state.theta1));
        y2E = y1 + (radius* Math.sin(Math.PI-state.theta1)+fieldL*Math.cos(state.theta1));
        if (state.theta1==0){
            x2E-=20;
            y2E+=20;
        }
        MaestroG.drawLineThick(g, x2,  y2, x2E , y2E, thicknessV, colorH);
        MaestroG.drawLineThick(g, x2E , y2E, x2E+Len*Math.cos(angolo+3*Math.PI/2) , y2E-Len*Math.sin(angolo+3*Math.PI/2), thicknessV, colorH);
        MaestroG.drawLineThick(g, x2E , y2E, x2E+Len*Math.cos(angolo2+3*Math.PI/2) , y2E-Len*Math.sin(angolo2+3*Math.PI/2), thicknessV, colorH);
      } else {
        x2E = x1 + (radius* Math.cos(Math.PI-state.theta1)-fieldL*Math.sin(state.theta1));
        y2E = y1 + (radius* Math.sin(Math.PI-state.theta1)-fieldL*Math.cos(state.theta1));
        if (state.theta1==0){
            x2E-=20;
            y2E+=20;
        }
        MaestroG.drawLineThick(g, x2,  y2, x2E , y2E, thicknessV, colorH);
        MaestroG.drawLineThick(g, x2E , y2E, x2E+Len*Math.cos(angolo+Math.PI/2) , y2E-Len*Math.sin(angolo+Math.PI/2), thicknessV, colorH);
        MaestroG.drawLineThick(g, x2E , y2E, x2E+Len*Math.cos(angolo2+Math.PI/2) , y2E-Len*Math.sin(angolo2+Math.PI/2), thicknessV, colorH);
      }
      //Istantaneous Electric Field vector plotted with a circle with a dot or an X
      if (Field_Out==true) {
		// Shifting x1 here moves only the E label, whose x is built from x1.
		if (state.theta1==0) x1-=20;
		MaestroG.fillCircleThick(g, x2, y2, radiusH, 2, Color.white);
		MaestroG.drawCircleThick(g, x2, y2,  2, 4, colorE);
		MaestroG.drawCircleThick(g, x2, y2, radiusH, 2, colorE);
		g.setColor(colorE);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
		MaestroG.subscripterBsubsup("E","\u22a5","i","", g, 16, (int) (x1+radius*Math.cos(Math.PI-state.theta1))-lab_pos , (int) (y2)+lab_pos);
		g.setColor(Color.blue);
		MaestroG.subscripterBsubsup("H","\u22a5","i","", g, 16, (int) (x2E-Math.sin(Math.PI/2-state.theta1)*lab_pos), (int) (y2E+Math.cos(Math.PI/2-state.theta1)*lab_pos));
      } else {
		if (state.theta1==0) x1-=20;
		MaestroG.fillCircleThick(g, x2, y2, radiusH, 2, Color.white);
		MaestroG.drawLineThick(g, x2-radiusH/2 , y2-radiusH/2, x2+radiusH/2 , y2+radiusH/2, 2, colorE);
		MaestroG.drawLineThick(g, x2+radiusH/2 , y2-radiusH/2, x2-radiusH/2 , y2+radiusH/2, 2, colorE);
		MaestroG.drawCircleThick(g, x2, y2, radiusH, 2, colorE);
		// labels:
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(colorE);
		MaestroG.subscripterBsubsup("E","\u22a5","i","", g, 16, (int) (x1+radius*Math.cos(Math.PI-state.theta1)-lab_pos) , (int) y2+lab_pos);
		g.setColor(Color.blue);
		MaestroG.subscripterBsubsup("H","\u22a5","i","", g, 16, (int) (x2E-Math.sin(Math.PI/2-state.theta1)*lab_pos), (int) (y2E+Math.cos(Math.PI/2-state.theta1)*lab_pos));
      }
    }
  }

  /**
   * Double buffering: the whole scene is redrawn into an off-screen image, then copied to the
   * screen in one call. The image is created at the first paint and again when the canvas size
   * changes, and reused on every other paint.
   */
  public void paint(Graphics g) {
    if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
      im = createImage(getSize().width, getSize().height);
      // Allocate the buffer
      buf = im.getGraphics();
      // draw
      drawCanvas(buf);
    }
    else {
      drawCanvas(buf);
    }
    g.drawImage(im, 0, 0, null);
  }

  /**
   * Draws the reflected side above the axis: the reflected ray, k_r from radius_powernew out to
   * radius with its head at the far end, its components, the origin marker, and the reflected
   * field pair sized by the reflection coefficient. Coordinates mirror the incident ones,
   * subtracting the sine term from the mid-height so the reflected drawings go up and to the left.
   */
  private void drawRefTrans2(Graphics g, Color colore, int thickness) {
	Graphics2D g2d = (Graphics2D) g;
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON);

	int lab_pos = 28;
    radius = getSize().height/2-TopMargin-scale_radius*(10)/20;
    radius_powernew = radius*(93)/(233);
    g.setColor(incident);
    double Len = 15;  // Length of arrows
    // Arrowheads shrink with |Γ| as 15·√sin(|Γ|·π/2): 15 px at |Γ| = 1, about 12.6 px at 0.5 and 0
    // at 0.
    double LenR = 15 * Math.pow( Math.sin(state.Reflection_Coef.Magnitude()*Math.PI/2) , 0.5);

    // colors
    Color colorV = Color.black;
    Color colorE = Color.magenta.darker();
    Color colorH = Color.blue;

    //Angles for arrows representation
    double angolo2 = - state.theta1 + Math.PI + 23.0/180*Math.PI;
    double angolo = - state.theta1 + Math.PI - 23.0/180*Math.PI;
    // Length of Electric fields representation
    double fieldL = radius * 0.4;
    int thicknessV = 3;       // thickness of arrows
    int thicknessV2 = 2;      // thickness of arrows
    int radiusH = 8;          //radius of H field vector;

    // For parallel polarization the reflected H symbol is a dot when Field_Out holds and Re Γ < 0,
    // or when Field_Out is false and Re Γ ≥ 0; a real part of exactly 0 counts with the
    // non-negative side.
    if (state.isPolarizationParallel==true) {
		// Reflected Electric field
		if(Field_Out){
			if(state.Reflection_Coef.Real()<0){
				Field_Refl_Out = true;
			}else{
				Field_Refl_Out = false;
			}
		} else {
			if(state.Reflection_Coef.Real()<0){
				Field_Refl_Out = false;
			}else{
				Field_Refl_Out = true;
			}
		}
    } else {
		// Reflected Electric field, along y
		if(Field_Out){
			// For perpendicular polarization the reflected E symbol is a dot when Field_Out holds
			// and Re Γ > 0, or when Field_Out is false and Re Γ < 0; a real part of exactly 0
			// gives an X in both cases.
			if(state.Reflection_Coef.Real()>0){
				Field_Refl_Out = true;
			}else{
				Field_Refl_Out = false;
			}
		} else {
			if(state.Reflection_Coef.Real()<0){
				Field_Refl_Out = true;
			}else{
				Field_Refl_Out = false;
			}
		}
	}
    // Source point
    double x1 = (3*getSize().width/4);
    double y1 = getSize().height/2;
    // Tail of k_r at radius_powernew. At θ = 0 it moves only 20 px up, not sideways as the
    // incident drawing does.
    double x2 = x1 + (int) (radius_powernew* Math.cos(Math.PI-state.theta1));
    double y2 = getSize().height/2 - (int) (radius_powernew* Math.sin(Math.PI-state.theta1));
    if(state.theta1 == 0) y2 -= 20;
    // From the source point to the reflecting point
    double x2R = x1 + (int) (radius* Math.cos(Math.PI-state.theta1));
    double y2R = getSize().height/2 - (int) (radius* Math.sin(Math.PI-state.theta1));
    if(state.theta1 == 0) y2R -= 20;
    // Strokes from the head back toward the origin at ±23°, found by negating the x term of the
    // mirrored angles.
    MaestroG.drawLineThick(g, x2R , y2R, x2R-Len*Math.cos(angolo) , y2R+Len*Math.sin(angolo), thicknessV, colorV); // arrowhead of the wave vector
    MaestroG.drawLineThick(g, x2R , y2R, x2R-Len*Math.cos(angolo2) , y2R+Len*Math.sin(angolo2), thicknessV, colorV); // arrowhead of the wave vector
    if (state.theta1!=0.0) MaestroG.drawLineThick(g, x1, y1 , x2R, y2R, 1, Color.gray);    // reflected ray
    MaestroG.drawLineThick(g, x2, y2, x2R , y2R, thicknessV, colorV);  //wavevector  k of the reflected wave
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON);
    // The k_r label goes 15 px right of and 15 px above the shaft's midpoint.
    MaestroG.subscripterB("k" ,"r","", g, 18, (int) (x2+x2R)/2+15, (int) (y2+y2R)/2-15);
    // drawing the components of the wave vector, k
    MaestroG.drawLineThick(g, x2, y2, x2R , y2, 1, colorV);       // line
    MaestroG.drawArrow((int) x2R+8, (int) y2, 8, g);        // arrow
    MaestroG.drawLineThick(g, x2, y2, x2 , y2R, 1, colorV);  // line
    MaestroG.drawArrow((int) x2, (int) y2R+9, 5, g);              // arrow
    // The origin marker appears only without the power overlay; drawn here, it lies over the k
    // lines but under the reflected field symbols.
    if (!IsFocusOn) drawY(g);

    if (state.isPolarizationParallel==true) {
		if (Field_Refl_Out==true){
			// Reflected parallel fields are drawn only when Γ is exactly real; any imaginary part
			// leaves both E and H out.
			if (state.Reflection_Coef.Imaginary()==0.0 ){// in this case there's no multiplying exponential function
			double x22 = x1 + (int) (radius_powernew* Math.cos(Math.PI-state.theta1));
			double y22 = getSize().height/2 - (int) (radius_powernew* Math.sin(Math.PI-state.theta1));
			if(state.theta1 == 0) y22 -= 20;
			// Arrow length is fieldL·(|Γ| + extra) along (−sinθ, cosθ), perpendicular to k_r: with
			// radius 115, fieldL = 46, so |Γ| = 1 gives 50.6 px, matching the incident arrow, and
			// |Γ| = 0 still leaves a 4.6-px stub.
			double x2EE = x22 - fieldL*(state.Reflection_Coef.Magnitude()+extra)*Math.sin(state.theta1);
			double y2EE = y22 + fieldL*(state.Reflection_Coef.Magnitude()+extra)*Math.cos(state.theta1);
			MaestroG.drawLineThick(g, x22, y22, x2EE, y2EE, thicknessV, colorE);
			MaestroG.drawLineThick(g, x2EE, y2EE, x2EE+LenR*Math.cos(angolo+3*Math.PI/2) , y2EE-LenR*Math.sin(angolo+3*Math.PI/2), thicknessV, colorE);
			MaestroG.drawLineThick(g, x2EE, y2EE, x2EE+LenR*Math.cos(angolo2+3*Math.PI/2) , y2EE-LenR*Math.sin(angolo2+3*Math.PI/2), thicknessV, colorE);
			//Istantaneous Magnetic Field vector plotted with a circle with a dot
			MaestroG.fillCircleThick(g, x22, y22, radiusH, 2,Color.white);
			MaestroG.drawCircleThick(g, x22, y22,   2, 4, colorH);
			MaestroG.drawCircleThick(g, x22, y22, radiusH, 2, colorH);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(Color.blue);
			MaestroG.subscripterBsubsup2("H","//","r","", g, 16, (int) x22+lab_pos/2, (int) y22-lab_pos/2);
			g.setColor(colorE);
			MaestroG.subscripterBsubsup2("E","//","r","", g, 16, (int) (x2EE-Math.sin(state.theta1)*lab_pos), (int) (y2EE+Math.cos(state.theta1)*lab_pos));
		   }
		} else {
			if (state.Reflection_Coef.Imaginary()==0.0 ){// in this case there's no multiplying exponential function
			double x22 = x1 + (int) (radius_powernew* Math.cos(Math.PI-state.theta1));
			double y22 = getSize().height/2 - (int) (radius_powernew* Math.sin(Math.PI-state.theta1));
			if(state.theta1 == 0) y22 -= 20;
			// Opposite direction, (sinθ, −cosθ), paired with the X symbol for H.
			double x2EE = x22 + fieldL*(state.Reflection_Coef.Magnitude()+extra)*Math.sin(state.theta1);
			double y2EE = y22 - fieldL*(state.Reflection_Coef.Magnitude()+extra)*Math.cos(state.theta1);
			MaestroG.drawLineThick(g, x22, y22, x2EE, y2EE, thicknessV, colorE);
			MaestroG.drawLineThick(g, x2EE, y2EE, x2EE-LenR*Math.cos(angolo+3*Math.PI/2) , y2EE+LenR*Math.sin(angolo+3*Math.PI/2), thicknessV, colorE);
			MaestroG.drawLineThick(g, x2EE, y2EE, x2EE-LenR*Math.cos(angolo2+3*Math.PI/2) , y2EE+LenR*Math.sin(angolo2+3*Math.PI/2), thicknessV, colorE);
			//Istantaneous Magnetic Field vector plotted with a circle with an X
			MaestroG.fillCircleThick(g, x22, y22, radiusH, 2,Color.white);
			MaestroG.drawLineThick(g, x22-radiusH/2 , y22-radiusH/2, x22+radiusH/2 , y22+radiusH/2, 2, colorH);
			MaestroG.drawLineThick(g, x22+radiusH/2 , y22-radiusH/2, x22-radiusH/2 , y22+radiusH/2, 2, colorH);
			MaestroG.drawCircleThick(g, x22, y22,   radiusH, 2, colorH);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(colorH);
			// At θ = 0 the H label goes up and right of the symbol, otherwise down and left.
			if(state.theta1 == 0 ) MaestroG.subscripterBsubsup2("H","//","r","", g, 16, (int) x22 + lab_pos/2, (int) y22 - lab_pos/2);
			else MaestroG.subscripterBsubsup2("H","//","r","", g, 16, (int) x22 - lab_pos, (int) y22 + lab_pos);
			g.setColor(colorE);
			MaestroG.subscripterBsubsup2("E","//","r","", g, 16, (int) (x2EE+Math.sin(state.theta1)*lab_pos/2), (int) (y2EE-Math.cos(state.theta1)*lab_pos/2));
			}
		}
    } else {
        // Perpendicular: E stays the out-of-plane symbol and is always drawn, while the H arrow
        // uses Reflection_CoefH and appears only when that coefficient is exactly real.
        if (Field_Refl_Out==true) {
			//Electric Field vector pointing outside
			if(ShowREF && state.theta1_deg< 90){
				MaestroG.drawLineThickB(g, 20, 70 , 60, 70, thicknessV2, 3, 3, Color.blue);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("Re(H","\u22a5","r",")", g, 14, 65, 75);
				MaestroG.drawLineThickB(g, 20, 95 , 60, 95, thicknessV2, 3, 3, Color.green.darker());
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("Im(H","\u22a5","r",")", g, 14, 65, 100);
			}
			double x22 = x1 + (int) (radius_powernew* Math.cos(Math.PI-state.theta1));
			double y22 = getSize().height/2 - (int) (radius_powernew* Math.sin(Math.PI-state.theta1));
			if(state.theta1 == 0) y22 -= 20;
			if (state.Reflection_CoefH.Imaginary()==0.0 ){// in this case there's no multiplying exponential function
				// sin(π − θ) = sinθ and cos(π − θ) = −cosθ, so the H head is offset by (sinθ,
				// −cosθ)·length, straight up at θ = 0.
				double x2EE = x22 + fieldL*(state.Reflection_CoefH.Magnitude()+extra)*Math.sin(Math.PI - state.theta1);
				double y2EE = y22 + fieldL*(state.Reflection_CoefH.Magnitude()+extra)*Math.cos(Math.PI - state.theta1);
				MaestroG.drawLineThick(g, x22, y22, x2EE, y2EE, thicknessV, colorH);
				MaestroG.drawLineThick(g, x2EE, y2EE, x2EE-LenR*Math.cos(angolo+3*Math.PI/2) , y2EE+LenR*Math.sin(angolo+3*Math.PI/2), thicknessV, colorH);
				MaestroG.drawLineThick(g, x2EE, y2EE, x2EE-LenR*Math.cos(angolo2+3*Math.PI/2) , y2EE+LenR*Math.sin(angolo2+3*Math.PI/2), thicknessV, colorH);
				g.setColor(colorH);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("H","\u22a5","r","", g, 16, (int) (x2EE - Math.cos(state.theta1)*lab_pos), (int) (y2EE - Math.sin(state.theta1)*lab_pos/2));
			}
			// The E symbol is drawn after the H arrow, so its white disc covers the arrow's tail.
			MaestroG.fillCircleThick(g, x22, y22, radiusH, 2,Color.white);
			MaestroG.drawCircleThick(g, x22, y22,   2, 4, colorE);
			MaestroG.drawCircleThick(g, x22, y22, radiusH, 2, colorE);
			g.setColor(colorE);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			  RenderingHints.VALUE_ANTIALIAS_ON);
			if(state.theta1 == 0 ) MaestroG.subscripterBsubsup("E","\u22a5","r","", g, 16, (int) x22 + lab_pos/2, (int) y22 - lab_pos/2);
			else MaestroG.subscripterBsubsup("E","\u22a5","r","", g, 16, (int) x22 - lab_pos, (int) y22 + lab_pos);

        } else {
			//Electric Field vector pointing inside
			if(ShowREF && state.theta1_deg< 90){
				MaestroG.drawLineThickB(g, 20, 70 , 60, 70, thicknessV2, 3, 3, Color.blue);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("Re(H","\u22a5","r",")", g, 14, 65, 75);
				MaestroG.drawLineThickB(g, 20, 95 , 60, 95, thicknessV2, 3, 3, Color.green.darker());
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripterBsubsup("Im(H","\u22a5","r",")", g, 14, 65, 100);
			}
			double x22 = x1 + (int) (radius_powernew* Math.cos(Math.PI-state.theta1));
			double y22 = getSize().height/2 - (int) (radius_powernew* Math.sin(Math.PI-state.theta1));
			if(state.theta1 == 0) y22 -= 20;
			if (state.Reflection_CoefH.Imaginary()==0.0 ){// in this case there's no multiplying exponential function
				// Reversed offset, (−sinθ, cosθ)·length, for the inward-pointing E case.
				double x2EE = x22 - fieldL*(state.Reflection_CoefH.Magnitude()+extra)*Math.sin(Math.PI - state.theta1);
				double y2EE = y22 - fieldL*(state.Reflection_CoefH.Magnitude()+extra)*Math.cos(Math.PI - state.theta1);
				MaestroG.drawLineThick(g, x22, y22, x2EE, y2EE, thicknessV, colorH);
				MaestroG.drawLineThick(g, x2EE, y2EE, x2EE+LenR*Math.cos(angolo+3*Math.PI/2) , y2EE-LenR*Math.sin(angolo+3*Math.PI/2), thicknessV, colorH);
				MaestroG.drawLineThick(g, x2EE, y2EE, x2EE+LenR*Math.cos(angolo2+3*Math.PI/2) , y2EE-LenR*Math.sin(angolo2+3*Math.PI/2), thicknessV, colorH);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				  RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(colorH);
				MaestroG.subscripterBsubsup("H","\u22a5","r","", g, 16, (int) (x2EE-Math.sin(state.theta1)*lab_pos), (int) (y2EE+Math.cos(state.theta1)*lab_pos));
			}
			MaestroG.fillCircleThick(g, x22, y22, radiusH, 2, Color.white);
			MaestroG.drawLineThick(g, x22-radiusH/2 , y22-radiusH/2, x22+radiusH/2 , y22+radiusH/2, 2, colorE);
			MaestroG.drawLineThick(g, x22+radiusH/2 , y22-radiusH/2, x22-radiusH/2 , y22+radiusH/2, 2, colorE);
			MaestroG.drawCircleThick(g, x22, y22,   radiusH, 2, colorE);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			  RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(colorE);
			MaestroG.subscripterBsubsup("E","\u22a5","r","", g, 16, (int) x22 + lab_pos/2, (int) y22 - lab_pos/2);
        }
    }
  }

  /**
   * Power overlay along the reflected direction: a green line of length radius_powernew and, over
   * it, a line in colore scaled by |Γ|², the reflected power fraction. With radius_powernew 45 and
   * |Γ| = 0.5 the coloured line is about 11 px against 45 green. It reads radius_powernew as left
   * by the last wave drawing, which is 0 before any draw has run.
   */
  private void drawScaleRefTrans2(Graphics g, Color colore, int thickness) {
	Graphics2D g2d = (Graphics2D) g;
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON);
    double x1 = (3*getSize().width/4);
    double y1 = getSize().height/2;
    double x2 = x1+(int) (radius_powernew* Math.cos(Math.PI-state.theta1)*state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude());
    double y2 = getSize().height/2-(int) (radius_powernew* Math.sin(Math.PI-state.theta1)*state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude());
    double x3 = x1+(int) (radius_powernew* Math.cos(Math.PI-state.theta1));
    double y3 = getSize().height/2-(int) (radius_powernew* Math.sin(Math.PI-state.theta1));
    MaestroG.drawLineThick(g, x1, y1-2, x3, y3-2, thickness, Color.green);
    MaestroG.drawLineThick(g, x1, y1-2, x2, y2-2, thickness, colore);
  }

  /**
   * Overrides Component.update, which would first clear the canvas to the background colour, so
   * each repaint goes straight to paint and copies the full buffered frame.
   */
  public void update(Graphics g) {
    paint(g);
  }

  // MouseListener methods
  public void mouseClicked(MouseEvent evt) {}

  /**
   * Hovering sets IsPrintOn and asks for a repaint; mouseExited clears it and repaints again.
   */
  public void mouseEntered(MouseEvent evt) {
    IsPrintOn=true;
    repaint();
  }
  public void mouseExited(MouseEvent evt) {
    IsPrintOn=false;
    repaint();
  }
  public void mousePressed(MouseEvent evt) {}
  public void mouseReleased(MouseEvent evt) {}

}
