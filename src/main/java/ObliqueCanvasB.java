/*
 * Draws a fixed diagram of a wave meeting the boundary between two media at an oblique angle. The
 * left three quarters of the canvas is labelled medium 1, with its ε_r1, μ_r1 and zero σ, and the
 * right quarter is labelled medium 2, with σ2 → ∞. Each paint renders into an off-screen image
 * through drawCanvas, which fills the media, draws the axes and labels, then runs drawWaves2 and
 * finally draws the marker at the axis crossing; drawWaves2 first calls drawRefTrans2 for the
 * reflected wave above the horizontal axis and then draws the incident wave below it. The
 * polarization in the shared Oblique_State, the sign of a reflection coefficient's real part and
 * the public flags Field_Out, show_normal and show_tang decide which arrows, dot or cross symbols
 * and labels appear. Mouse events only flip two private flags and request a repaint.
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

/**
 * A Canvas that is also its own MouseListener. Almost every coordinate is computed from getSize()
 * at paint time: the interface sits at x = 3*width/4 and the horizontal axis at height/2. Most
 * offsets from those two lines are fixed pixel counts, so the symbols keep the same size when the
 * canvas is resized and only their anchor points move.
 */
public class ObliqueCanvasB extends Canvas implements MouseListener
{
	/**
	 * Set as the component background in the constructor. The two fills in drawMedium cover
	 * everything inside the one-pixel border, so this colour is hidden once a frame has been
	 * drawn.
	 */
	private final static Color        bgcolor	 =new Color(200,200,200);
	/**
	 * Fill for the left region, from x = 1 up to the interface at 3*width/4.
	 */
	private final static Color   medium1Color=new Color(250,250,250);
	/**
	 * Fill for the right region, from the interface to the right border.
	 */
	private final static Color   medium2Color=new Color(200,220,220);
	
	/**
	 * The horizontal axis starts this many pixels from the left edge.
	 */
	private final static int LeftMargin	=10;
    /**
     * drawAxis subtracts this twice, so the horizontal axis and its arrow end 20 px from the right
     * edge (x = 380 for a width of 400). drawLabels subtracts it once when placing the z label.
     */
    private final static int RightMargin=10;
    /**
     * The vertical axis starts at this y. Its arrow is drawn 10 px lower, at TopMargin+10.
     */
    private final static int TopMargin	=10;
    /**
     * Subtracted twice, so the vertical line stops 20 px above the bottom edge.
     */
    private final static int BottomMargin=10;
    
    private final static Font labfont=   new Font("SansSerif",
    											Font.PLAIN,10);
    /**
     * Italic serif used only for the x, y and z axis letters.
     */
    private final static Font axisfont=  new Font("Serif",
   												Font.ITALIC,18);
    /**
     * Plain font whose height sets the line spacing of the medium 1 parameter list and the y
     * offset of the medium 2 σ line.
     */
    public final static Font normalfont= new Font("SansSerif",
    											Font.PLAIN, 12);
    /**
     * Bold font for the medium titles and the three-line polarization caption.
     */
    public final static Font normalfontB= new Font("SansSerif",
    											Font.BOLD, 12);
    public final static Font smallfont=  new Font("SansSerif",
    											Font.PLAIN, 10);
    public final static Font symbfont=   new Font("Serif",
    												Font.PLAIN,12);
	private final static Font  labfontbig = new Font("SansSerif",
    											Font.PLAIN,14);
	private final static Font  labfontbigI = new Font("Serif",
    												Font.ITALIC,14);
		
	private double LenVert;
	private double LenHor;
	private final static int HGap=10;
    private final static int VGap=10;

    /**
     * Off-screen image that is painted and then copied to the screen. paint recreates it whenever
     * its size stops matching getSize().
     */
    private Image im; 
    /**
     * Graphics of im, kept between frames. Its font, colour, composite and rendering hints are
     * whatever the previous frame left behind.
     */
    private Graphics buf;
    /**
     * Shaft length in pixels of every field arrow drawn with ArrowUP/DOWN/LEFT/RIGHT. Several
     * label offsets are also computed from it, such as x1-vettoreL-xmore = x1-130.
     */
    private double vettoreL = 100.0;
    /**
     * Shared model read on every paint: polarization, angles, material values and reflection
     * coefficients. The shown code never writes to it.
     */
    private Oblique_State state;
    
    
    /**
     * Flipped by each mouse click, each flip followed by a repaint.
     */
    private boolean IsFocusOn;
    /**
     * True while the pointer is inside the canvas, set by mouseEntered and cleared by mouseExited.
     */
    private boolean IsPrintOn;
    
    /**
     * Selects the orientation of the incident-wave symbols. For a field perpendicular to the page,
     * true gives the dot-in-circle and false the cross-in-circle; otherwise it selects which way
     * the in-plane arrow points.
     */
    public boolean Field_Out;
    /**
     * Recomputed at the start of every drawRefTrans2 call from Field_Out and the sign of
     * state.Reflection_Coef.Real(). The constructor value, and any value written from outside,
     * only lasts until the next paint.
     */
    public boolean Field_Refl_Out;
    /**
     * show_normal takes priority: when it is true, show_tang is never consulted. When both are
     * false, the code draws the horizontal arrows and the ε1/μ1-weighted labels.
     */
    public boolean show_normal, show_tang;
    
    /**
     * Pen colour set at the start of drawWaves2 and drawRefTrans2 before each picks its own E and
     * H colours.
     */
    private Color  incident = Color.red;
    
    /**
     * Keeps a reference to the caller's state object, so later changes made to that object show up
     * on the next repaint without further wiring.
     */
    public ObliqueCanvasB(Oblique_State state)
    {
        this.state = state;
        IsFocusOn=false;
        IsPrintOn=false;
        
        Field_Out=false; //true means that the incident field is out of the paper
        Field_Refl_Out=true; //true means that the reflected field is out of the paper
        show_normal = true; // to show the normal compoenent  
        show_tang = true; // to show the tangential component
        
        setBackground(bgcolor);
        // The canvas receives its own mouse events, which drive the two private flags below.
        addMouseListener(this);
    }
    
    /**
     * Drawing order matters because every later step paints over the earlier ones: opaque medium
     * fills first, then axes and text, then the wave symbols, then the axis-crossing marker on
     * top.
     */
    public void drawCanvas(Graphics g)
    {
        // Border
        g.setColor(Color.black);
        // draw3DRect with raised=false draws a sunken one-pixel frame on the outermost row and
        // column. drawMedium starts its fills at 1 so this frame stays visible.
        g.draw3DRect(0,0,getSize().width-1,getSize().height-1,false);
        
        // Must come first, since its opaque fills would hide anything drawn before them.
        drawMedium(g);
        drawAxis(g);
        drawLabels(g);
        drawBackLabels(g);
             
        // Drawn after the labels, so arrows and white-filled circles can overlap and hide parts of
        // the text.
        drawWaves2(g);
        // Drawn last so the marker at the interface–axis crossing sits above the wave drawings.
        drawY(g);
        
    }
    
    /**
     * Splits the inside of the border at the interface. For a 400×300 canvas, medium 1 fills x =
     * 1..299 and medium 2 fills x = 300..398, both for y = 1..298, leaving column 399 and rows 0
     * and 299 for the border.
     */
    private void drawMedium(Graphics g)
    {
        g.setColor(medium1Color);
        g.fillRect(1,1,3*getSize().width/4-1,getSize().height-2);
        g.setColor(medium2Color);
        g.fillRect(3*getSize().width/4,1,getSize().width/4-1,getSize().height-2);
    }
    
