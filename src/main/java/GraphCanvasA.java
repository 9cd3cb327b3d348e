/*
 * Draws a single line plot of y against x on a canvas, double-buffered through an offscreen image.
 * drawGraph paints in a fixed order: clear, axes, frame, curve, optional reference point, labels,
 * and optional zero line. plotPoints calls ignition, which computes the y and x ranges, the pixel
 * coordinates xx/yy and the tick label strings, so the curve has to be drawn before the title and
 * zero line that read those values. plot copies in new data and repaints. The setters only store
 * labels, flags or fixed range bounds, which ignition and drawGraph read on the next paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvasA extends Canvas {

  protected static final Color bgcolor=new Color(216,216,191);
  protected Image im;
  protected Graphics buf;
  protected final int LeftMargin=60;
  protected final int TopSep=40;
  protected final int BottomSep=40;
  protected final int RightMargin=40;
  /**
   * Pixel row of the x axis, set by drawAxis on each paint.
   */
  protected int VPos=0;
  protected String XLabel;
  protected String YLabel;
  protected String TITLE;
  protected String X1;
  protected String X2;
  protected String X3;
  protected String Y1;
  protected String Y2;
  protected String Y3;
  protected int NumPoints;
  protected double[] x;
  protected double[] y;
  protected double ymin;
  protected double ymax; 
  protected double xmin;
  protected double xmax;
  
  /**
   * Pixel coordinates of each point, refilled by ignition on every paint.
   */
  protected int[] xx;
  protected int[] yy;
  /**
   * Reference position in the x label units; plotRefPoint multiplies it by 10 to reach the scale
   * stored in x.
   */
  protected double xRef; 
  protected boolean Should_Plot_Zero_Line;
  protected boolean Should_Plot_Ref_Point;
  
  protected boolean IsYRangeMinSet;
  protected boolean IsYRangeMaxSet;
  protected boolean IsXRangeMinSet;
  protected boolean IsXRangeMaxSet; 
  
  protected static final Font font1=new Font("SansSerif", Font.PLAIN, 11);
  protected static final Font fontYLabel=new Font("Serif", Font.PLAIN, 11);
  protected Color ColorHeader=Color.magenta.darker();
 
  public GraphCanvasA () {
    setBackground(bgcolor);

    XLabel="x-axis";
    YLabel="y-axis";
    TITLE="Unknown Title";
    Y1=" ";     Y2=" ";     Y3=" ";
    X1=" ";     X2=" ";     X3=" "; 
    // The default 901 points run from x=0 to 900 with y all zero, so ignition falls back to a 0..1
    // y range.
    NumPoints=900+1;
    
    x=new double[NumPoints];
    y=new double[NumPoints];
    xx=new int[NumPoints];
    yy=new int[NumPoints];
    for (int i=0;i<NumPoints;i++) {
      x[i]=i; y[i]=0.0;
    }
    IsYRangeMinSet=false;
    IsYRangeMaxSet=false; 
    IsXRangeMinSet=false;
    IsXRangeMaxSet=false; 
    
    xRef=0.0;
    Should_Plot_Zero_Line=false;
    Should_Plot_Ref_Point=false;
  }

  public void paint(Graphics g) {
	   // The buffer is created on the first paint, once the canvas has a size, and again when the
	   // size changes; other paints reuse it.
	   if (im==null || im.getWidth(null)!=getSize().width || im.getHeight(null)!=getSize().height) {
	      im=createImage(getSize().width, getSize().height);
	      buf=im.getGraphics();
	      drawGraph(buf);
	   }
	   drawGraph(buf);
	   g.drawImage(im,0, 0, null);
	 }
 
  /**
   * plotPoints must run before drawTitle and plotZeroLine, because its ignition call sets ymin,
   * ymax and the label strings. The zero line is drawn only when ymin is below −1e-6.
   */
  public void drawGraph(Graphics g) {

    g.clearRect(0,0,getSize().width,getSize().height);
    drawAxis(g);
    g.draw3DRect(0,0,getSize().width-1,getSize().height-1,false);
    plotPoints(g);
    if (Should_Plot_Ref_Point) plotRefPoint(g);
    drawTitle(g);
    
    //Special: plot the zero line for residuals
    if( (ymin>=-0.000001) ) {} //Nothing
    else if(Should_Plot_Zero_Line) plotZeroLine(g);
  }

  protected void ignition() {
    int height=getSize().height;
    int width=getSize().width;
    double extreme=0;
    
    // Both scans start from 0, so the y range always includes zero. A bound fixed by a setter
    // is kept.
    for (int iindex=0; iindex<x.length; iindex++) 
      if (extreme > y[iindex]) extreme=y[iindex];
    if (!IsYRangeMinSet) ymin=extreme;
    
    extreme=0;
    for (int iindex=0; iindex<x.length; iindex++) 
	      if (extreme < y[iindex]) extreme=y[iindex];
	 
    if (!IsYRangeMaxSet) ymax=extreme;
    
    // With all-zero data both bounds are 0, which would give an empty range, so 0..1 is used
    // instead.
    if( (Math.abs(ymax)<1E-08) && (Math.abs(ymin)<1E-08) )
    {
        ymax=1.0; ymin=0.0;
    }
    
    
    if(!IsXRangeMaxSet) xmax=x[x.length-1];
    if(!IsXRangeMinSet) xmin=x[0];
    // When either x bound is fixed, x is passed to MaestroA.confiner with those bounds before
    // mapping.
    if( IsXRangeMinSet || IsXRangeMaxSet) MaestroA.confiner(x,xmax,xmin);
    for (int ii=0; ii<xx.length; ii++) {
      // mapper pairs xmax with width−RightMargin and xmin with LeftMargin. For y it pairs ymax
      // with TopSep and ymin with height−BottomSep, so larger values are drawn higher.
      xx[ii]=(int) MaestroA.mapper(x[ii],width-RightMargin,LeftMargin,xmax,xmin);
      yy[ii]=(int) MaestroA.mapper(y[ii],TopSep,height-BottomSep,ymax,ymin);
    }
    X1=""+MaestroA.rounder(x[0],3)+'\u00BA';  // rounder is in MaestroA
    // x holds tenths of a degree, so the right label shows the last x divided by 10: 900 reads 90.
    X2=""+MaestroA.rounder(x[x.length-1]/10.0,3)+'\u00BA';
    X3="|";
    Y1=""+MaestroA.rounder(ymin,3);
    Y2=""+MaestroA.rounder(ymax,3);
    Y3="_";
  }
  
  protected void plotZeroLine(Graphics g)
  {
	  // A positive product means ymin and ymax have the same sign, so zero lies outside the range
	  // and no line is drawn.
	  if(ymin*ymax>0) return;
	  
	  
	  FontMetrics fm=g.getFontMetrics();
	  g.setFont(font1);
	  
	  int yy= (int) MaestroA.mapper(0,TopSep,getSize().height-BottomSep,ymax,ymin);
 
	  g.setColor(Color.red);
	  
	  g.drawLine(LeftMargin, yy, getSize().width-RightMargin, yy);
	  
	  // The "0" label is skipped when ymax is at most 1e-5, because there the zero line sits at
	  // the top edge.
	  if(!(ymax<=0.00001))
	   g.drawString("0",LeftMargin-fm.stringWidth("0"),yy+fm.getHeight()/3); 
	  
	  g.setColor(Color.black);

  }
  
  public synchronized void plotZeroLine(boolean Should_Plot_Zero_Line)
  {
	  this.Should_Plot_Zero_Line=Should_Plot_Zero_Line;
  }
  
  
  
  protected void plotRefPoint(Graphics g)
  {  
	  int myX=0;
	  int myY=0;
	  int myY0=0; 
	  
	  //First: find the supporting index
	  int i=(int) (NumPoints*xRef*10.0/(x[x.length-1]-x[0]) );

	  if(i<0) i=0; if(i>=NumPoints) i=NumPoints-1;
	  
	  // The marker is a white drop line from the curve value down to the y=0 row, then a
	  // red-filled, black-outlined circle of size 6.
	  myX=(int) MaestroA.mapper(xRef*10.0,getSize().width-RightMargin,LeftMargin,xmax,xmin);
	  myY=(int) MaestroA.mapper(y[i],TopSep,getSize().height-BottomSep,ymax,ymin); 
	  myY0= (int) MaestroA.mapper(0,TopSep,getSize().height-BottomSep,ymax,ymin);
	  
	  g.setColor(Color.red);
	  
	    Graphics2D g2d=(Graphics2D)g;
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    
	    g.setColor(Color.white);
        g.drawLine(myX, myY, myX, myY0);
        g.setColor(Color.red);
        
        MaestroG.fillCircle(myX,myY,6,g);
       
        g.setColor(Color.black);
	    MaestroG.drawCircle(myX,myY,6,g);
        
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
  }
  

  public synchronized  void plotRefPoint(boolean Should_Plot_Ref_Point)
    {
  	  this.Should_Plot_Ref_Point=Should_Plot_Ref_Point;
    }
  
  
  protected void plotPoints(Graphics g) {
    // Ranges are recomputed on every paint, so they follow the latest data unless a setter has
    // fixed a bound.
    ignition();
    
    Graphics2D g2d=(Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    g.drawPolyline(xx,yy,xx.length);
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
  }

  protected void drawTitle(Graphics g) {
    FontMetrics fm=g.getFontMetrics(); 
    
    Graphics2D g2d=(Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    
    g.setColor(ColorHeader);
    g.setFont(fontYLabel);
    g.drawString(YLabel,10,20);
    g.setFont(font1);
    g.setColor(Color.red);
    g.drawString(XLabel, (getSize().width-fm.stringWidth(XLabel))/2, getSize().height-BottomSep+3*fm.getHeight()/2);
    g.setColor(ColorHeader);
    g.drawString(TITLE, (getSize().width-fm.stringWidth(TITLE))/2, 20); 
    g.setColor(Color.black);
    // X1 sits under the left end of the axis and X2 near the right end; both sit on the same
    // baseline as XLabel.
    g.drawString(X1, LeftMargin-6, getSize().height-BottomSep+3*fm.getHeight()/2);
    g.drawString(X2, getSize().width-RightMargin-fm.stringWidth(X2)+15, getSize().height-BottomSep+3*fm.getHeight()/2);
    // v v v  begin ytics  
    g.drawLine(getSize().width-RightMargin, getSize().height-BottomSep, getSize().width-RightMargin, getSize().height-BottomSep+5);
    
    // Y labels are right-aligned to the left margin but never start left of x=4 before the
    // 12-pixel shift. Y1 sits at the axis row and Y2 near the top tick.
    g.drawString(Y1, Math.max(4,LeftMargin-fm.stringWidth(Y1))-10-2 ,getSize().height-BottomSep+5);
    g.drawString(Y2, Math.max(4,LeftMargin-fm.stringWidth(Y2))-10-2 ,44);
    g.drawLine(LeftMargin-5, TopSep, LeftMargin, TopSep);
    // ^ ^ ^  end y tics
    
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    
    g.setColor(Color.black);
  }
  
  protected void drawAxis(Graphics g) {
    VPos=getSize().height-BottomSep;
    g.setColor(Color.black);
    
    // The y axis runs from half of TopSep down to 5 px below the x axis, ending in an arrow.
    g.drawLine(LeftMargin,TopSep/2,LeftMargin,getSize().height-BottomSep+5);
    MaestroG.drawArrow(LeftMargin,TopSep/2,5,g);
    
    g.drawLine(LeftMargin-5,VPos,getSize().width-RightMargin+10,VPos);
    MaestroG.drawArrow(getSize().width-RightMargin+10,VPos,7,g);
  }  
  
  public final synchronized void setXLabel(String XLabel) {
    this.XLabel=XLabel;
  }
  
  public final synchronized void setYLabel(String YLabel) {
    this.YLabel=YLabel;
  }
  
  public final synchronized void setTitle(String TITLE, Color colore) {
    this.TITLE=TITLE;
    ColorHeader=colore;
  }

  public final synchronized void setLabels(String TITLE, String YLabel, String XLabel) {
    this.TITLE=TITLE;
    this.YLabel=YLabel;
    this.XLabel=XLabel;
  }

  public void plot(double[] xdata,double[] ydata) {
    // The arrays are reallocated only when the length changes and are otherwise reused. ydata must
    // be at least as long as xdata.
    if (NumPoints!=xdata.length) {
      NumPoints=xdata.length;
      x=new double[NumPoints];
      y=new double[NumPoints];
      xx=new int[NumPoints];
      yy=new int[NumPoints];      
    }
    // The values are copied, so later changes to the caller's arrays do not show until plot is
    // called again.
    for (int i=0;i<NumPoints;i++) {
      x[i]=xdata[i];
      y[i]=ydata[i];
    }
    repaint();
  }
  
  /**
   * Passing true freezes the current ymin and ymax, and passing false lets ignition recompute
   * them.
   */
  public void setNoRange(boolean decide)
  {
	   this.IsYRangeMaxSet=decide;
	   
	   this.IsYRangeMinSet=decide;
  }

  
  public void setYRange(double ymax, double ymin)
  {
	   this.IsYRangeMaxSet=true;
	   
	   this.IsYRangeMinSet=true;
	   
	   this.ymax=ymax;
	   
	   this.ymin=ymin;
  }
  
  public void setYRangeMin(double ymin)
  {
	   this.IsYRangeMinSet=true;
	   this.ymin=ymin;
  }
  
  
  public void setYRangeMax(double ymax)
  {
	   this.IsYRangeMaxSet=true;
	   this.ymax=ymax;
  }
  
  /**
   * Clears all four fixed-range flags, so the next paint recomputes both axes from the data.
   */
  public void setAuto()
  {
	  IsYRangeMaxSet=false; 
	  IsYRangeMinSet=false; 
	  IsXRangeMaxSet=false; 
	  IsXRangeMinSet=false;  
	  
  }
  public synchronized void setRefPoint(double xRef)
  {
	  this.xRef=xRef;
	  
  }
  

  public void update(Graphics g) {
    // Calls paint directly, skipping the default clear; drawGraph clears the buffer itself.
    paint(g);
  }
  

}
