/*
 * Draws two curves over one shared x array, y in black and y2 in darker green, on a
 * double-buffered AWT canvas with arrowed axes, a title, end-value labels and a Real/Imaginary
 * legend. plot copies caller data into the arrays and asks for a repaint. paint draws into an
 * offscreen image through drawGraph, which first calls ignition to settle the axis bounds and turn
 * every point into pixels and label strings. It then draws the title, both curves, and an optional
 * zero line and reference markers. The label, range and flag setters only change fields, so their
 * effect shows at the next paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvasB
        extends Canvas {

    protected static final Color bgcolor = new Color(216, 216, 191);
    protected Image im;
    protected Graphics buf;
    /**
     * The plot area spans LeftMargin to width minus RightMargin across and TopSep to height minus
     * BottomSep down; labels, ticks and arrows go in these borders.
     */
    protected final int LeftMargin = 60;
    protected final int TopSep = 40;
    protected final int BottomSep = 40;
    protected final int RightMargin = 40;
    protected int VPos = 0;
    protected String XLabel, YLabel, TITLE, X1, X2, X3, Y1, Y2, Y3;
    /**
     * Kept equal to the length of x, y, y2, xx, yy and yy2, because the constructor and plot size
     * all six together.
     */
    protected int NumPoints;
    protected double x[], y[],y2[], ymin, ymax, xmin, xmax;
    protected int xx[], yy[],yy2[];
    protected double xRef;
    protected boolean Should_Plot_Zero_Line, Should_Plot_Ref_Point;
    protected boolean IsYRangeMinSet;
    protected boolean IsYRangeMaxSet;
    protected boolean IsXRangeMinSet;
    protected boolean IsXRangeMaxSet;
    protected static final Font font1 = new Font("SansSerif", Font.PLAIN, 11);
    protected static final Font fontYLabel = new Font("Serif", Font.PLAIN, 11);
    protected Color ColorHeader = Color.blue;

    public GraphCanvasB() {
        setBackground(bgcolor);
        XLabel = "x-axis";
        YLabel = "y-axis";
        TITLE = "Unknown Title";
        Y1 = " ";
        Y2 = " ";
        Y3 = " ";
        X1 = " ";
        X2 = " ";
        X3 = " ";
        // Default data is 901 points with x from 0 to 900 and y and y2 at zero (y2 through Java's
        // default array values), so an unplotted canvas shows a flat curve over the range 0 to 1.
        NumPoints = 901;
        x = new double[NumPoints];
        y = new double[NumPoints];
        y2 = new double[NumPoints];
        xx = new int[NumPoints];
        yy = new int[NumPoints];
        yy2 = new int[NumPoints];
        for (int i = 0; i < NumPoints; i++) {
            x[i] = i;
            y[i] = 0.00;
        }
        IsYRangeMinSet = false;
        IsYRangeMaxSet = false;
        IsXRangeMinSet = false;
        IsXRangeMaxSet = false;
        xRef = 0;
        Should_Plot_Zero_Line = false;
        Should_Plot_Ref_Point = false;
    }

    public void paint(Graphics g) {
        // The offscreen image is made at the first paint and again when the canvas size changes;
        // every other paint reuses it.
        if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawGraph(buf);
        }
        drawGraph(buf);
        g.drawImage(im, 0, 0, null);
    }

    public void drawGraph(Graphics g) {
        g.clearRect(0, 0, getSize().width, getSize().height);
        drawAxis(g);
        g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, false);
              // ignition must run before drawTitle and plotPoints, because it builds the X1, X2,
              // Y1 and Y2 strings and the xx, yy and yy2 arrays that they draw.
              ignition();
        drawTitle(g);
          // Drawn only when its flag is set and ymin is below -0.000001. Auto-ranged data dipping
          // to -0.5 qualifies, while auto-ranged data that never goes below zero gives ymin 0 and
          // skips it.
          if(!(ymin >= -0.000001))
            if (Should_Plot_Zero_Line) plotZeroLine(g);
        plotPoints(g);
        if (Should_Plot_Ref_Point) plotRefPoint(g);
    }

    /**
     * This function will prim all the points and make them fit on the graph. It
     * is called before plotting the thing.
     */
    protected void ignition() {
        int height = getSize().height;
        int width = getSize().width;
        //finding the extremal of the y values------------------------
        double min = 0.0;
        // Both extremes start at zero, so the range always contains zero. Values between 2 and 5
        // give ymin 0 and ymax 5. A bound fixed by a setter is kept.
        for (int i = 0; i < x.length; i++) {
            if (min > y[i]) {
                min = y[i];
            }
        }
        if (!IsYRangeMinSet) ymin = min;
        double max = 0.0;
        for (int i = 0; i < x.length; i++) {
            if (max < y[i]) {
                max = y[i];
            }
        }
        if (!IsYRangeMaxSet) ymax = max;
        // When both bounds are within 1e-8 of zero, as with the all-zero default data, the range
        // becomes 0 to 1 so the mapping gets a nonzero span; this also replaces setter bounds that
        // are both near zero.
        if (Math.abs(ymax) < 0.00000001 && Math.abs(ymin) < 0.00000001) {
            ymax = 1.0;
            ymin = 0.0;
        }
        //---------ending-----------------------------------------
        if (!IsXRangeMaxSet) {
            xmax = x[x.length - 1];
        }
        if (!IsXRangeMinSet) {
            xmin = x[0];
        }

        if (IsXRangeMinSet || IsXRangeMaxSet) {
            MaestroA.confiner(x, xmax, xmin);
        }
        // MaestroA.mapper gets each x with width minus RightMargin paired with xmax and LeftMargin
        // with xmin. Each y gets TopSep paired with ymax. y2 is mapped with bounds found from y
        // alone.
        for (int i = 0; i < xx.length; i++) {
            xx[i] = (int) MaestroA.mapper(x[i], width - RightMargin, LeftMargin, xmax, xmin);
            yy[i] = (int) MaestroA.mapper(y[i], TopSep, height - BottomSep, ymax, ymin);
            yy2[i] = (int) MaestroA.mapper(y2[i], TopSep, height - BottomSep, ymax, ymin);
        }
        // X2 is the last x divided by 10, so the default data labels the right end 90; Y1 and Y2
        // show the final bounds, so a range fixed by setYRange appears as given.
        X1 = "" + MaestroA.rounder(x[0], 3) + "\u00ba";
        X2 = "" + MaestroA.rounder(x[x.length - 1] / 10, 3) + "\u00ba";
        X3 = "|";
        Y1 = "" + MaestroA.rounder(ymin, 3);
        Y2 = "" + MaestroA.rounder(ymax, 3);
        Y3 = "_";

    }

    protected void plotZeroLine(Graphics g) {
        // Returns when both bounds share a strict sign. ymin -2 and ymax 3 give -6 and draw, and a
        // bound of exactly zero gives 0 and draws too.
        if (ymin * ymax > 0.0) {
            return;
        }
        FontMetrics fm = g.getFontMetrics();
        g.setFont(font1);
        int yy = (int) MaestroA.mapper(0.0, TopSep, (getSize().height - BottomSep), ymax, ymin);
        g.setColor(Color.red);
        g.drawLine(LeftMargin, yy, getSize().width - RightMargin, yy);
        if (!(ymax <= 0.00001)) {
            g.drawString("0", LeftMargin - fm.stringWidth("0") - 5, yy + fm.getHeight() / 3);
        }
        g.setColor(Color.black);
    }

    public synchronized void plotZeroLine(boolean Should_Plot_Zero_Line) {
        this.Should_Plot_Zero_Line = Should_Plot_Zero_Line;
    }

    protected void plotRefPoint(Graphics g) {
        int myX = 0, myY = 0, myY0 = 0, myY00 = 0;
        int i;
        // Index of the data point under the reference. With 901 points over x 0 to 900 and xRef
        // 45, 901 * 450 / 900 = 450.5, truncated to 450; results outside 0 to NumPoints - 1 are
        // clamped.
        i = (int) (((double) NumPoints * xRef * 10.0) / (x[x.length - 1] - x[0]));
        if (i < 0) {
            i = 0;
        }
        if (i >= NumPoints) {
            i = NumPoints - 1;
        }
        // xRef is multiplied by 10 to bring it from the X2 label's scale back to data x before it
        // is mapped to a pixel column.
        myX = (int) MaestroA.mapper(xRef * 10.0, getSize().width - RightMargin, LeftMargin, xmax, xmin);
        myY = (int) MaestroA.mapper(y[i], TopSep, getSize().height - BottomSep, ymax, ymin);
        myY0 = (int) MaestroA.mapper(0.0, TopSep, (getSize().height - BottomSep), ymax, ymin);
        myY00 = (int) MaestroA.mapper(y2[i], TopSep, getSize().height - BottomSep, ymax, ymin);
        g.setColor(Color.red);
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.white);
        // White segments join the zero level to the y point and the y point to the y2 point; they
        // are drawn before the markers, so the circles cover their ends.
        g.drawLine(myX, myY, myX, myY0);
        g.drawLine(myX, myY, myX, myY00);
        g.setColor(Color.green);
        MaestroG.fillCircle(myX, myY00, 6, g);
        g.setColor(Color.black);
        MaestroG.drawCircle(myX, myY00, 6, g);
        g.setColor(Color.red);
        MaestroG.fillCircle(myX, myY, 6, g);
        g.setColor(Color.black);
        MaestroG.drawCircle(myX, myY, 6, g);
        // Antialiasing is turned back off because buf is the same Graphics used for every later
        // draw.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    public synchronized void plotRefPoint(boolean Should_Plot_Ref_Point) {
        this.Should_Plot_Ref_Point = Should_Plot_Ref_Point;
    }

    protected void plotPoints(Graphics g) {
        //drawing the plot points-------------
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.black);
        // The y curve is black and y2 darker green, matching the Real and Imaginary legend entries
        // drawn by drawTitle.
        g.drawPolyline(xx, yy, xx.length);
        g.setColor(Color.green.darker());
        g.drawPolyline(xx, yy2, xx.length);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    protected void drawTitle(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        //drawing title(above the rectangle)-----------------------
        g.setColor(ColorHeader);
        g.setFont(fontYLabel);
        g.drawString(YLabel, 10, 20);
        g.setFont(font1);
        g.setColor(Color.red);
        g.drawString(XLabel, (getSize().width - fm.stringWidth(XLabel)) / 2, getSize().height - BottomSep + 3 * fm.getHeight() / 2);
        //-------------------------------------------
        g.setColor(ColorHeader);
        g.drawString(TITLE, (getSize().width - fm.stringWidth(TITLE)) / 2, 20);
        g.setColor(Color.black);
        g.drawString(X1, LeftMargin - 6, getSize().height - BottomSep + 3 * fm.getHeight() / 2);
        g.drawString(X2, getSize().width - RightMargin - fm.stringWidth(X2) + 15, getSize().height - BottomSep + 3 * fm.getHeight() / 2);
        g.drawLine(getSize().width - RightMargin, getSize().height - BottomSep, getSize().width - RightMargin, getSize().height - BottomSep + 5);

        // Y labels are right-aligned to LeftMargin and then shifted 12 px left; a 20 px wide label
        // starts at max(4, 40) - 12 = 28.
        g.drawString(Y1, Math.max(4, LeftMargin - fm.stringWidth(Y1)) - 12, getSize().height - BottomSep + 5);
        g.drawString(Y2, Math.max(4, LeftMargin - fm.stringWidth(Y2)) - 12, TopSep + 4);
        g.drawLine(LeftMargin - 5, TopSep, LeftMargin, TopSep);

        //the legend:
        g.setColor(Color.black);
        // The legend line samples sit at fixed pixels 500 to 515 whatever the canvas width, each
        // followed by its name written through MaestroG.subscripter.
        g.drawLine(500, 10, 515, 10);
        MaestroG.subscripter("Real", "", "", g, 10, 520, 15);
        g.setColor(Color.green.darker());
        g.drawLine(500, 22, 515, 22);
        MaestroG.subscripter("Imaginary", "", "", g, 10, 520, 27);

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g.setColor(Color.black);

    }

    protected void drawAxis(Graphics g) {
        VPos = getSize().height - BottomSep;
        g.setColor(Color.black);
        g.drawLine(LeftMargin, (TopSep - 20), LeftMargin, (getSize().height - BottomSep + 5));
        MaestroG.drawArrow(LeftMargin, TopSep - 20, 5, g);
        g.drawLine(LeftMargin - 5, VPos, getSize().width - RightMargin + 10, VPos);
        MaestroG.drawArrow(getSize().width - RightMargin + 10, VPos, 7, g);
    }

    public final synchronized void setXLabel(String XLabel) {
        this.XLabel = XLabel;
    }

    public final synchronized void setYLabel(String YLabel) {
        this.YLabel = YLabel;
    }

    public final synchronized void setTitle(String TITLE, Color colore) {
        this.TITLE = TITLE;
        ColorHeader = colore;
    }

    public final synchronized void setLabels(String TITLE, String YLabel, String XLabel) {
        this.TITLE = TITLE;
        this.YLabel = YLabel;
        this.XLabel = XLabel;
    }

    /**
     * ydata and y2data must each hold at least xdata.length values, or the copy loop throws
     * ArrayIndexOutOfBoundsException; extra values are ignored.
     */
    public void plot(double xdata[], double ydata[], double y2data[]) {

        if (NumPoints != xdata.length) {
            NumPoints = xdata.length;
            x = new double[NumPoints];
            y = new double[NumPoints];
            y2 = new double[NumPoints];
            xx = new int[NumPoints];
            yy = new int[NumPoints];
            yy2 = new int[NumPoints];
        }

        for (int i = 0; i < NumPoints; i++) {
            x[i] = xdata[i];
            y[i] = ydata[i];
            y2[i] = y2data[i];
        }
        repaint();
    }

    /**
     * true fixes both y bounds at whatever ymin and ymax currently hold, which after a draw are
     * the last computed values; false returns both to automatic.
     */
    public void setNoRange(boolean decide) {
        IsYRangeMaxSet = decide;
        IsYRangeMinSet = decide;
    }

    public void setYRange(double ymax, double ymin) {
        IsYRangeMaxSet = true;
        IsYRangeMinSet = true;
        this.ymax = ymax;
        this.ymin = ymin;
    }

    public void setYRangeMin(double ymin) {
        IsYRangeMinSet = true;
        this.ymin = ymin;
    }

    public void setYRangeMax(double ymax) {
        IsYRangeMaxSet = true;
        this.ymax = ymax;
    }

    public void setAuto() {
        IsYRangeMaxSet = false;
        IsYRangeMinSet = false;
        IsXRangeMaxSet = false;
        IsXRangeMinSet = false;
    }

    public synchronized void setRefPoint(double xRef) {
        this.xRef = xRef;
    }

    /**
     * Canvas's default update clears the background before painting. Calling paint directly skips
     * that step, and paint covers the whole area with the image.
     */
    public void update(Graphics g) {
        paint(g);
    }
}
