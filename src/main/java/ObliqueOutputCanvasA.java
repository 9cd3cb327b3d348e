/*
 * Draws a text panel of results for an obliquely incident wave: the incident angle, electric and
 * magnetic reflection and transmission coefficients, and power reflectivity and transmissivity,
 * all read from the shared Oblique_State at draw time. paint keeps an off-screen image the size of
 * the canvas, has drawGraph redraw everything into it, then copies it to the screen. drawGraph
 * lays out four sections top to bottom by stepping the baseline y, separated by horizontal rules.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

class ObliqueOutputCanvasA extends Canvas {
  private static final Font normalfont = new Font("SansSerif",Font.PLAIN,11);
  private static final Font normalfont2 = new Font("SansSerif",Font.PLAIN,12);
  private static final Font subfont = new Font("SansSerif",Font.PLAIN,10);
  private static final Font titlefont = new Font("SansSerif",Font.BOLD,16);
  private static final Font symbfont = new Font("Serif",Font.PLAIN,13);
  /**
   * Holds no copy of the results, so new values appear only after the caller changes the state and
   * the canvas is repainted.
   */
  Oblique_State st;
  /**
   * The off-screen image and its graphics context below are replaced together whenever the canvas
   * size changes.
   */
  private Image im;
  private Graphics buf;

  public ObliqueOutputCanvasA(Oblique_State _st) { st = _st; }

  /**
   * The back buffer is created at the first paint and again when the canvas size changes, and
   * reused for every other repaint; all drawing goes to it before one copy to the screen.
   */
  public void paint(Graphics g)
  {
    if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height)
    {
      im = createImage(getSize().width, getSize().height);
      buf = im.getGraphics();
      drawGraph(buf);
    }
    else { drawGraph(buf);}
    g.drawImage(im,0,0,null);
  }

  /**
   * Skips AWT's default update, which clears the canvas before painting and would cause flicker on
   * each repaint.
   */
  public void update(Graphics g) { paint(g); }


  public void drawGraph(Graphics g)
  {
    // Enable anti-aliasing
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    int x, y;
    int dx, dy;

    // Layout constants: x is the left margin, y the first baseline (the title sits 20 pixels above
    // it), dx a column step and dy a line step. For example, the symbols start near x+2*dx-5 = 165
    // and the values at x+2*dx+7 = 177.
    x = 10;
    y = 40;
    dx = 80;
    dy = 15;

    int dxx = 15;
    int dyy = dy;

    // The buffer is reused across paints, so the old text must be wiped first.
    g.clearRect(0,0,getSize().width,getSize().height);

    g.setFont(titlefont);
    g.setColor(Color.blue.darker());
    g.drawString("Output", x+10, y-20);

    g.setFont(normalfont);

    y = y + dyy;
    g.setColor(Color.red.darker());
    g.drawString("Incident Angle", x+dxx-5, y);
    g.drawString("Refraction Angle", x+2*dx-10, y);
    y = y + dy;
    g.setColor(Color.black);
    // theta1 is in radians; it is converted to degrees and rounded to 4 decimals before display.
    MaestroG.subscripter("" + (char)952,"i"," = " + MaestroA.rounder(st.theta1*180/Math.PI, 4)  + (char)186, g, 11, x+dxx, y);
    g.setFont(normalfont);
    // No transmitted angle is read from the state; the field is labelled N/A.
    MaestroG.subscripter("" + (char)952,"t"," = N/A", g, 11, x+2*dx-5, y);

    g.setFont(normalfont);

    y = y + dyy;
    g.drawLine(5,y,getSize().width-5,y);


    y = y + dyy;
    g.setColor(Color.red.darker());
    g.drawString("Electric Field", x, y);

    y = y + dy;
    g.setColor(Color.blue.darker());
    g.drawString("Reflection Coefficient", x+dxx, y);
    g.setColor(Color.black);

    double redummy, imdummy;
    Complex cc;
    // Real and imaginary parts are rounded separately to 4 decimals, then rebuilt into a Complex
    // so its string form shows the rounded values.
    redummy = MaestroA.rounder(Complex.Real(st.Reflection_Coef),4);
    imdummy = MaestroA.rounder(Complex.Imaginary(st.Reflection_Coef),4);
    cc = new Complex(redummy,imdummy);
    g.drawString(" = " + cc + "", x+dx+dx+7, y);
    g.setFont(symbfont);
    g.drawString(""  + (char)0x393, x+2*dx-5, y); // Uppercase Gamma
    g.setFont(normalfont);

    y = y + dy;
    g.setColor(Color.blue.darker());
    g.drawString("Transmission Coefficient", x+dxx, y);
    g.setColor(Color.black);
    redummy = MaestroA.rounder(Complex.Real(st.Transmission_Coef),4);
    imdummy = MaestroA.rounder(Complex.Imaginary(st.Transmission_Coef),4);
    cc = new Complex(redummy,imdummy);
    g.setFont(symbfont);
    MaestroG.SerifSymbFirst(" " + (char)0x3c4,"","", g, 12, x+dx+dx-5, y); // Lowercase Tau
    g.setFont(normalfont);
    g.drawString(" = " + cc + "", x+dx+dx+7, y);

    y = y + dyy;
    g.drawLine(5,y,getSize().width-5,y);


    y = y + dyy;
    g.setColor(Color.red.darker());
    g.drawString("Magnetic Field", x, y);

    y = y + dy;
    g.setColor(Color.blue.darker());
    g.drawString("Reflection Coefficient", x+dxx, y);
    g.setColor(Color.black);
    // The magnetic reflection coefficient is shown as the negation of the electric one.
    redummy = MaestroA.rounder(-1.0*Complex.Real(st.Reflection_Coef),4);
    imdummy = MaestroA.rounder(-1.0*Complex.Imaginary(st.Reflection_Coef),4);
    cc = new Complex(redummy,imdummy);
    g.drawString(" = " + cc + "", x+dx+dx+7, y);
    g.setFont(symbfont);
    g.drawString(""  + (char)0x393, x+2*dx-5, y); // Uppercase Gamma
    g.setFont(normalfont);

    y = y + dy;
    g.setColor(Color.blue.darker());
    g.drawString("Transmission Coefficient", x+dxx, y);
    g.setColor(Color.black);
    double num;
    // Only the real part of impedance1/impedance2 scales the electric transmission coefficient;
    // any imaginary part of that ratio is dropped. For example, a ratio of 2 and a coefficient of
    // 0.5 give 1.0.
    num = Complex.Real(Complex.Divide(st.wave_impedance1,st.wave_impedance2));
    redummy = MaestroA.rounder(Complex.Real(st.Transmission_Coef)*num,4);
    imdummy = MaestroA.rounder(Complex.Imaginary(st.Transmission_Coef)*num,4);
    cc = new Complex(redummy,imdummy);
    g.setFont(symbfont);
    MaestroG.SerifSymbFirst(" " + (char)0x3c4,"","", g, 12, x+dx+dx-5, y); // Lowercase Tau
    g.setFont(normalfont);
    g.drawString(" = " + cc + "", x+dx+dx+7, y);

    y = y + dyy;
    g.drawLine(5,y,getSize().width-5,y);


    y = y + dyy;
    g.setColor(Color.red.darker());
    g.drawString("Power", x, y);

    y = y + dy;
    g.setColor(Color.blue.darker());
    g.drawString("Reflectivity", x+dxx, y);
    g.setColor(Color.black);
    double dummy;
    // Reflectivity is the squared magnitude of the reflection coefficient: a magnitude of 0.5
    // gives 0.25.
    dummy = Complex.Magnitude(st.Reflection_Coef);
    dummy = dummy*dummy;
    g.drawString(" = " + MaestroA.rounder(dummy,6) + "", x+dx+dx+7, y);
    g.setFont(symbfont);
    g.drawString("R", x+2*dx-5, y);
    g.setFont(normalfont);

    y = y + dy;
    g.setColor(Color.blue.darker());
    g.drawString("Transmissivity", x+dxx, y);
    g.setColor(Color.black);
    // Transmissivity is derived as 1 minus the unrounded reflectivity, not from the transmission
    // coefficient, so 0.25 gives 0.75.
    dummy = 1.0-dummy;
    g.drawString(" = " + MaestroA.rounder(dummy,6) + "", x+dx+dx+7, y);
    g.setFont(symbfont);
    g.drawString("T", x+2*dx-5, y);
    g.setFont(normalfont);
  }
}
