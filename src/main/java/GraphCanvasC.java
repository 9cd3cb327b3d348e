/*
 * Draws one curve of y against x on a double-buffered AWT canvas with arrowed axes, a title, axis
 * labels and end-value labels. plot copies caller data and asks for a repaint. paint draws into an
 * offscreen image through drawGraph, which draws the frame and title, then the curve, then an
 * optional red zero line and reference marker. ignition recomputes the bounds, pixel coordinates
 * and tick labels from inside plotPoints. The setters only change fields and take effect at the
 * next paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvasC extends Canvas {

    protected static final Color bgcolor = new Color(216, 216, 191);
    protected Image im;                 
    protected Graphics buf;

    protected final int LeftMargin = 60;
    protected final int TopSep = 40;            
    protected final int BottomSep = 40;          
    protected final int RightMargin = 40;
    protected int VPos = 0;     

    protected String XLabel, YLabel, TITLE, X1, X2, X3, Y1, Y2, Y3;
    protected int NumPoints;
    protected double x[], y[],ymin, ymax, xmin,xmax;
    protected int xx[], yy[];
    protected double xRef;
 
    protected boolean Should_Plot_Zero_Line, Should_Plot_Ref_Point;
    protected boolean IsYRangeMinSet;
    protected boolean IsYRangeMaxSet;
    protected boolean IsXRangeMinSet;
    protected boolean IsXRangeMaxSet;

    protected static final Font font1 = new Font("SansSerif", Font.PLAIN, 11);
    protected static final Font fontYLabel = new Font("Serif", Font.PLAIN, 11);
    protected Color ColorHeader = Color.black;


    /**public constructor
     */
    public GraphCanvasC() {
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
        // Default data is 901 points with x from 0 to 900 and y zero, so ignition's equal-bound
        // rule gives an unplotted canvas the range 0 to 1.
        NumPoints = 901;
        x = new double[NumPoints];
        y = new double[NumPoints];
        xx = new int[NumPoints];
        yy = new int[NumPoints];
        for (int i = 0; i < NumPoints; i++) {
            x[i] = i;
            y[i] = 0.0;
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

    /**this is where the paint begins
     */
    public void drawGraph(Graphics g) {

        g.clearRect(0, 0, getSize().width, getSize().height);
        drawAxis(g);
        g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, false);
        // drawTitle runs before plotPoints, where ignition rebuilds X1, X2, Y1 and Y2, so each
        // frame shows the labels from the previous ignition. On the first paint, paint calls
        // drawGraph twice, so the second pass already shows computed labels.
        drawTitle(g);
        plotPoints(g);
        // The zero line and reference marker come after plotPoints, so they use the ymin and ymax
        // that ignition just set.
        if (Should_Plot_Zero_Line) plotZeroLine(g);
        if (Should_Plot_Ref_Point) plotRefPoint(g);
    }

    /**function that rescale the value, always called before plotting 
     */
    protected void ignition() {
        int height = getSize().height;
        int width = getSize().width;

        // Unfixed y bounds come from MaestroA.getMin and MaestroA.getMax over y, and unfixed x
        // bounds from the first and last x.
        if (!IsYRangeMinSet) 
            ymin = MaestroA.getMin(y);
        if (!IsYRangeMaxSet) 
            ymax = MaestroA.getMax(y);
        if (!IsXRangeMaxSet) 
            xmax = x[x.length-1];
        if (!IsXRangeMinSet) 
            xmin = x[0];

        // When any y or x bound is fixed, that array and its bounds go to MaestroA.confiner before
        // the equal-bound check and the pixel mapping.
        if ((IsYRangeMinSet) || (IsYRangeMaxSet)) 
            MaestroA.confiner(y,ymax,ymin);
        if ((IsXRangeMinSet) || (IsXRangeMaxSet)) 
            MaestroA.confiner(x,xmax,xmin);
        // Equal bounds would give an empty range. All values 3 give ymax 7, all -3 give ymax 1, and
        // all zero give 0 to 1.
        if (ymin == ymax) {ymax = ymin+Math.abs(ymin)+1.0;}

        // Each x is mapped with width minus RightMargin paired with xmax and LeftMargin with xmin.
        // Each y is mapped with TopSep paired with ymax and height minus BottomSep with ymin.
        for (int i = 0; i < xx.length; i++) {
            xx[i] = (int) MaestroA.mapper(x[i],width-RightMargin,LeftMargin,xmax,xmin);
            yy[i] = (int) MaestroA.mapper(y[i],TopSep,height-BottomSep,ymax,ymin);
        }
        //-----------prepare the label to print 
        X1 = "" + MaestroA.rounder(x[0],3) + "\u00ba";
        // X2 is the last x divided by 10, so data ending at x 900 labels the right end 90; the
        // reference position uses the same scale.
        X2 = "" + MaestroA.rounder(x[x.length - 1] / 10,3) + "\u00ba";
        X3 = "|";
        Y1 = "" + MaestroA.rounder(ymin,3);
        Y2 = "" + MaestroA.rounder(ymax,3);
        Y3 = "_";
    }

    protected void plotZeroLine(Graphics g) {
        // Returns when both bounds share a strict sign. ymin 1 and ymax 5 give 5 and skip, while
        // ymin -1 and ymax 4 give -4 and draw.
        if (ymin * ymax > 0) 
            return;
        FontMetrics fm = g.getFontMetrics();
        g.setFont(font1);
        int yy = (int) MaestroA.mapper(0,TopSep,(getSize().height - BottomSep),ymax,ymin);
        g.setColor(Color.red);
        g.drawLine(LeftMargin, yy, getSize().width - RightMargin, yy);
        // Unlike the line's colour change, the "0" label has no extra condition and is drawn
        // whenever the line is.
        g.drawString("0",LeftMargin-fm.stringWidth("0")-5,yy+fm.getHeight()/3);
        g.setColor(Color.black);
    }

    public synchronized void plotZeroLine(boolean Should_Plot_Zero_Line) {
        this.Should_Plot_Zero_Line = Should_Plot_Zero_Line;
    }

    /**Plot the time of reference 
     */
    protected void plotRefPoint(Graphics g) {
        int myX = 0,myY = 0,myY0 = 0;
        int i;
        // Index of the data point under the reference. With 501 points over x 0 to 500 and xRef
        // 10, 501 * 100 / 500 = 100.2, truncated to 100; values outside 0 to NumPoints - 1 are
        // clamped.
        i = (int) (((double) NumPoints * xRef * 10.0) / (x[x.length-1] - x[0]));
        if (i < 0) i = 0;
        if (i >= NumPoints) i = NumPoints - 1;
        // xRef times 10 converts from the X2 label's scale back to data x before it is mapped to a
        // pixel column.
        myX = (int) MaestroA.mapper(xRef * 10.0,getSize().width-RightMargin,LeftMargin,xmax,xmin);
        myY = (int) MaestroA.mapper(y[i],TopSep,getSize().height - BottomSep,ymax,ymin);  
        myY0 = (int) MaestroA.mapper(0.0,TopSep,(getSize().height - BottomSep),ymax,ymin);      
        g.setColor(Color.red);
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.white);
        g.drawLine(myX, myY, myX, myY0);
        g.setColor(Color.red);
        // The red marker is filled after the white line and then outlined in black, so it covers
        // the line's top end.
        MaestroG.fillCircle(myX, myY, 6, g);
        g.setColor(Color.black);
        MaestroG.drawCircle(myX, myY, 6, g);

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    public synchronized void plotRefPoint(boolean Should_Plot_Ref_Point) {
        this.Should_Plot_Ref_Point = Should_Plot_Ref_Point;
    }

    protected void plotPoints(Graphics g) {
        // ignition runs here, inside plotPoints, so the pixel arrays and bounds are fresh when the
        // curve is drawn and when the zero line and marker read ymin and ymax afterwards.
        ignition();
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g.drawPolyline(xx,yy,xx.length);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    protected void drawTitle(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        //drawing title(above the rectangle)
        g.setColor(ColorHeader);
        g.setFont(fontYLabel);
        g.drawString(YLabel, 15, 20);
        g.setFont(font1);
        g.drawString(XLabel, (getSize().width - fm.stringWidth(XLabel)) / 2, getSize().height - BottomSep + 3 * fm.getHeight() / 2);
        g.setColor(ColorHeader);
        g.drawString(TITLE, (getSize().width - fm.stringWidth(TITLE)) / 2, 20);
        g.setColor(Color.black);
        g.drawString(X1,LeftMargin-6, getSize().height - BottomSep + 3 * fm.getHeight() / 2);
        g.drawString(X2, getSize().width - RightMargin - fm.stringWidth(X2) + 15, getSize().height - BottomSep + 3 * fm.getHeight() / 2);
        g.drawLine(getSize().width - RightMargin, getSize().height - BottomSep,getSize().width - RightMargin,getSize().height - BottomSep + 5);
        // Y labels are right-aligned to LeftMargin and then shifted 17 px left; a 20 px wide label
        // starts at max(4, 40) - 17 = 23.
        g.drawString(Y1, Math.max(4, LeftMargin - fm.stringWidth(Y1)) - 17, getSize().height - BottomSep + 5);
        g.drawString(Y2, Math.max(4, LeftMargin - fm.stringWidth(Y2)) - 17,TopSep+4);
        g.drawLine(LeftMargin-5,TopSep,LeftMargin, TopSep);
        // Leaves antialiasing on; plotPoints, which runs next, turns it on and then off itself.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.black);

    }

    protected void drawAxis(Graphics g) {
        VPos = getSize().height - BottomSep;
        g.setColor(Color.black);
        g.drawLine(LeftMargin,(TopSep-20),LeftMargin,(getSize().height-BottomSep+5));
        MaestroG.drawArrow(LeftMargin,TopSep-20,5,g);
        g.drawLine(LeftMargin-5, VPos,getSize().width-RightMargin+10,VPos);
        MaestroG.drawArrow(getSize().width-RightMargin+10,VPos,7,g);
    }

    public final synchronized void setXLabel(String XLabel) {//adjusting the xaxis label 
        this.XLabel = XLabel;
    }

    public final synchronized void setYLabel(String YLabel) {//adjusting the yaxis label
        this.YLabel = YLabel;
    }

    public final synchronized void setTitle(String TITLE,Color colore) {//adjusting the Title name
        this.TITLE = TITLE;
        ColorHeader = colore;
       }

    public final synchronized void setLabels(String TITLE,String YLabel,String XLabel){
    	this.TITLE = TITLE;
    	this.YLabel = YLabel;
    	this.XLabel = XLabel;
    }

    
    /**
     * ydata must hold at least xdata.length values, or the copy throws
     * ArrayIndexOutOfBoundsException. The arrays are reallocated only when the length changes;
     * otherwise they are overwritten in place.
     */
    public void plot(double xdata[],double ydata[]){
    	if (NumPoints != xdata.length){
    	NumPoints = xdata.length;
        x = new double[NumPoints];
        y = new double[NumPoints];
        xx = new int[NumPoints];
        yy = new int[NumPoints];
    	}
    	for(int i=0;i<NumPoints;i++){
    	  x[i] = xdata[i];
    	  y[i] = ydata[i];
    	}
    	repaint();	
        }
    
    /**
     * true fixes both y bounds at the values ymin and ymax hold now, usually those from the last
     * draw; false makes ignition compute them from the data again.
     */
    public void setNoRange(boolean decide){ //set the range of values to plot
    	IsYRangeMaxSet = decide;
    	IsYRangeMinSet = decide;
    }

    public void setYRange(double ymax,double ymin){ //set the range of values to plot
    	IsYRangeMaxSet = true;
    	IsYRangeMinSet = true;
    	this.ymax = ymax;
    	this.ymin = ymin;
    }
    public void setYRangeMin(double ymin){ //set the range of values to plot
    	IsYRangeMinSet = true;
    	this.ymin = ymin;
    }
    public void setYRangeMax(double ymax){ //set the range of values to plot
    	IsYRangeMaxSet = true;
    	this.ymax = ymax;
    }
    public void setAuto(){
    	IsYRangeMaxSet = false;
    	IsYRangeMinSet = false;
        IsXRangeMaxSet = false;
    	IsXRangeMinSet = false;
    }

    public synchronized void setRefPoint(double xRef) {//adjusting the reference point
        this.xRef = xRef;
    }
    
    /**
     * Calls paint without the background clearing that Canvas's default update does first, since
     * paint copies a full image over the whole area.
     */
    public void update(Graphics g) {
        paint(g);
    }

}