    private void drawAxis(Graphics g)
    {
        g.setColor(Color.black);
        
        // Horizontal axis along height/2 from LeftMargin to width-20, with an arrowhead drawn at
        // its right end.
        g.drawLine(LeftMargin,getSize().height/2,getSize().width    -RightMargin-RightMargin, getSize().height/2);
        MaestroG.drawArrow(getSize().width-RightMargin-RightMargin,getSize().height/2, 7,g);
        
        // Vertical line on the interface x = 3*width/4, from TopMargin to height-20, with an
        // arrowhead drawn near its top.
        g.drawLine(3*getSize().width/4,TopMargin,3*getSize().width/4, getSize().height-BottomMargin-BottomMargin);

        MaestroG.drawArrow(3*getSize().width/4,TopMargin+10, 5,g);
      
    }
    /**
     * Draws three concentric filled circles at the interface–axis crossing: grey of radius 7,
     * white of radius 6 on top, then a grey centre of radius 2. The result is a grey ring around a
     * grey dot, next to the y label placed by drawLabels.
     */
    private void drawY(Graphics g)
    {
    	// 3*getSize().width/4 is integer division done before the conversion to double, so a width
    	// of 401 gives 1203/4 = 300, not 300.75. The vertical axis uses the same rounding, so the
    	// marker lands exactly on it.
    	double x1 = 3*getSize().width/4;
    	double y1 = getSize().height/2;
    	double radiusy=7;
    	double radiusdot=2;
    	Color colorX=new Color(100, 100, 100);
    	int rule = AlphaComposite.SRC_OVER;
    	 
    	float alpha = 1.0f;
    	Graphics2D g2d = (Graphics2D)g;
    	
    	
    	g2d.setComposite(AlphaComposite.getInstance(rule, alpha));
    	// Order matters: the white circle of radius 6 covers most of the grey one and leaves a 1
    	// px ring, then the small grey dot is placed in the middle.
    	MaestroG.fillCircleThick(g,x1,y1, radiusy, 1, colorX);
    	MaestroG.fillCircleThick(g,x1,y1, radiusy-1, 1, Color.white);
    	MaestroG.fillCircleThick(g,x1,y1, radiusdot, 1, colorX);
    	
    	// The composite set on buf persists into later frames, so it is left at fully opaque
    	// SRC_OVER after drawing.
    	g2d.setComposite(AlphaComposite.getInstance(rule, 1.0f));
    }
    
    private void drawLabels(Graphics g)
    {
        g.setFont(axisfont);
        
        FontMetrics fm=g.getFontMetrics();
        
         
        g.setColor(Color.blue.darker());
        String tmp="x";
        // The x label sits left of the vertical axis by twice its own width plus 5 px, with its
        // baseline one font height below the top. For a 10 px wide glyph and width 400 it starts
        // at x = 275.
        g.drawString(tmp, 3*getSize().width/4-2*fm.stringWidth(tmp)-5, fm.getHeight());
        tmp="z";	
        // The z label's right edge sits 15 px from the right edge, one font height below the
        // horizontal axis.
        g.drawString(tmp, getSize().width-RightMargin-fm.stringWidth(tmp)-5, getSize().height/2+fm.getHeight());
        tmp="y";
        g.drawString(tmp, 3*getSize().width/4+fm.stringWidth(tmp), getSize().height/2+fm.getHeight());
        
        g.setFont(normalfontB);
        g.setColor(Color.red.darker());
        tmp="medium 1";
        g.drawString(tmp, 20, 15);
        g.setColor(Color.blue.darker());
        tmp="medium 2";
        // Placed at a fixed 95 px from the right edge, inside the medium 2 strip only when the
        // canvas is wide enough for that strip to exceed 95 px.
        g.drawString(tmp, getSize().width-95, 15);
    }
    
    private void drawBackLabels(Graphics g)
    {   
    	Graphics2D g2d = (Graphics2D)g;
        // This hint stays set on buf for the rest of the frame and for later frames, which is why
        // the wave drawing code sets it again.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        FontMetrics fm=g.getFontMetrics();
        
        int mediumX=15;
        int mediumY=35;
        
        //epsilon_r1
        g.setColor(Color.red.darker()); 
        // The size argument 12 is passed directly. The value text is built by string
        // concatenation, so a double epsilon_r1 of 4 shows as "4.0".
        MaestroG.subscripter("ε","r 1", " = "+state.epsilon_r1, g, 12,mediumX+7, mediumY);
         
        g.setFont(normalfont);
        fm=g.getFontMetrics();
        // Advances the baseline by one third more than a line height. With a 15 px normalfont
        // height, 4*15/3 = 20, so the next row is 20 px lower.
        mediumY+=4*fm.getHeight()/3;
         
        //mu_r1
        MaestroG.subscripter("μ","r 1", " = "+state.mu_r1, g, 12, mediumX+5, mediumY);
                
        g.setFont(normalfont);
        fm=g.getFontMetrics();
        mediumY+=4*fm.getHeight()/3;
         
        //sigma_1
        MaestroG.subscripter("σ","1", " = "+0.0+" [S/m]", g, 12, mediumX+5, mediumY);
          
        g.setFont(normalfontB);
        fm=g.getFontMetrics();
    
    	// Resets the baseline to the top for the polarization caption, which uses bold font
    	// heights for its three lines.
    	mediumY=fm.getHeight();
    	// Fixed x of 280, independent of canvas width, so on narrow canvases the caption can
    	// overlap the medium 2 text.
    	int Xpolar=280;
    	
    	// Parallel gives a blue "Parallel / Polarization / (TM)" caption; otherwise a dark magenta
    	// "Perpendicular / Polarization / (TE)" caption is drawn at the same positions.
    	if (state.isPolarizationParallel == true) {
    		g.setColor(Color.blue);
    		g.drawString("     Parallel", Xpolar, mediumY);
    		mediumY+= fm.getHeight();
    		g.drawString("  Polarization", Xpolar, mediumY);
    		mediumY+= fm.getHeight();
    		g.drawString("       (TM)", Xpolar, mediumY);
		}
    	else {
	        g.setColor(Color.magenta.darker());
	        g.drawString("Perpendicular", Xpolar, mediumY);
	        mediumY+= fm.getHeight();
			g.drawString("  Polarization", Xpolar, mediumY);
			mediumY+= fm.getHeight();
			g.drawString("       (TE)", Xpolar, mediumY);
    	}
    	
        g.setColor(Color.blue.darker());
        // Medium 2 text starts 120 px from the right edge. Its baseline is 30 px plus one
        // normalfont height, e.g. 45 for a 15 px font.
        mediumX=getSize().width - 120;
        mediumY=30;
        
        //sigma 2
        g.setFont(normalfont);
        fm=g.getFontMetrics();
        mediumY+=fm.getHeight();
        // Prints σ2 followed by an arrow-to-infinity string rather than a value from the state.
        MaestroG.subscripter("σ","2", " → ∞  [S/m]", g, 13, mediumX, mediumY);
        g.setFont(normalfont);
        fm=g.getFontMetrics();
    }
    
    /**
     * Draws the reflected part through drawRefTrans2, then the incident part below the horizontal
     * axis. The incident part has three layers: the "E = 0"/"H = 0" labels in medium 2, a row of
     * plus and equals marks left of the interface, and either an in-plane field arrow or an
     * out-of-page/into-page circle symbol at (x1-80, y1+50). Polarization picks which field (E or
     * H) each layer belongs to.
     */
    private void drawWaves2(Graphics g){
     	
    	 int thickness = 6;
    	 
    	 Graphics2D g2d = (Graphics2D)g;
    	 g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                 RenderingHints.VALUE_ANTIALIAS_ON);
    	
    	
     	
