/*
 * Draws one or two sampled curves on an AWT canvas through an off-screen image, with axes, a
 * title, tick marks and labels placed at the local minima of the first curve. plot copies the data
 * and asks for a repaint. paint then runs drawGraph, where plotPoints first calls ignition to
 * derive the y range, the pixel coordinates and the axis strings that drawTitle, plotRefPoint and
 * the zero-line check then read. The other setters only store fields, which take effect at the
 * next paint. A zero angle enables the second curve and half-step minimum labels; a nonzero angle
 * uses labels with a "1z" subscript, in quarter steps when IsH is true and in half steps
 * otherwise.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

public class GraphCanvasD extends java.awt.Canvas 
{
	protected static final Color bgcolor = Color.white;
	/**
	 * Off-screen image that drawGraph renders into; paint copies it to the screen in one call, so
	 * a half-drawn frame is never shown. buf is its Graphics and is kept alongside it.
	 */
	protected java.awt.Image im;
	protected java.awt.Graphics buf;
	
	//GRAPHIC DATA.
	protected final int LeftMargin=60,TopSep=40,BottomSep=40,RightMargin=40;
	/**
	 * Pixel row of the horizontal axis (height minus BottomSep), refreshed by each drawAxis.
	 */
	protected int VPos=0;
	protected String XLabel,YLabel, TITLE;
	/**
	 * Axis label strings, filled by ignition at each paint; they start as single spaces.
	 */
	protected String X1,X2,X3,Y1,Y2,Y3;
	
	//DATA DIMENSIONS.
	protected int NumPoints;
	/**
	 * Sample data: x positions and the values of the two curves, all of length NumPoints and kept
	 * in step by plot.
	 */
	protected double x[],y[],y2[];
    protected double ymin,ymax,xmin,xmax,angle;
    /**
     * Pixel coordinates computed by ignition, one per sample. plotPoints writes the pixel x of
     * each local minimum of y into xminima; xmaxima holds 15 zeros.
     */
    protected int xx[],yy[],yy2[],xminima[],xmaxima[];
    /**
     * Reference position in x units divided by ten; plotRefPoint multiplies it by 10 before
     * locating it.
     */
    protected double xRef;
    protected boolean Should_Plot_Zero_Line,Should_Plot_Ref_Point;
    protected boolean IsYRangeMinSet, IsYRangeMaxSet, IsXRangeMinSet, IsXRangeMaxSet; //Tell if the user has set the value.
    /**
     * Read only when angle is nonzero: true selects the quarter-step minimum labels, false the
     * half-step ones with the "1z" subscript.
     */
    protected boolean IsH;
    protected static final Font font1=new Font("SansSerif",Font.PLAIN,11); //USED FOR THIN LABELS.
    protected static final Font fontYLabel=new Font("Serif",Font.PLAIN,11); //USED FOR Y LABELS.
	
    //Colors.
    protected Color ColorHeader=Color.magenta.darker(),ColorHeader2=Color.blue.darker(); 
    
//	===METHODS===
	//===SYSTEM MANAGEMENT METHODS===
	
	public GraphCanvasD()
	{
		super();
		setBackground(bgcolor);
		XLabel = "x-axis"; YLabel = "y-axis"; TITLE = "Unknown Title";
		Y1=" ";Y2=" ";Y3=" ";X1=" ";X2=" "; X3=" ";
		// Default of 565 samples with x[i]=i and both curves at zero, so a paint before any plot
		// call shows a flat line over x from 0 to 564, and ignition falls back to a y range of 0
		// to 1.
		NumPoints=565;
		x=new double[NumPoints];
		y=new double[NumPoints]; y2=new double[NumPoints];
		xx=new int[NumPoints];
		yy=new int[NumPoints]; yy2=new int[NumPoints]; xminima=new int[NumPoints]; xmaxima=new int[15];
		this.IsH=true;
		
		// Throw out a curve
			for ( int i=0; i<this.NumPoints; ++i )
			{
				this.x[i]=(double)i;
				this.y[i]=0.; this.y2[i]=0.;
			}
		// Zeroes only the first 15 entries of xminima, which is longer; the rest are left at
		// Java's default of 0.
		for ( int i=0; i<15; ++i ) {this.xminima[i]=0; this.xmaxima[i]=0;}
		this.IsYRangeMinSet=false; this.IsYRangeMaxSet=false; this.IsXRangeMinSet=false; this.IsXRangeMaxSet=false;
		this.xRef=0.; this.angle=0.;
		this.Should_Plot_Zero_Line=false; this.Should_Plot_Ref_Point=false;
	}
	 //===========
	  public void paint ( java.awt.Graphics g )
	  {
	         // The off-screen image is created at the first paint and again when the canvas size
	         // changes; other paints reuse it and its Graphics.
	         if ( im== null || im.getWidth(null)!=getSize().width || im.getHeight(null)!=getSize().height )
	         {  im=createImage( getSize().width, getSize().height);
	            buf= im.getGraphics();
	             // After a resize drawGraph runs here and again just below; both passes draw the
	             // same frame.
	             drawGraph (buf);
	         }
	         drawGraph (buf);
	         g.drawImage (im ,0,0 ,null);
      }
      //===========
      
      public void drawGraph ( java.awt.Graphics g ) //Draws the whole graph.
	{
		// The buffer still holds the previous frame, so the whole canvas is cleared first.
		g.clearRect (0,0,getSize().width,getSize().height);
		drawAxis(g); 
		g.draw3DRect (0,0,getSize().width-1,getSize().height-1,false);
		// Must run before drawTitle, plotRefPoint and the zero-line test, because its call to
		// ignition sets ymin, ymax and the Y1/Y2 strings those steps use.
		plotPoints (g);
        drawTitle (g);
		if (Should_Plot_Ref_Point) plotRefPoint (g);
		// The zero line is drawn only when ymin is below -1e-6 and the flag is set.
		if ( !(ymin>=-1.0E-6) )
		{	if (Should_Plot_Zero_Line) 
				plotZeroLine (g);
		}
	}
	  
    //===========
    protected void ignition()
    {
    	// Sizes are read at each paint, so the layout follows any resizing of the canvas.
    	int HT=this.getSize().height; int WD=this.getSize().width;
    	
    	//---MINIMUM and maximum Y (DATA), unless the user has set them.
    		double max=0.;
    		for ( int i=0; i<this.x.length; ++i )
    			if ( max<this.y[i] ) max=this.y[i];
    		if ( !this.IsYRangeMaxSet ) this.ymax=max;
    		double min=0.;
			for ( int i=0; i<this.x.length; ++i )
    			if ( min>this.y[i] ) min=this.y[i];
    		if ( !this.IsYRangeMinSet ) this.ymin=min;
    		// Applied even to values set by the user: when both ends are within 1e-8 of zero, as
    		// with the constructor's all-zero curves, the range becomes 0 to 1 so it never
    		// collapses to a single value.
    		if ( (Math.abs(this.ymax)<1.e-08) && (Math.abs(this.ymin)<1.e-08) ) {this.ymax=1.; this.ymin=0.;}
    	//---
    	
    	//---Have the user set maximum X. (DATA)
    		if ( !this.IsXRangeMaxSet ) this.xmax=this.x[this.x.length-1];
    	//---
    		
    	//---Have the user put a minimum X. (DATA)
    		if ( !this.IsXRangeMinSet ) this.xmin=this.x[0];
	    //---
		    
		//---CONFINEMENT within the new max and min X (Actually The ones from the data).
			if ( this.IsXRangeMinSet || this.IsXRangeMaxSet ) MaestroA.confiner(this.x,this.xmax, this.xmin);
		//---
    	
    	//Points that must actually be plotted.
    	for ( int i=0; i<this.xx.length; ++i )
    	{
    		// Both mapper calls pass first the pixel edge paired with the maximum (the right edge
    		// for xmax, TopSep for ymax), so larger values land further right and higher up; the
    		// results are truncated to int pixels.
    		this.xx[i]=(int)MaestroA.mapper(this.x[i],WD-RightMargin, LeftMargin, this.xmax, this.xmin);
    		this.yy[i]=(int)MaestroA.mapper(this.y[i],TopSep, HT-BottomSep, this.ymax, this.ymin);
    		this.yy2[i]=(int)MaestroA.mapper(this.y2[i],TopSep, HT-BottomSep, this.ymax, this.ymin);
    	}

	    //Taking care of the labels on the horizontal axis.
			this.X1=""+MaestroA.rounder(this.x[0],3)+"º";
			// X2 divides the last x by 100, while X1 uses x[0] as it is.
			this.X2=""+MaestroA.rounder(this.x[this.x.length-1]/100.,3)+"º";
			this.X3="|";
			
			//Taking care of the labels on the vectical axis.
			this.Y1=""+MaestroA.rounder(this.ymin,3);
			this.Y2=""+MaestroA.rounder(this.ymax,3);
			this.Y3="_";
			
    }
    
	  //===========
      protected void plotZeroLine ( java.awt.Graphics g )
      {
      	// A product of zero or less means zero lies within [ymin,ymax] or on one end; for example
      	// ymin 0.5 and ymax 2 give 1, so no line is drawn.
      	if ( ( this.ymin*this.ymax )>0. ) return; //It does not contain the zero point.
	      // The metrics are taken before font1 is set, so the widths and heights below come from
	      // whatever font g held on entry.
	      FontMetrics fm=g.getFontMetrics();
	      g.setFont(font1);
	      int yy=(int)MaestroA.mapper(0.,TopSep, this.getSize().height-BottomSep, this.ymax, this.ymin);
	      g.setColor (Color.red) ;
	      g.drawLine( this.LeftMargin,yy,this.getSize().width-this.RightMargin,yy);
	      // The "0" is right-aligned against the left margin and lowered a third of the font
	      // height below the line; it is skipped when ymax is 1e-5 or less.
	      if (!(this.ymax<=1.0E-5)) g.drawString("0", this.LeftMargin-fm.stringWidth("0") ,yy+fm.getHeight()/3);
	      g.setColor(Color.black);
      }
	  //===========
	  public synchronized void plotZeroLine (boolean Should_Plot_Zero_Line)
	  {
	  	this.Should_Plot_Zero_Line=Should_Plot_Zero_Line;
	  } 
	  
	   //===========
      protected void plotRefPoint ( java.awt.Graphics g )
      {
      	int i=0;
      	int myX=0, myY=0, myY0=0;
      	// Converts xRef to a sample index in proportion to the x span: 565 samples spanning 0 to
      	// 564 with xRef 28.2 give 565*282/564 = 282.5, truncated to 282. The next line clamps the
      	// index to 0..NumPoints-1, so an xRef outside the span pins to an end sample.
      	i=(int)( this.NumPoints*this.xRef*10./(this.x[this.x.length-1]-this.x[0]) );
      	if ( i<0 ) i=0; if ( i>=this.NumPoints ) i=this.NumPoints-1;
      	// The horizontal position comes from xRef*10 itself, while the height comes from the
      	// sample chosen above.
      	myX=(int)MaestroA.mapper(this.xRef*10.,this.getSize().width-RightMargin, LeftMargin, this.xmax, this.xmin);
      	myY=(int)MaestroA.mapper(this.y[i],TopSep, this.getSize().height-BottomSep, this.ymax, this.ymin);
      	
      	// Pixel row of y = 0, used as the lower end of the stem.
      	myY0=(int)MaestroA.mapper(0.,TopSep, this.getSize().height-BottomSep, this.ymax, this.ymin);
      	
      	g.setColor(Color.red);
      	java.awt.Graphics2D g2d=(java.awt.Graphics2D)g;
		g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
      	
      	// The white stem is drawn first so that the circle drawn next covers its upper end.
      	g.setColor(Color.white); g.drawLine(myX, myY, myX, myY0);
      	g.setColor(Color.red); MaestroG.fillCircle(myX, myY,6, g);
      	g.setColor(Color.black); MaestroG.drawCircle(myX, myY,6, g);
      	
      	// Antialiasing is switched off again because buf is reused, and later drawing would
      	// otherwise inherit the setting.
      	g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_OFF);
      }
	  //===========
	  public synchronized void plotRefPoint (boolean Should_Plot_Ref_Point)
	  {
	  	this.Should_Plot_Ref_Point=Should_Plot_Ref_Point;
	  } 
	  
      protected void plotPoints ( java.awt.Graphics g )
      {
      	// Recomputes the range and the pixel coordinates at each paint; this also rewrites yy and
      	// yy2 from the data, undoing the pinning done by the previous paint.
      	this.ignition();
      	
      	java.awt.Graphics2D g2d=(java.awt.Graphics2D)g;
		g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
      	
      	//Calculates the minima (model dependent).
      	int min_count=0;
      	// Only interior samples are tested, and each must be strictly lower than both neighbours,
      	// so a flat bottom of two equal samples is not counted.
      	for ( int i=1; i<this.xx.length-1; ++i )
      		{
      			// The first curve is pinned to the bottom axis at each minimum and its pixel x is
      			// recorded. xminima has a slot for each sample, filled left to right.
      			if ( (this.y[i-1]>this.y[i])&&(this.y[i+1]>this.y[i]) ) { this.yy[i]=this.getSize().height-BottomSep; this.xminima[min_count]=this.xx[i]; ++min_count;}
      			// Minima of the second curve are pinned to the axis too but not recorded, so
      			// labels and ticks follow only the first curve.
      			if ( (this.y2[i-1]>this.y2[i])&&(this.y2[i+1]>this.y2[i]) ) { this.yy2[i]=this.getSize().height-BottomSep;}
      		}
      	// Labels count leftward from the rightmost minimum, xminima[min_count-k] taking the k-th.
      	// With angle 0 and three minima, the rightmost gets -λ1/2, the middle -λ1 and the leftmost
      	// -3λ1/2. Half-step labels appear only while there are fewer than 7 minima; with eight,
      	// only xminima[6], [4], [2] and [0] are labelled, as -λ1, -2λ1, -3λ1 and -4λ1.
      	if ( min_count>0 && min_count<7 ) 
      	{
      		// Labels sit 10 px above the canvas bottom, and wider strings are shifted further left
      		// (offsets from 10 to 25 px).
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-λ","1","/","2", g, 12, this.xminima[min_count-1]-15, this.getSize().height-10);
      		else 
      		{
      			// With a nonzero angle and IsH, successive labels from the right step by quarters:
      			// -λ1z/4, -3λ1z/4, -5λ1z/4 and so on.
      			if ( this.IsH ) MaestroG.subscripterSerif("-λ","1z","/","4", g, 12, this.xminima[min_count-1]-20, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-λ","1z","/","2", g, 12, this.xminima[min_count-1]-20, this.getSize().height-10);
      		}
      	}
      	if ( min_count>1 ) 
      	{
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-λ","1","","", g, 12, this.xminima[min_count-2]-10, this.getSize().height-10);
      		else 
      		{
      			if ( this.IsH ) MaestroG.subscripterSerif("-3λ","1z","/","4", g, 12, this.xminima[min_count-2]-20, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-λ","1z","","", g, 12, this.xminima[min_count-2]-10, this.getSize().height-10);
      		}
      	}
      	if ( min_count>2 && min_count<7 ) 
      	{
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-3λ","1","/","2", g, 12, this.xminima[min_count-3]-20, this.getSize().height-10);
      		else 
      		{
      			if ( this.IsH ) MaestroG.subscripterSerif("-5λ","1z","/","4", g, 12, this.xminima[min_count-3]-20, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-3λ","1z","/","2", g, 12, this.xminima[min_count-3]-20, this.getSize().height-10);
      		}
      	}
      	if ( min_count>3 ) 
      	{
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-2λ","1","","", g, 12, this.xminima[min_count-4]-15, this.getSize().height-10);
      		else 
      		{
      			if ( this.IsH ) MaestroG.subscripterSerif("-7λ","1z","/","4", g, 12, this.xminima[min_count-4]-20, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-2λ","1z","","", g, 12, this.xminima[min_count-4]-15, this.getSize().height-10);
      		}
      	}
      	if ( min_count>4 && min_count<7 ) 
      	{
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-5λ","1","/","2", g, 12, this.xminima[min_count-5]-20, this.getSize().height-10);
      		else 
      		{
      			if ( this.IsH ) MaestroG.subscripterSerif("-9λ","1z","/","4", g, 12, this.xminima[min_count-5]-20, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-5λ","1z","/","2", g, 12, this.xminima[min_count-5]-20, this.getSize().height-10);
      		}
      	}
      	if ( min_count>5 ) 
      	{
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-3λ","1","","", g, 12, this.xminima[min_count-6]-15, this.getSize().height-10);
      		else
      		{
      			if ( this.IsH ) MaestroG.subscripterSerif("-11λ","1z","/","4", g, 12, this.xminima[min_count-6]-25, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-3λ","1z","","", g, 12, this.xminima[min_count-6]-15, this.getSize().height-10);
      		}
      	}
      	if ( min_count>6 && min_count<7 )
      	{
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-7λ","1","/","2", g, 12, this.xminima[min_count-7]-20, this.getSize().height-10);
      		else 
      		{
      			if ( this.IsH ) MaestroG.subscripterSerif("-13λ","1z","/","4", g, 12, this.xminima[min_count-7]-25, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-7λ","1z","/","2", g, 12, this.xminima[min_count-7]-20, this.getSize().height-10);
      		}
      	}
      	if ( min_count>7 )
      	{
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-4λ","1","","", g, 12, this.xminima[min_count-8]-15, this.getSize().height-10);
      		else 
      		{
      			if ( this.IsH ) MaestroG.subscripterSerif("-15λ","1z","/","4", g, 12, this.xminima[min_count-8]-25, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-4λ","1z","","", g, 12, this.xminima[min_count-8]-15, this.getSize().height-10);
      		}
      	}
      	// From here labels go to the 10th, 12th and 14th minima from the right.
      	if ( min_count>9 )
      	{
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-5λ","1","","", g, 12, this.xminima[min_count-10]-15, this.getSize().height-10);
      		else 
      		{
      			if ( this.IsH ) MaestroG.subscripterSerif("-17λ","1z","/","4", g, 12, this.xminima[min_count-10]-25, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-5λ","1z","","", g, 12, this.xminima[min_count-10]-15, this.getSize().height-10);
      		}
      	}
      	if ( min_count>11 ) 
      	{
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-6λ","1","","", g, 12, this.xminima[min_count-12]-15, this.getSize().height-10);
      		else 
      		{
      			if ( this.IsH ) MaestroG.subscripterSerif("-19λ","1z","/","4", g, 12, this.xminima[min_count-12]-25, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-6λ","1z","","", g, 12, this.xminima[min_count-12]-15, this.getSize().height-10);
      		}
      	}
      	if ( min_count>13 )
      	{
      		if ( this.angle==0. ) MaestroG.subscripterSerif("-7λ","1","","", g, 12, this.xminima[min_count-14]-15, this.getSize().height-10);
      		else 
      		{
      			if ( this.IsH ) MaestroG.subscripterSerif("-21λ","1z","/","4", g, 12, this.xminima[min_count-14]-25, this.getSize().height-10);
      			else MaestroG.subscripterSerif("-7λ","1z","","", g, 12, this.xminima[min_count-14]-15, this.getSize().height-10);
      		}
      	}
      	
      	
      	//Adds the little lines.
      		for ( int ii=0; ii<min_count; ++ii )
      		{
      			g.setColor(Color.black);
      			// A tick 10 px long below the axis under each recorded minimum.
      			g.drawLine(this.xminima[ii], this.getSize().height-this.BottomSep, this.xminima[ii], this.getSize().height-this.BottomSep+10);
      		}
      	
        // Segments join consecutive pixel points, so each pinned minimum shows as a drop to the
        // axis.
        for ( int i=0; i<this.xx.length-1; ++i )
            MaestroG.drawLineThick(g,this.xx[i], this.yy[i], this.xx[i+1], this.yy[i+1], 1, this.ColorHeader);
     //Add the 2nd curve only for a zero angle.
     	if ( this.angle==0. )
     	    for ( int i=0; i<this.xx.length-1; ++i )
     		    MaestroG.drawLineThick(g,this.xx[i], this.yy2[i], this.xx[i+1], this.yy2[i+1], 1, this.ColorHeader2);
     	g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_OFF);
      }
      
       protected void drawTitle ( java.awt.Graphics g )
      {
      	Color medium2Color=new Color(200,220,220); //An interesting pastel color.
      	// Three quarters of the way across the plot area: a width of 600 gives 60+3*500/4 = 435.
      	int x_interface=this.LeftMargin+3*(this.getSize().width-this.RightMargin-this.LeftMargin)/4;
      	FontMetrics fm=g.getFontMetrics();
        java.awt.Graphics2D g2d=(java.awt.Graphics2D)g;
		g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        // YLabel goes at the top left in ColorHeader, the color setTitle also uses for the first
        // curve and the title.
        g.setColor (this.ColorHeader); g.setFont(fontYLabel); g.drawString(this.YLabel,10,20);
        g.setFont(font1);
        // XLabel is right-aligned 20 px from the right edge and placed one and a half font heights
        // below the axis.
        g.setColor (Color.blue.darker()); g.drawString(this.XLabel,this.getSize().width-fm.stringWidth(this.XLabel)-20,this.getSize().height-this.BottomSep+3*fm.getHeight()/2);
        g.drawString("0",x_interface,this.getSize().height-this.BottomSep+fm.getHeight());
        
        g.setColor (this.ColorHeader); g.drawString(this.TITLE,(this.getSize().width-fm.stringWidth(this.TITLE))/2,20);
      
	        g.setColor(Color.black);
	        //Add the tic at the right end of the x axis.
	        	g.drawLine(this.getSize().width-this.RightMargin,this.getSize().height-this.BottomSep,this.getSize().width-this.RightMargin,this.getSize().height-this.BottomSep+5);
	        //Add the rectangle (interface between 1st and 2nd quadrants),
	        	g.setColor(medium2Color);
		        // Pastel band covering the plot area to the right of x_interface, down to the
		        // axis; it is painted after plotPoints, so it lies on top of whatever is already
		        // there.
		        g.fillRect(x_interface, this.TopSep, this.getSize().width-x_interface-this.RightMargin, this.getSize().height-this.BottomSep-this.TopSep); //Rectangle.
		       
		        MaestroG.drawLineThick(g,x_interface, this.TopSep, x_interface, this.getSize().height-this.BottomSep+5, 1, Color.black); //Line.
	    //Y-AXIS LABELS.
     		g.setColor (Color.black);
     		// Y1 (ymin) is placed at the axis and Y2 (ymax) at TopSep; the x is clamped to at
     		// least 4, then moved 12 px left, so a 30 px label lands at max(4,30)-12 = 18.
     		g.drawString(this.Y1,Math.max(4,this.LeftMargin-fm.stringWidth(this.Y1))-12, this.getSize().height-this.BottomSep+5);
     		MaestroG.SansNosansSymb2(""+this.Y2,"","", g, 11, Math.max(4,this.LeftMargin-fm.stringWidth(this.Y2))-12, this.TopSep+4);
     	// At angle 0 this label and the "| H | / Eo" text sit a quarter of the plot height below
     	// the top: for a height of 400 the plot spans 40 to 360, giving 40+80 = 120.
     	if ( this.angle==0. ) MaestroG.SansNosansSymb2("2.0/","","η", g, 11, Math.max(4,this.LeftMargin-fm.stringWidth(this.Y2))-25, this.TopSep+4+(this.getSize().height-this.BottomSep-this.TopSep)/4);
     		g.setColor (Color.blue);
     	if ( this.angle==0. )
     	{
     		g.setFont(fontYLabel); g.drawString("| H | / Eo",10,20+(this.getSize().height-this.BottomSep-this.TopSep)/4);
     	}
     		// Blue ticks on the y axis at the top and at the quarter-height mark, matching the
     		// labels above.
     		g.drawLine(this.LeftMargin-5,this.TopSep,this.LeftMargin,this.TopSep);
	     	g.drawLine(this.LeftMargin-5,this.TopSep+(this.getSize().height-this.BottomSep-this.TopSep)/4,this.LeftMargin,this.TopSep+(this.getSize().height-this.BottomSep-this.TopSep)/4);
     		
     	g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_OFF);
     	g.setColor(Color.black);
      }

	  //===========
	 
     
     protected void drawAxis ( java.awt.Graphics g )
     {
          VPos= this.getSize().height-BottomSep;
          g.setColor (Color.black);
          
          // The vertical axis runs from y 20 to 5 px below the horizontal axis, which in turn
          // starts 5 px left of the vertical one and ends 10 px past the right margin, where its
          // arrow is drawn.
          g.drawLine ( this.LeftMargin, 20,this.LeftMargin,this.getSize().height-this.BottomSep+5);
          MaestroG.drawArrow(this.LeftMargin,20,5,g);
          
          g.drawLine ( this.LeftMargin-5, VPos, this.getSize().width-this.RightMargin+10, VPos);
          MaestroG.drawArrow(this.getSize().width-this.RightMargin+10,VPos,7,g);
	 }
	    
	  //===========
	  public final synchronized void setXLabel ( String XLabel )
	  {
	  	this.XLabel=XLabel;
	  }
	    //===========
	    public final synchronized void setYLabel ( String YLabel )
	    {	this.YLabel=YLabel;	}
	  //===========
	  public final synchronized void setTitle ( String TITLE, Color colore, Color colore2 )
	  {
		// Also sets the curve colors: ColorHeader for the first curve, the title and YLabel, and
		// ColorHeader2 for the second curve.
		this.TITLE=TITLE; this.ColorHeader=colore; this.ColorHeader2=colore2; 
		}
	   //===========
	  public final synchronized void setLabels ( String TITLE, String YLabel, String XLabel )
	  {	this.TITLE=TITLE; this.YLabel=YLabel;this.XLabel=XLabel;	}
	    //===========
	    public void plot ( double [] xdata, double[] ydata, double[] ydata2, double angle, boolean IsH )
	    {
	    	// The arrays, xminima with them, are reallocated only when the length changes.
	    	// ydata and ydata2 must be at least as long as xdata.
	    	if (NumPoints!=xdata.length)
	    	{
	    		// Arrays are reallocated only when the sample count changes and are overwritten in
	    		// place otherwise; xmaxima keeps its 15 slots.
	    		NumPoints=xdata.length;
				x=new double[NumPoints];
				y=new double[NumPoints];y2=new double[NumPoints];
				xx=new int[NumPoints];
				yy=new int[NumPoints]; yy2=new int[NumPoints]; xminima=new int[NumPoints];
	    	}
	    	// Values are copied, so later changes to the caller's arrays are not seen until the
	    	// next plot call.
	    	for (int i=0; i<NumPoints; ++i) { x[i]=xdata[i]; y[i]=ydata[i]; y2[i]=ydata2[i];}
	    	this.angle=angle;
	    	this.IsH=IsH;
	    	// Only schedules a repaint; ranges and pixels are recomputed by ignition during paint.
	    	this.repaint();
	    } 
	    
	    //===========
	    	public void setNoRange( boolean decide )
	    	{
	    		// true marks both y ends as set without changing them, so the range from the last
	    		// paint stays fixed; false returns both to automatic.
	    		this.IsYRangeMaxSet=decide; this.IsYRangeMinSet=decide;
	    	}
	    //===========
	    	public void setYRange( double ymax, double ymin )
	    	{
	    		this.IsYRangeMaxSet=true; this.IsYRangeMinSet=true;
	    		// Values set here still pass through ignition's near-zero check.
	    		this.ymax=ymax; this.ymin=ymin;
	    	}
	    //===========
	    	public void setYRangeMin( double ymin )
	    	{
	    		this.IsYRangeMinSet=true;
	    		this.ymin=ymin;
	    	}
	    //===========
	    	public void setYRangeMax( double ymax )
	    	{
	    		this.IsYRangeMaxSet=true;
	    		this.ymax=ymax;
	    	}
	    	
	    //===========
	    	public void setAuto()
	    	{
	    		// Clears all four flags, so the next paint recomputes both ranges from the data.
	    		this.IsYRangeMaxSet=false; this.IsYRangeMinSet=false; this.IsXRangeMaxSet=false; this.IsXRangeMinSet=false;
	    	}
	    
	    public synchronized void setRefPoint( double xRef )
	    {
	    	this.xRef=xRef;
	    }
	  //===========
	  public void update(java.awt.Graphics g ) { paint(g); } 
} // =======