     	g.setColor(incident);
     	
     	double Len=15;
     	LenVert=Len*Math.pow( Math.sin(state.theta1) ,0.5);
     	LenHor=Len*Math.pow( Math.cos(state.theta1) ,0.5);
     	
     	//Colors
     	Color colorE=Color.magenta.darker();
     	Color colorH=Color.blue;
     	
     	
     	
     	int thicknessV=4;
     	int radiusH=16;
     	
     		// wave vector
     		double x1 = 3*getSize().width/4;
	    	// x1,y1 is the interface–axis crossing. Every symbol below is placed by offsets from
	    	// it; drawRefTrans2, called next, uses y1 one pixel higher.
	    	double y1 = getSize().height/2;
     		
     		
     		
     	// draw refracted transmitted reflected wavesteps
        
	    	drawRefTrans2(g, incident, thickness);
        
        // Offsets of the incident field symbol from the crossing. The circle symbols are centred
        // at (x1-radiusnewx-xmore, y1+radiusnewy) = (x1-80, y1+50).
        int radiusnewx = 50;
        int radiusnewy = 50;
        
        
        // xshift (50) and xmore (30) place the plus mark at x1-80, or at x1-100 in the branch
        // where both show flags are off. xshift2 (12) places the equals mark between x1-44 and
        // x1-28.
        double xshift= radiusnewx;
        double xshift2=12;
        double xmore=30; 
        Color colorino;
        
        // Parallel (TM) case: the in-page component is E and the out-of-page component is H.
        if (state.isPolarizationParallel==true){

/*-----------------PARALLEL POLARIZATION --------------------------------------------*/        
        
        	if (show_normal==true) colorino=colorH; else colorino=colorE;
        	// colorino was chosen just above: H colour when show_normal is true, E colour
        	// otherwise. It colours the plus and equals marks.
        	g.setColor(colorE);
        	// Both labels sit inside medium 2 at x1+75, the H label 25 px below the E label,
        	// starting 150 px above the axis.
        	MaestroG.subscriptersupBs("E = 0", "", "", "",g, 16, (int)(x1+3*radiusnewx/2), (int)(y1-3*radiusnewy));
        	g.setColor(colorH);
        	MaestroG.subscriptersupBs("H = 0", "", "", "",g, 16, (int)(x1+3*radiusnewx/2), (int)(y1-3*radiusnewy+25));
        	
        	
        	// The plus mark is a horizontal and a vertical 16 px stroke crossing at (x1-80, y1).
        	if (show_normal==true) {
        		MaestroG.drawLineThick(g, x1-radiusH/2-xshift-xmore,y1, x1+radiusH/2-xshift-xmore,y1,4, colorino);
        		MaestroG.drawLineThick(g, x1-xshift-xmore,y1+radiusH/2, x1-xshift-xmore,y1-radiusH/2,4, colorino);
            	
        		// The equals mark is two 16 px horizontal strokes at y1-6 and y1+6. It is left out
        		// once theta1_deg reaches 89.999995, so at 90° only the plus is shown.
        		if (state.theta1_deg<89.999995){
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1-radiusH/2+2, x1-2*radiusH-xshift2,y1-radiusH/2+2,4, colorino);
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1+radiusH/2-2, x1-2*radiusH-xshift2,y1+radiusH/2-2,4, colorino);
            	}
        	
        	}
        	else if (show_tang==true){
        		MaestroG.drawLineThick(g, x1-radiusH/2-xshift-xmore,y1, x1+radiusH/2-xshift-xmore,y1,4, colorino);
        		MaestroG.drawLineThick(g, x1-xshift-xmore,y1-radiusH/2, x1-xshift-xmore,y1+radiusH/2,4, colorino);
        		
        		if (state.theta1_deg<89.999995){
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1-radiusH/2+2, x1-2*radiusH-xshift2,y1-radiusH/2+2,4, colorino);
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1+radiusH/2-2, x1-2*radiusH-xshift2,y1+radiusH/2-2,4, colorino);
            	}
        	
        	}
        	
        	
        	else {
        		// With both show flags off, the plus moves 20 px further left to x1-100 while the
        		// equals mark stays where it was.
        		MaestroG.drawLineThick(g, x1-radiusH/2-2*xshift,y1, x1+radiusH/2-2*xshift,y1,4, colorino);
   	    		MaestroG.drawLineThick(g, x1-2*xshift,y1-radiusH/2, x1-2*xshift,y1+radiusH/2,4, colorino);
   	    		
   	    		if (state.theta1_deg<89.999995){
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1-radiusH/2+2, x1-2*radiusH-xshift2,y1-radiusH/2+2,4, colorino);
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1+radiusH/2-2, x1-2*radiusH-xshift2,y1+radiusH/2-2,4, colorino);
            	}
        	
        	}    	
            
        	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
        	
        	// The in-plane E arrow of the incident wave flips with Field_Out: up or left when
        	// true, down or right when false.
        	if (Field_Out) {
          	 if (show_normal==false){
          		 if (show_tang==true){
          			 // Shaft from y1+150 up to y1+50 at x1-80, with the head at y1+50. A large
          			 // 36-point "0" is also drawn right of the interface at (x1+30, y1+12).
          			 ArrowUP(g,x1-radiusnewx-xmore,y1+radiusnewy +vettoreL ,vettoreL,colorE,thicknessV);       
              	  
          			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                			RenderingHints.VALUE_ANTIALIAS_ON);
                	g.setColor(colorE);
                	MaestroG.subscriptersupBs2("E", "i", "//", "x", "",g, 16, (int)(x1-vettoreL-xmore), (int)(y1+2*radiusnewy));
          			 MaestroG.subscripterB("0", "","",g, 36, (int)(x1+xmore), (int)(y1+12));
          			 MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1+3*radiusnewy));
          		 } else{
          			 // Horizontal shaft from x1-150 to x1-50 at y1+50, with the head at the left
          			 // end.
          			 ArrowLEFT(g,x1-radiusnewx-vettoreL,y1+radiusnewy ,vettoreL,colorE,thicknessV);       
              	  	 g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    			RenderingHints.VALUE_ANTIALIAS_ON);
                    g.setColor(colorE);
                    MaestroG.subscriptersupBss2("ε", "1", "E", "i", "//", "z", "",g, 16, (int)(x1-5*vettoreL/4), (int)(y1+13*radiusnewy/8));
          			 MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)y1+3*radiusnewy);
              	  	
          		 }
              	 
              	 
              }  	 
        	  	 
        	}
        	else
        	{  
          	 if (show_normal==false){
          	  if (show_tang==true){
              	  // Same shaft as the Field_Out case, from y1+150 to y1+50, but the head sits at
              	  // the lower end.
              	  ArrowDOWN(g,x1-radiusnewx-xmore,y1+radiusnewy +vettoreL ,vettoreL,colorE,thicknessV);       
             	  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             			  RenderingHints.VALUE_ANTIALIAS_ON);
             	  g.setColor(colorE);
                  MaestroG.subscriptersupBs2("E", "i", "//", "x", "",g, 16, (int)(x1-vettoreL-xmore), (int)(y1+2*radiusnewy));
             	  MaestroG.subscripterB("0", "","",g, 36, (int)(x1+xmore), (int)(y1+12));
             	  MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1+3*radiusnewy));
          	  } else{
              	  // Same shaft as the Field_Out case, from x1-150 to x1-50, but the head sits at
              	  // the right end.
              	  ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1+radiusnewy ,vettoreL,colorE,thicknessV);       
             	  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             			 RenderingHints.VALUE_ANTIALIAS_ON);
                  g.setColor(colorE);
                  MaestroG.subscriptersupBss2("ε", "1", "E", "i", "//", "z", "",g, 16, (int)(x1-5*vettoreL/4), (int)(y1+13*radiusnewy/8));
             	  MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1+3*radiusnewy));

          	  }
          	 }
        	}
        	// When the normal view is on, H appears as a circle symbol at (x1-80, y1+50): a filled
        	// dot for Field_Out, a cross otherwise.
        	if (show_normal==true){
        if (Field_Out){ //draw circle with o inside in the center
                
           // The white fill goes first so the symbol hides any stroke already drawn beneath it;
           // the outline is drawn last so it stays on top.
           MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1+radiusnewy, radiusH,2, Color.white);  
           MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1+radiusnewy, 5,2, colorH);  
           MaestroG.drawCircleThick(g, x1-radiusnewx-xmore, y1+radiusnewy, radiusH,4, colorH);
           g.setColor(Color.blue);
           
           g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                   RenderingHints.VALUE_ANTIALIAS_ON);
           MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1+3*radiusnewy));
           MaestroG.subscriptersupBs2("H", "i", "//", "y", "",g, 16, (int)(x1-5*radiusnewx/2 -xmore), (int)(y1+radiusnewy));

        }
           else {
        	   
        	MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1+radiusnewy, radiusH,2, Color.white);  
        	// The cross is two diagonal strokes corner to corner of the 16 px square centred on
        	// the circle.
        	MaestroG.drawLineThick(g, x1-radiusnewx-radiusH/2-xmore, y1+radiusnewy-radiusH/2, x1-radiusnewx+radiusH/2-xmore, y1+radiusnewy+radiusH/2,4, colorH);
   	 		MaestroG.drawLineThick(g, x1-radiusnewx+radiusH/2-xmore, y1+radiusnewy-radiusH/2, x1-radiusnewx-radiusH/2-xmore,y1+radiusnewy+radiusH/2,4, colorH);
   	    	MaestroG.drawCircleThick(g, x1-radiusnewx-xmore, y1+radiusnewy, radiusH,4, colorH);
        	g.setColor(Color.blue);
        	
        	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
        	MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1+3*radiusnewy));
        	MaestroG.subscriptersupBs2("H", "i", "//", "y","",g,  16, (int)(x1-5*radiusnewx/2-xmore), (int)(y1+radiusnewy));
        	                
           }
        }//end if normal is on
      	}//end first case	
        else  /*----------------- PERPERNDICULAR POLARIZATION --------------------------------------------*/{
        	
        	// Perpendicular (TE) case: the colour roles are swapped compared with the parallel
        	// branch, so show_normal now selects the E colour.
        	if (show_normal==true) colorino=colorE; else colorino=colorH;
        	g.setColor(colorE);
        	// Same two labels and positions as the parallel case.
        	MaestroG.subscriptersupBs("E = 0", "", "", "",g, 16, (int)(x1+3*radiusnewx/2), (int)(y1-3*radiusnewy));
        	g.setColor(colorH);
        	MaestroG.subscriptersupBs("H = 0", "", "", "",g, 16, (int)(x1+3*radiusnewx/2), (int)(y1-3*radiusnewy+25));
        	
        	
        	if (show_normal==true) {
        		MaestroG.drawLineThick(g, x1-radiusH/2-xshift-xmore,y1, x1+radiusH/2-xshift-xmore,y1,4, colorino);
        		MaestroG.drawLineThick(g, x1-xshift-xmore,y1+radiusH/2, x1-xshift-xmore,y1-radiusH/2,4, colorino);
            	
        		if (state.theta1_deg<89.999995){
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1-radiusH/2+2, x1-2*radiusH-xshift2,y1-radiusH/2+2,4, colorino);
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1+radiusH/2-2, x1-2*radiusH-xshift2,y1+radiusH/2-2,4, colorino);
            	}
        	}
        	
        	
        	else if (show_tang==true){
        		MaestroG.drawLineThick(g, x1-radiusH/2-xshift-xmore,y1, x1+radiusH/2-xshift-xmore,y1,4, colorino);
        		MaestroG.drawLineThick(g, x1-xshift-xmore,y1+radiusH/2, x1-xshift-xmore,y1-radiusH/2,4, colorino);
        		
        		if (state.theta1_deg<89.999995){
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1-radiusH/2+2, x1-2*radiusH-xshift2,y1-radiusH/2+2,4, colorino);
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1+radiusH/2-2, x1-2*radiusH-xshift2,y1+radiusH/2-2,4, colorino);
            	}
        	}
        	
        	
        	else {
        		// As in the parallel case the plus moves left when both show flags are off, but
        		// here to x1-98 because of the +2.
        		MaestroG.drawLineThick(g, x1-radiusH/2-2*xshift+2,y1, x1+radiusH/2-2*xshift+2,y1,4, colorino);
   	    		MaestroG.drawLineThick(g, x1-2*xshift+2,y1+radiusH/2, x1-2*xshift+2,y1-radiusH/2,4, colorino);
   	    		
   	    		if (state.theta1_deg<89.999995){
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1-radiusH/2+2, x1-2*radiusH-xshift2,y1-radiusH/2+2,4, colorino);
            		MaestroG.drawLineThick(g, x1-radiusH-xshift2,y1+radiusH/2-2, x1-2*radiusH-xshift2,y1+radiusH/2-2,4, colorino);
            	}
        	}
        	
        	
        	// The in-plane H arrow points opposite to the parallel case for the same Field_Out
        	// value: down or right when true, up or left when false.
        	if (Field_Out) {
        	  
        	  g.setColor(Color.blue);
         if (show_normal==false){ 
        	if (show_tang==true){
        		ArrowDOWN(g,x1-radiusnewx-xmore,y1+radiusnewy +vettoreL ,vettoreL,colorH,thicknessV);       
         	 	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
         			 RenderingHints.VALUE_ANTIALIAS_ON);
         	 	g.setColor(colorH);
         	 	// Label is positioned 130 px left of the interface and 100 px below the axis,
         	 	// beside the vertical arrow.
         	 	MaestroG.subscriptersupBs("H", "i","⊥x", "",g, 16, (int)(x1-vettoreL-xmore), (int)(y1+2*radiusnewy));
                    
           	    MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1+3*radiusnewy));

        	} else
        	{
        		ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1+radiusnewy ,vettoreL,colorH,thicknessV);       
           	 	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
           			RenderingHints.VALUE_ANTIALIAS_ON);
           	 	g.setColor(colorH);

             	MaestroG.subscriptersupBss("μ", "1","H", "i","⊥z", "",g, 16, (int)(x1-5*vettoreL/4), (int)(y1+13*radiusnewy/8));
             	// 36-point "0" right of the interface at (x1+30, y1+12), drawn in the H colour set
             	// just above.
             	MaestroG.subscripterB("0", "","",g, 36, (int)(x1+xmore), (int)(y1+12));

             	MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1+3*radiusnewy));
                       	
        	}
        	}
               	 
        	  	 
        	}
        	else
        	{   
        	
          if (show_normal==false){
        	  if (show_tang==true){
      			
        		  ArrowUP(g,x1-radiusnewx-xmore,y1+radiusnewy +vettoreL ,vettoreL,colorH,thicknessV);       
                  
                  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                      RenderingHints.VALUE_ANTIALIAS_ON);
                  g.setColor(colorH);
                	
           	    MaestroG.subscriptersupBs("H", "i","⊥x", "",g, 16, (int)(x1-vettoreL-xmore), (int)(y1+2*radiusnewy));
        		 MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1+3*radiusnewy));
      		 } else{
          		 
      			ArrowLEFT(g,x1-radiusnewx-vettoreL,y1+radiusnewy ,vettoreL,colorH,thicknessV);       
      			
              	 g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
              			 RenderingHints.VALUE_ANTIALIAS_ON);
              	 g.setColor(colorH);

                MaestroG.subscriptersupBss("μ", "1","H", "i","⊥z", "",g, 16, (int)(x1-5*vettoreL/4), (int)(y1+13*radiusnewy/8));
                
                MaestroG.subscripterB("0", "","",g, 36, (int)(x1+xmore), (int)(y1+12));
               
                MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1+3*radiusnewy));
      		 }
        	}
        }
        
        // For the perpendicular normal view, E is drawn as the circle symbol at (x1-80, y1+50) in
        // the E colour: a dot for Field_Out, a cross otherwise.
        if (Field_Out){ //draw circle with a dot inside in the center
                
           if (show_normal==true){
        	   
           MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1+radiusnewy, radiusH,4, Color.white);
           MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1+radiusnewy, 5,2, colorE);
           
           MaestroG.drawCircleThick(g, x1-radiusnewx-xmore, y1+radiusnewy, radiusH,4, colorE); 
           
           
         
           g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                   RenderingHints.VALUE_ANTIALIAS_ON);
           
           g.setColor(colorE);
           MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx)-85, (int)(y1+3*radiusnewy));
           MaestroG.subscriptersupBs("E", "i","⊥y", "",g, 16,  (int)(x1-5*radiusnewx/2-xmore) , (int)(y1+radiusnewy));
           MaestroG.subscripterB("0", "","",g, 36, (int)(x1+xmore), (int)(y1+12));

           }
           
         }  
           else if (show_normal==true) {
        	        
        	    // Cross version of the symbol: white fill, two diagonals, then the outline,
        	    // matching the parallel cross.
        	    MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1+radiusnewy, radiusH,4, Color.white);
        	    MaestroG.drawLineThick(g, x1-radiusnewx-radiusH/2-xmore, y1+radiusnewy-radiusH/2, x1-radiusnewx+radiusH/2-xmore, y1+radiusnewy+radiusH/2,4, colorE);
       	 		MaestroG.drawLineThick(g, x1-radiusnewx+radiusH/2-xmore, y1+radiusnewy-radiusH/2, x1-radiusnewx-radiusH/2-xmore,y1+radiusnewy+radiusH/2,4, colorE);
       	    	MaestroG.drawCircleThick(g, x1-radiusnewx-xmore, y1+radiusnewy, radiusH,4, colorE);
        	
        		g.setColor(colorE);
        	
        		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
               RenderingHints.VALUE_ANTIALIAS_ON);
        	
        		MaestroG.subscripter("Incident Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1+3*radiusnewy));
        		MaestroG.subscriptersupBs("E", "i","⊥y", "",g, 16,  (int)(x1-5*radiusnewx/2-xmore) , (int)(y1+radiusnewy));
        	     MaestroG.subscripterB("0", "","",g, 36, (int)(x1+xmore), (int)(y1+12));

           }
	}    
           
    }
    /**
     * The off-screen image is created at the first paint and again when the canvas size changes,
     * and is reused for every other frame. drawCanvas fills the whole area each time, so the buffer is
     * never cleared. Font, colour, composite and rendering hints set on buf carry over from one
     * frame to the next.
     */
    public void paint(Graphics g)
    {
        // If this is the first time paint() is called, or the size has changed,
        // create the double buffer for Graphics 
        if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height)
        {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            // Both branches redraw the whole frame; the first one also rebuilds the buffer at the
            // new size.
            drawCanvas(buf);
        }
        // Draw the lines and points
        else
        {
            drawCanvas(buf);
        }
        // The finished frame is copied in one call, so partly drawn states never reach the screen.
        g.drawImage(im, 0, 0, null);
    }
    /**
     * Vertical arrow with its head at the top. The shaft runs from ystart up to ystart-xlength;
     * xlength is used as a vertical length here. The two barbs are 15 px long at 20° from the
     * shaft: sin 20° ≈ 0.342 and cos 20° ≈ 0.940, so they end 5.1 px to each side and 14.1 px
     * below the tip. Start (100,250) with length 100 gives a tip at (100,150) and barbs ending
     * near (94.9,164.1) and (105.1,164.1).
     */
    private void ArrowUP(Graphics g, double xstart, double ystart, double xlength,Color colore, int thickness){
    	double LenR=15;
    	
    	MaestroG.drawLineThick(g,xstart,ystart,xstart,ystart-xlength,thickness, colore);
     	MaestroG.drawLineThick(g,xstart,ystart-xlength,xstart - LenR*Math.sin(20.0/180*Math.PI) ,ystart-xlength+LenR*Math.cos(20.0/180*Math.PI),thickness, colore);
     	MaestroG.drawLineThick(g,xstart,ystart-xlength,xstart + LenR*Math.sin(20.0/180*Math.PI) ,ystart-xlength+LenR*Math.cos(20.0/180*Math.PI),thickness, colore);
    }
    /**
     * Same shaft as ArrowUP, but the barbs start at the bottom end (xstart, ystart) and run 14.1
     * px upward, so the head points down.
     */
    private void ArrowDOWN(Graphics g, double xstart, double ystart, double xlength,Color colore, int thickness){
    	double LenR=15;
    	
    	MaestroG.drawLineThick(g,xstart,ystart,xstart,ystart-xlength,thickness, colore);
     	MaestroG.drawLineThick(g,xstart,ystart,xstart - LenR*Math.sin(20.0/180*Math.PI) ,ystart-LenR*Math.cos(20.0/180*Math.PI),thickness, colore);
     	MaestroG.drawLineThick(g,xstart,ystart,xstart + LenR*Math.sin(20.0/180*Math.PI) ,ystart-LenR*Math.cos(20.0/180*Math.PI),thickness, colore);
    }
    /**
     * Horizontal shaft from xstart to xstart+xlength, with the head at the left end xstart. Its
     * barbs end 14.1 px to the right and 5.1 px above and below.
     */
    private void ArrowLEFT(Graphics g, double xstart, double ystart, double xlength,Color colore, int thickness){
    	double LenR=15;
    	
    	MaestroG.drawLineThick(g,xstart,ystart,xstart+xlength,ystart,thickness, colore);
     	MaestroG.drawLineThick(g,xstart,ystart,xstart + LenR*Math.cos(20.0/180*Math.PI) ,ystart-LenR*Math.sin(20.0/180*Math.PI),thickness, colore);
     	MaestroG.drawLineThick(g,xstart,ystart,xstart + LenR*Math.cos(20.0/180*Math.PI) ,ystart+LenR*Math.sin(20.0/180*Math.PI),thickness, colore);
    }
    /**
     * Same shaft as ArrowLEFT, but the head sits at the right end xstart+xlength.
     */
    private void ArrowRIGHT(Graphics g, double xstart, double ystart, double xlength,Color colore, int thickness){
    	double LenR=15;
    	
    	MaestroG.drawLineThick(g,xstart,ystart,xstart+xlength,ystart,thickness, colore);
     	MaestroG.drawLineThick(g,xstart+xlength,ystart,xstart + xlength - LenR*Math.cos(20.0/180*Math.PI) ,ystart-LenR*Math.sin(20.0/180*Math.PI),thickness, colore);
     	MaestroG.drawLineThick(g,xstart+xlength,ystart,xstart + xlength - LenR*Math.cos(20.0/180*Math.PI) ,ystart+LenR*Math.sin(20.0/180*Math.PI),thickness, colore);
    }
    
    
     /**
      * First derives Field_Refl_Out from Field_Out, the polarization and the sign of
      * state.Reflection_Coef.Real(). It then draws the reflected field above the axis at (x1-80,
      * y1-50), as an arrow or a circle symbol, plus the surface current symbols and J_S labels on
      * or beside the interface. It also writes the canvas field Field_Refl_Out, which its own
      * later branches read.
      */
     private void drawRefTrans2(Graphics g, Color colore, int thickness){
    	 Graphics2D g2d = (Graphics2D)g;
     	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                 RenderingHints.VALUE_ANTIALIAS_ON);
 		
 		
  	 
  	 
  	 g.setColor(incident);
  	 
  	 
  	 //Colors
  	 Color colorE=Color.magenta.darker();
  	 Color colorH=Color.blue;
  	 

  	
   	 int thicknessV=4;
   	 int radiusH=16;
   	 
   	 double xmore=30;
   	 
  	 // Parallel: a negative real part flips the reflected symbol relative to the incident one.
  	 // Field_Out true with Real() = -0.5 gives true; with Real() = 0.3 it gives false. Field_Out
  	 // false gives the opposite of each.
  	 if (state.isPolarizationParallel==true){
		 if (Field_Out){
			 if (state.Reflection_Coef.Real()<0) Field_Refl_Out= true;
			 else Field_Refl_Out= false;
         } else {
            	if (state.Reflection_Coef.Real()<0) Field_Refl_Out= false;
            	else Field_Refl_Out= true;
		}
    	 }
  	 else {
  		// Perpendicular: with Field_Out true the result is true only for a strictly positive real
  		// part; with Field_Out false it is true only for a strictly negative one. A real part of
  		// exactly 0 gives false either way.
  		if (Field_Out){
			 if (state.Reflection_Coef.Real()>0) Field_Refl_Out= true;
			 else Field_Refl_Out= false;
          } else {
            	if (state.Reflection_Coef.Real()<0) Field_Refl_Out= true;
            	else Field_Refl_Out= false;
		}
  	 }
  	
 		// wave vector 
		int radiusnewx = 50;
        int radiusnewy = 50;
 	    //draw refracted and reflected wave
		double x1 = 3*getSize().width/4;  // on the interface line, y1 one pixel above the axis
	    double y1 = getSize().height/2-1;
		
		
	  	// Parallel branch resets the offsets to 50 again; they already hold those values.
	  	if (state.isPolarizationParallel==true){
	  		
	  		radiusnewx = 50;
	  		radiusnewy = 50;
	  		
	  		// Nothing is drawn for the parallel reflected wave when theta1_deg is within ±0.00005
	  		// of total_angle, or when the two wavelengths are exactly equal. Example: total_angle
	  		// 56.30990 and theta1_deg 56.30993 differ by 0.00003, so the branch is skipped.
	  		if ((state.theta1_deg<state.total_angle + 0.00005 && state.theta1_deg> state.total_angle - 0.00005 ) || state.wavelength1==state.wavelength2 ) {
				
			}else
	  		if (Field_Refl_Out){
       	  	// The reflected field points out of the page here.
       	  	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
       	  	
          if (show_normal==false){
        	  if (show_tang==true){
        		  g.setColor(colorE);
        		  
        		  // Label is positioned 130 px left of the interface and 100 px above the axis,
        		  // mirroring the incident label below the axis.
        		  MaestroG.subscriptersupBs2("E", "r", "//", "x", "",g, 16, (int)(x1-vettoreL-xmore), (int)(y1-2*radiusnewy));
        		  MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
        		  
        	  } 
        	  else {
        		  g.setColor(colorE);
        		       		  
        		  MaestroG.subscriptersupBss2("ε", "1", "E", "r", "//", "z", "",g, 16, (int)(x1-5*vettoreL/4), (int)(y1-12*radiusnewy/8));   	 
        		  MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
        		  
        		  g.setColor(Color.red);
        		  // ρ_s is written right of the interface. Five red plus marks follow at x1+22,
        		  // each a 14 px vertical and a 14 px horizontal stroke, at roughly y1+81, y1+41,
        		  // y1+1, y1-39 and y1-79.
        		  MaestroG.subscripterB("ρ", "s","",g, 20, (int)(x1+50), (int)(y1-20));
        		  MaestroG.drawLineThick(g,x1+22,y1+47+1, x1+22,y1+33+1,4, Color.red);
        		  MaestroG.drawLineThick(g,x1+15,y1+40+1, x1+29,y1+40+1,4, Color.red);
        		    	  			  
        		  MaestroG.drawLineThick(g,x1+22,y1+87+1, x1+22,y1+73+1,4, Color.red);
        		  MaestroG.drawLineThick(g,x1+15,y1+80+1, x1+29,y1+80+1,4, Color.red);
        		  
        		  MaestroG.drawLineThick(g,x1+22,y1-6+1, x1+22,y1+8+1,4, Color.red);
   	    		  MaestroG.drawLineThick(g,x1+15,y1+1, x1+29,y1+1,4, Color.red);
   	    		  
   	    		  MaestroG.drawLineThick(g,x1+22,y1-47+1, x1+22,y1-33+1,4, Color.red);
        		  MaestroG.drawLineThick(g,x1+15,y1-40+1, x1+29,y1-40+1,4, Color.red);
   	    		  
        		  MaestroG.drawLineThick(g,x1+22,y1-87+1, x1+22,y1-73+1,4, Color.red);
        		  MaestroG.drawLineThick(g,x1+15,y1-80+1, x1+29,y1-80+1,4, Color.red);
   	    		    	
        	  	}
        	  
        	  	// The arrow is drawn at x1-80 whatever the sign of the real part: the shaft runs
        	  	// from y1-50 up to y1-150 and the head sits at y1-50, the end nearer the axis.
        	  	if (show_tang==true){
        	  if (state.Reflection_Coef.Real()>0){
              	  ArrowDOWN(g,x1-radiusnewx-xmore , y1-radiusnewy ,vettoreL,colorE,thicknessV);       
        	  }else{
        		  ArrowDOWN(g,x1-radiusnewx-xmore,y1-radiusnewy ,vettoreL,colorE,thicknessV);       
             	  }
          	  }
        	  else       {
        		  // Horizontal shaft from x1-150 to x1-50 at y1-50, with the head at the left end.
        		  if (state.Reflection_Coef.Real()>0){
        			  	ArrowLEFT(g, x1-radiusnewx-vettoreL ,y1-radiusnewy ,vettoreL,colorE,thicknessV);       
        		  }else
        		  {
        			  ArrowLEFT(g, x1-radiusnewx -vettoreL ,y1-radiusnewy ,vettoreL,colorE,thicknessV);       
        		  }
        		 
        	  }
        	  
        	  
        	  } 
          else 
          {      
        	// Out-of-page H symbol above the axis: white disc, 5 px filled dot, then outline.
        	MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1-radiusnewy, radiusH,2, Color.white);
        	MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1-radiusnewy, 5,2, colorH);
        	MaestroG.drawCircleThick(g, x1-radiusnewx-xmore, y1-radiusnewy, radiusH,4, colorH); 	 		   	 		  
	        g.setColor(Color.blue);
	        
	        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                RenderingHints.VALUE_ANTIALIAS_ON);
     	 	MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
     	 	// The label's y is 0.96*y1 minus 50, so it moves with canvas height. For y1 = 149 it
     	 	// is (int)93.04 = 93.
     	 	MaestroG.subscriptersupBs2("H", "r", "//", "y", "",g, 16, (int)( x1-5*radiusnewx/2 -xmore), (int)(0.96*y1-radiusnewy));
     	 	// Red vertical arrow on the interface from y1+60 up to y1-60, with the head at the
     	 	// top.
     	 	ArrowUP(g,x1,y1 +60 ,120,Color.red,thicknessV);       
        	  
          	// J_S label at x = (int)(1.05*x1), e.g. 315 for x1 = 300, so its offset from the
          	// interface grows with canvas width.
          	MaestroG.subscripterB("J", "S","",g, 18, (int)(x1*1.05), (int)(y1-30));
        	  
        	  }
        	 
          } 
          else 
		  {
        	
          	// The reflected field points into the page here.
          	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
          if (show_normal==false){
        	if (show_tang==true){
        		g.setColor(colorE);
        		
        		MaestroG.subscriptersupBs2("E", "r", "//", "x", "",g, 16, (int)(x1-vettoreL-xmore), (int)(y1-2*radiusnewy));
        		MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
        		
        	} else 
			{
        		g.setColor(colorE);
        		        		
        		MaestroG.subscriptersupBss2("ε", "1", "E", "r", "//", "z", "",g, 16, (int)(x1-5*vettoreL/4), (int)(y1-12*radiusnewy/8));
          	  	MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
          	  
          		g.setColor(Color.red);
        		MaestroG.subscripterB("ρ", "s","",g, 20, (int)(x1+50), (int)(y1-20));
   	    		// Same five heights as the plus marks above, but only the horizontal strokes are
   	    		// drawn, giving minus marks.
   	    		MaestroG.drawLineThick(g,x1+15,y1+40+1, x1+29,y1+40+1,4, Color.red);
   	    		MaestroG.drawLineThick(g,x1+15,y1+80+1, x1+29,y1+80+1,4, Color.red);
   	    		MaestroG.drawLineThick(g,x1+15,y1+1, x1+29,y1+1,4, Color.red);
   	    		MaestroG.drawLineThick(g,x1+15,y1-40+1, x1+29,y1-40+1,4, Color.red);
   	    		MaestroG.drawLineThick(g,x1+15,y1-80+1, x1+29,y1-80+1,4, Color.red);
          		
        		
          	}
        	
        	// Shaft from y1-50 up to y1-150 at x1-80, with the head at the top, y1-150.
        	if (show_tang==true){
          	  if (state.Reflection_Coef.Real()>0){
              	  ArrowUP(g,x1-radiusnewx-xmore,y1-radiusnewy ,vettoreL,colorE,thicknessV);       
          	  }else{
          		 ArrowUP(g,x1-radiusnewx-xmore,y1-radiusnewy ,vettoreL,colorE,thicknessV);      
              }
          	  
          	}else {
          		 // Shaft from x1-150 to x1-50 at y1-50, with the head at the right end.
          		 if (state.Reflection_Coef.Real()<0){
                  	  ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1-radiusnewy ,vettoreL,colorE,thicknessV);       
              	  }else {
              		 ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1-radiusnewy ,vettoreL,colorE,thicknessV);       
              	  }
        		
        	}
        	
        	
        	} 
          else 
          {
        	
        	// Into-page H symbol above the axis: white disc, two diagonals, outline.
        	MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1-radiusnewy, radiusH,2, Color.white);
        	MaestroG.drawLineThick(g, x1-radiusnewx-radiusH/2-xmore, y1-radiusnewy-radiusH/2, x1-radiusnewx+radiusH/2-xmore, y1-radiusnewy+radiusH/2,4,colorH);
   	 		MaestroG.drawLineThick(g, x1-radiusnewx+radiusH/2-xmore, y1-radiusnewy-radiusH/2, x1-radiusnewx-radiusH/2-xmore,y1-radiusnewy+radiusH/2,4, colorH);
   	    	MaestroG.drawCircleThick(g, x1-radiusnewx-xmore, y1-radiusnewy, radiusH,4, colorH);
        	g.setColor(colorH);
        
        	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
     	 	MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
     	 	MaestroG.subscriptersupBs2("H", "r", "//", "y", "",g, 16, (int)(x1-5*radiusnewx/2 -xmore) , (int)(0.96*y1-radiusnewy));
     	 	// Same red shaft on the interface as in the out-of-page case, but with the head at the
     	 	// bottom, y1+60.
     	 	ArrowDOWN(g,x1,y1 +60 ,120,Color.red,thicknessV);       
      	  	MaestroG.subscripterB("J", "S","",g, 18, (int)(x1*1.05), (int)(y1-30));
        	  
           }  
	  	}	 
	  	}
	  	else { /*----------------- PERPERNDICULAR POLARIZATION --------------------------------------------*/
	  		
	  		// Perpendicular: the reflected H field is drawn in-plane and the reflected E field as
	  		// the circle symbol.
	  		if (Field_Refl_Out){
       	  	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
       	  	
          if (show_normal==false){
        	  if (show_tang==true){
        		  g.setColor(colorH);
        		  
        		  // Label is positioned 130 px left of the interface and 100 px above the axis, in
        		  // the H colour.
        		  MaestroG.subscriptersupBs("H", "r","⊥x", "",g, 16, (int)(x1-vettoreL-xmore), (int)(y1-2*radiusnewy));
        		  MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
        		  
        		  // surface current into the paper, above and below the origin
        		  MaestroG.fillCircleThick(g, x1, y1-3*radiusnewy/2, radiusH,2, Color.white);
        		  MaestroG.drawLineThick(g, x1-radiusH/2, y1-3*radiusnewy/2-radiusH/2, x1+radiusH/2, y1-3*radiusnewy/2+radiusH/2,4, Color.red);
        		  MaestroG.drawLineThick(g, x1+radiusH/2, y1-3*radiusnewy/2-radiusH/2, x1-radiusH/2, y1-3*radiusnewy/2+radiusH/2,4, Color.red);
        		  MaestroG.drawCircleThick(g, x1, y1-3*radiusnewy/2, radiusH,4, Color.red);
        		  
        		  MaestroG.fillCircleThick(g, x1, y1+3*radiusnewy/2, radiusH,2, Color.white);
        		  MaestroG.drawLineThick(g, x1-radiusH/2, y1+3*radiusnewy/2-radiusH/2, x1+radiusH/2, y1+3*radiusnewy/2+radiusH/2,4, Color.red);
        		  MaestroG.drawLineThick(g, x1+radiusH/2, y1+3*radiusnewy/2-radiusH/2, x1-radiusH/2, y1+3*radiusnewy/2+radiusH/2,4, Color.red);
        		  MaestroG.drawCircleThick(g, x1, y1+3*radiusnewy/2, radiusH,4, Color.red);
        		  
        		  // J_S label below the lower current symbol, at y1 + 100 + 16 and x =
        		  // (int)(1.05*x1).
        		  MaestroG.subscripterB("J", "S","",g, 18, (int)(x1*1.05), (int)(y1+2*radiusnewy+2*(radiusH/2)));
        		  
        	  } 
        	  else {
        		  g.setColor(colorH);
        		  
        		  // With both show flags off, the μ1-weighted label sits at y1-75 beside the
        		  // horizontal arrow.
        		  MaestroG.subscriptersupBss("μ", "1","H", "r","⊥z", "",g, 16, (int)(x1-5*vettoreL/4), (int)(y1-12*radiusnewy/8));
        		  MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
        	  }
        	  
        	  // ArrowUP here: the shaft runs from y1-50 to y1-150 at x1-80, with the head at the
        	  // top.
        	  if (show_tang==true){
        		  if (state.Reflection_CoefH.Real()>0){
        			  ArrowUP(g,x1-radiusnewx-xmore,y1-radiusnewy ,vettoreL,colorH,thicknessV);       
        		  }else{
        			  ArrowUP(g,x1-radiusnewx-xmore,y1-radiusnewy ,vettoreL,colorH,thicknessV);       
        		  }
        	  }
        	  else {
        		  // Horizontal shaft from x1-150 to x1-50, with the head at the right end.
        		  if (state.Reflection_CoefH.Real()<0){
        			  ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1-radiusnewy ,vettoreL,colorH,thicknessV);       
        		  }else{
        			  ArrowRIGHT(g,x1-radiusnewx-vettoreL,y1-radiusnewy ,vettoreL,colorH,thicknessV);       
        		  }
        	  }
        	  
          } 
          else 
          {      
        	// Out-of-page E symbol above the axis in the E colour.
        	MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1-radiusnewy, radiusH,2, Color.white);
        	MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1-radiusnewy, 5,2, colorE);
        	MaestroG.drawCircleThick(g, x1-radiusnewx-xmore, y1-radiusnewy, radiusH,4, colorE);
        	
	        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                RenderingHints.VALUE_ANTIALIAS_ON);
	        g.setColor(colorE);
     	 	MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
     	 	// The label's y is 0.96*y1 minus 50, matching the parallel H label.
     	 	MaestroG.subscriptersupBs("E", "r","⊥y", "",g, 16, (int)(x1-5*radiusnewx/2-xmore), (int)(0.96*y1-radiusnewy));
          }
	  		}
	  		else
	  		{
       	  	// Into-page case: arrows are mirrored relative to the out-of-page case (down instead
       	  	// of up, left instead of right), and the current symbols become dots.
       	  	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
       	  	
          if (show_normal==false){
        	  if (show_tang==true){
        		  g.setColor(colorH);
        		  
        		  MaestroG.subscriptersupBs("H", "r","⊥x", "",g, 16, (int)(x1-vettoreL-xmore), (int)(y1-2*radiusnewy));
        		  MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
        		  
        		  // surface current out of the paper, above and below the origin
        		  MaestroG.fillCircleThick(g, x1, y1-3*radiusnewy/2, radiusH,2, Color.white);
        		  MaestroG.fillCircleThick(g, x1, y1-3*radiusnewy/2, 5,2, Color.red);
        		  MaestroG.drawCircleThick(g, x1, y1-3*radiusnewy/2, radiusH,4, Color.red);
        		  
        		  MaestroG.fillCircleThick(g, x1, y1+3*radiusnewy/2, radiusH,2, Color.white);
        		  MaestroG.fillCircleThick(g, x1, y1+3*radiusnewy/2, 5,2, Color.red);
        		  MaestroG.drawCircleThick(g, x1, y1+3*radiusnewy/2, radiusH,4, Color.red);
        		  
        		  // Same J_S label position as in the out-of-page case.
        		  MaestroG.subscripterB("J", "S","",g, 18, (int)(x1*1.05), (int)(y1+2*radiusnewy+2*(radiusH/2)));
        		  
        	  } 
        	  else {
        		  g.setColor(colorH);
        		  
        		  MaestroG.subscriptersupBss("μ", "1","H", "r","⊥z", "",g, 16, (int)(x1-5*vettoreL/4), (int)(y1-12*radiusnewy/8));
        		  MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
        	  }
        	  
        	  // Shaft from y1-50 to y1-150, with the head at the lower end, y1-50.
        	  if (show_tang==true){
        		  if (state.Reflection_CoefH.Real()>0){
        			  ArrowDOWN(g,x1-radiusnewx-xmore,y1-radiusnewy ,vettoreL,colorH,thicknessV);       
        		  }else{
        			  ArrowDOWN(g,x1-radiusnewx-xmore,y1-radiusnewy ,vettoreL,colorH,thicknessV);       
        		  }
        	  }
        	  else {
        		  // Horizontal shaft from x1-150 to x1-50, with the head at the left end.
        		  if (state.Reflection_CoefH.Real()<0){
        			  ArrowLEFT(g,x1-radiusnewx-vettoreL,y1-radiusnewy ,vettoreL,colorH,thicknessV);       
        		  }else{
        			  ArrowLEFT(g,x1-radiusnewx-vettoreL,y1-radiusnewy ,vettoreL,colorH,thicknessV);       
        		  }
        	  }
        	  
          } 
          else 
          {      
        	// Into-page E symbol: white disc, two diagonals, outline.
        	MaestroG.fillCircleThick(g, x1-radiusnewx-xmore, y1-radiusnewy, radiusH,2, Color.white);
        	MaestroG.drawLineThick(g, x1-radiusnewx-radiusH/2-xmore, y1-radiusnewy-radiusH/2, x1-radiusnewx+radiusH/2-xmore, y1-radiusnewy+radiusH/2,4, colorE);
   	 		MaestroG.drawLineThick(g, x1-radiusnewx+radiusH/2-xmore, y1-radiusnewy-radiusH/2, x1-radiusnewx-radiusH/2-xmore,y1-radiusnewy+radiusH/2,4, colorE);
   	    	MaestroG.drawCircleThick(g, x1-radiusnewx-xmore, y1-radiusnewy, radiusH,4, colorE);
        	
	        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                RenderingHints.VALUE_ANTIALIAS_ON);
	        g.setColor(colorE);
     	 	MaestroG.subscripter("Reflected Wave", "","",g, 14, (int)(0.9*x1-radiusnewx-xmore)-85, (int)(y1-3*radiusnewy));
     	 	MaestroG.subscriptersupBs("E", "r","⊥y", "",g, 16, (int)(x1-5*radiusnewx/2-xmore), (int)(0.96*y1-radiusnewy));
          }
	  		}
	  	}
  	 	
	}
    
    /**
     * Calls paint directly instead of the default update, which clears the heavyweight component
     * to its background first. drawCanvas already covers the whole area, so skipping the clear
     * avoids a blank flash between frames.
     */
    public void update(Graphics g) { paint(g); }
    
    /**
     * Each click inverts IsFocusOn, so two clicks return it to its earlier value. Every click
     * triggers a repaint.
     */
    public void mouseClicked (MouseEvent evt)
    {
        if(IsFocusOn==true)
        {
            IsFocusOn=false;
            repaint();
        }
        else
        {
            IsFocusOn=true;
            repaint();
        }
    }
    
    /**
     * Sets IsPrintOn on entry and repaints; mouseExited clears it again.
     */
    public void mouseEntered (MouseEvent evt)
    {
    	IsPrintOn=true;
    	repaint();
    }
    /**
     * Presses and releases need no handling, but MouseListener requires these methods.
     */
    public void mousePressed (MouseEvent evt) {}
    public void mouseReleased(MouseEvent evt) {}
    /**
     * Clears IsPrintOn when the pointer leaves and repaints.
     */
    public void mouseExited  (MouseEvent evt)
    {
    	IsPrintOn=false;
    	repaint();
    }
}
