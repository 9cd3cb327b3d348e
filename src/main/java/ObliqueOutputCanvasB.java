/*
 * Draws a text panel of computed wave quantities for medium 1, read from a shared Oblique_State,
 * onto an AWT canvas. paint renders into an off-screen image the size of the canvas and then
 * copies it to the screen, and update goes straight to paint. drawGraph lays out headings,
 * symbols, values and units in fixed columns while moving a baseline down the canvas. It hands
 * each number to Write, which picks a power-of-ten band and draws a mantissa with a raised
 * exponent through MaestroG. The canvas keeps no copy of the numbers, so each repaint shows
 * whatever the state holds at that moment.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

//-------------------------------------------------------------------//

class ObliqueOutputCanvasB extends Canvas {

    ///////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    ///////////////////////////////////////////////////////////////////////////

    //Fonts
    private final static Font normalfont = new Font("SansSerif", Font.PLAIN, 11);
    private final static Font normalfont2 = new Font("SansSerif", Font.PLAIN, 12);
    private final static Font subfont = new Font("SansSerif", Font.PLAIN, 10);
    private final static Font titlefont = new Font("SansSerif", Font.BOLD, 16);
    private final static Font symbfont = new Font("Serif", Font.PLAIN, 13);

    ///////////////////////////////////////////////////////////////////////////
    //
    // Members
    //
    ///////////////////////////////////////////////////////////////////////////

    //State of the system
    Oblique_State state;

    //Image and buffer for double buffering
    private Image im;
    /**
     * Graphics of im. paint replaces both together when the canvas size changes, so buf always
     * draws into the current image.
     */
    private Graphics buf;

    ///////////////////////////////////////////////////////////////////////////
    //
    // Functions
    //
    ///////////////////////////////////////////////////////////////////////////

    //Constructor
    public ObliqueOutputCanvasB(Oblique_State state)
	{
	    // Only the reference is stored, so values later written into the same state object appear
	    // on the next paint.
	    this.state=state;
	}
    
    //paint
    public void paint(Graphics g) 
    {
       
	// I create an off-screen image, and determine its graphics context.
        // All gets drawn to the buffer before being transferred to the screen.
	if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {  
	    	// The buffer is created at the first paint and again when the canvas size changes.
	    	// Other paints reuse it and its Graphics, so both must exist before drawGraph runs.
	    	im = createImage(getSize().width, getSize().height);
	    	// A fresh Graphics comes from the new image. drawGraph sets the antialias hint, font
	    	// and colour again on every call, so nothing needs to carry over from the old context.
	    	buf = im.getGraphics();
	    	drawGraph(buf);
	    }
	else {
	    	// The size is unchanged, so the old image is reused. drawGraph starts with clearRect
	    	// over the whole canvas, so no text from the previous paint remains.
	    	drawGraph (buf);
	    }

	// Copy the drawing to the screen from the off-screen buffer.

	g.drawImage(im, 0, 0, null);
    }
     
    //update
    public void update(Graphics g) {
	// AWT's default Canvas.update fills the component with its background before calling paint.
	// Calling paint directly skips that fill, and the screen keeps its old pixels until drawImage
	// covers them.
	paint(g);  //Without this, flashing will occur.
    }
             

    //This function does the actual drawing of the graph.
    public void drawGraph(Graphics g) 
    {
	// The antialiasing hint needs Graphics2D. Passing a Graphics that is not a Graphics2D would
	// throw ClassCastException here.
	Graphics2D g2d=(Graphics2D) g;

	// Columns: x4=20 for headings, x2=34 for symbols, x=50 for the value text, and
	// x3=50+15+150=215 for units. The unit calls below repeat this sum as x+dxx+150, so changing x
	// or dxx moves both.
	int dxx=15;
	int x=50;
	int x2=34; //X location where variable names are written.
	int x3=x+dxx+150; //X location for units.
	int x4=20; //X location for title names.
	// y is the running text baseline. Starting at 30, the increments below put the heading row at
	// 45 and the last phase-velocity row at 258, so the canvas must be about that tall to show
	// every row.
	int y=30;
	int dy=15; //Amount to increment y with each line drawn
	int dyy=dy;
		
	//Ant-aliasing call
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

	//Clear the previous contents
	g.clearRect(0, 0, getSize().width, getSize().height);

	//Write the "Output" header
	g.setFont(titlefont);
	g.setColor(Color.blue.darker());
	// The title baseline at 20 lies above the first row at 45.
	g.drawString("Output",20,20);
		
	//Set the normal font:
	g.setFont(normalfont);

	//Print Medium 1 Parameters ---------------------------------//
	
	//Increment y:
	y+=dyy;
	// Font size handed to every MaestroG and Write call. It is 11, the same size as normalfont.
	int fonto=11;

	g.setColor(Color.red.darker());
	g.drawString("Wavelength",x4,y);
	// "Medium 1" sits at x3=215, above the units column.
	g.drawString("Medium 1",x3,y);

	g.setColor(Color.black);
	
	//Wavelength:
	y+=dyy;
	// test is reused as the value for each row in turn. Each block loads it, draws the symbol at
	// x2 and the unit at 215, then calls Write at x.
	double test=state.wavelength1;
	MaestroG.subscripterSS2("\u03BB","1","",g,fonto,x2,y);
	MaestroG.superscripter(" [ m",""," ]",g,fonto,x+dxx+150,y);
	Write(g,test,fonto,x,y);
	

	//Impedance:
	y+=dyy+2;

	g.setColor(Color.red.darker());
	g.drawString("Impedance",x4,y);
	g.setColor(Color.black);

	y+=dyy;
	// Only the real part of the complex impedance is printed.
	test=state.wave_impedance1.Real();
	MaestroG.subscripterSS2("\u03B7","1","",g,fonto,x2,y);
	MaestroG.subscripterSS2(" [ \u03A9",""," ]",g,fonto,x+dxx+150,y);
	Write(g,test,fonto,x,y);
	

	//Wave vector:

	y+=dyy+2;
	
	g.setColor(Color.red.darker());
	g.drawString("Incident wave vector",x4,y);
	g.setColor(Color.black);

	y+=dyy;
	test=state.beta1;
	MaestroG.subscripter3("k","i","","","",g,fonto,x2,y);
	// The middle argument is the raised part, so the unit reads "[ m" with -1 raised, followed by
	// "]".
	MaestroG.superscripter(" [ m","-1"," ]",g,fonto,x+dxx+150,y);
	Write(g,test,fonto,x,y);

	//Components of the wave vector
	y+=dyy+1;
	// The row subscripted x takes beta1_z, and the row subscripted z below takes beta1_x. The same
	// x/z crossing applies to the apparent wavelengths and the phase velocities.
	test=state.beta1_z;
	MaestroG.subscripter3("k","i","x","","",g,fonto,x2,y);
	MaestroG.superscripter(" [ m","-1"," ]",g,fonto,x+dxx+150,y);
	Write(g,test,fonto,x,y);

	y+=dyy+1;
	// When theta1 is at or above π/2, this row gets 0.0 instead of beta1_x, and Write then draws
	// it through its first branch as 0.0.
	if(state.theta1 < Math.PI/2)   
	    test=state.beta1_x;
	else test=0.0;
	MaestroG.subscripter3("k","i","z","","",g,fonto,x2,y);
	MaestroG.superscripter(" [ m","-1"," ]",g,fonto,x+dxx+150,y);
	Write(g,test,fonto,x,y);

	//Apparent wavelengths:

	y+=dyy+5;
	g.setColor(Color.red.darker());
	g.drawString("Apparent wavelengths",x4,y);
	g.setColor(Color.black);

	y+=dyy;
	test=state.wavelength1z;
	MaestroG.subscripter3("\u03BB","1","x","","",g,fonto,x2,y);
	MaestroG.superscripter(" [ m",""," ]",g,fonto,x+dxx+150,y);
	
	// This is an exact comparison with 0.0. Only an angle stored as exactly zero shows the
	// infinity sign; a tiny nonzero theta1 goes to Write with whatever wavelength1z holds.
	if(state.theta1 == 0.0) {
	    g.setFont(normalfont);
	    // normalfont is set again before this plain drawString, so the infinity text uses the
	    // panel font whatever the preceding MaestroG calls left on g.
	    g.drawString("  =  \u221E",x,y);
	    }
	else Write(g,test,fonto,x,y);

	y+=dyy;
	test=state.wavelength1x;
	MaestroG.subscripter3("\u03BB","1","z","","",g,fonto,x2,y);
	MaestroG.superscripter(" [ m",""," ]",g,fonto,x+dxx+150,y);

	// This uses exact equality with Math.PI/2.0, unlike the < tests on the wave vector and z
	// phase-velocity rows. A theta1 that differs from π/2 in its last bit is written as a number.
	if(state.theta1 == Math.PI/2.0) {
	    g.setFont(normalfont);
	    g.drawString("  =  \u221E",x,y);
	    }
	else Write(g,test,fonto,x,y);	

	//Phase velocities

	y+=dyy+5;
	g.setColor(Color.red.darker());
	g.drawString("Apparent phase velocities",x4,y);
	g.setColor(Color.black);

	y+=dyy+1;
	test=state.phase_velocity1z;
	MaestroG.subscripter3("u","1","x","","",g,fonto,x2,y);
	MaestroG.superscripter(" [ m s","-1"," ]",g,fonto,x+dxx+150,y);

	// This uses the same exact-zero test as the x apparent-wavelength row, so the two rows switch
	// to infinity together.
	if(state.theta1 == 0.0) {
	    g.setFont(normalfont);
	    g.drawString("  =  \u221E",x,y);
	    }
	else Write(g,test,fonto,x,y);

	y+=dyy+1;
	test=state.phase_velocity1x;
	MaestroG.subscripter3("u","1","z","","",g,fonto,x2,y);
	MaestroG.superscripter(" [ m s","-1"," ]",g,fonto,x+dxx+150,y);

	// Here the test is theta1 < π/2, so any angle at or past π/2 shows infinity, not only exactly
	// π/2.
	if(state.theta1 < Math.PI/2.0) Write(g,test,fonto,x,y);
	else {
	    g.setFont(normalfont);
	    g.drawString("  =  \u221E",x,y);
	    }

    }
   
    /**
     * Draws "  =  " then test as a mantissa and a power of ten. It finds the band [10^n, 10^(n+1))
     * that holds test, multiplies by 10^-n, passes the result through MaestroA.rounder with 5, and
     * has superscripter raise n. For example, 0.00532 lands in [1E-3,1E-2), becomes 5.32 and gets
     * exponent -3. Values from 1 up to 100 get no exponent, so 42.7 keeps two digits before the
     * point. Anything under 1E-15, including zero and every negative value, prints as 0.0. At
     * 1E+21 and above, Double.toString text such as 1.0E21 is used, and NaN matches no branch, so
     * nothing is drawn.
     */
    public void Write(Graphics g, double test, int fonto, int x, int y) {

	//Apply formats
	if(test < 1E-15) MaestroG.superscripter("  =  0.0","",
						" ",g,fonto,x,y);
	
	else if(test >= 1E-15 && test < 1E-14)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+15*test,5)+
						       "  x  10","-15",
						       " ",g,fonto,x,y);
	

	else if(test >= 1E-14 && test < 1E-13)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+14*test,5)+
						       "  x  10","-14",
						       " ",g,fonto,x,y);
	
	
	else if(test >= 1E-13 && test < 1E-12)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+13*test,5)+
						       "  x  10","-13",
						       " ",g,fonto,x,y);
	
	
	else if(test >= 1E-12 && test < 1E-11)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+12*test,5)+
						       "  x  10","-12",
						       " ",g,fonto,x,y);

	else if(test >= 1E-11 && test < 1E-10)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+11*test,5)+
						       "  x  10","-11",
						       " ",g,fonto,x,y);

	else if(test >= 1E-10 && test < 1E-9)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+10*test,5)+
						       "  x  10","-10",
						       " ",g,fonto,x,y);

	else if(test >= 1E-9 && test < 1E-8)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+9*test,5)+
						       "  x  10","-9",
						       " ",g,fonto,x,y);
	else if(test >= 1E-8 && test < 1E-7)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+8*test,5)+
						       "  x  10","-8",
						       " ",g,fonto,x,y);

	else if(test >= 1E-7 && test < 1E-6)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+7*test,5)+
						       "  x  10","-7",
						       " ",g,fonto,x,y);

	else if(test >= 1E-6 && test < 1E-5)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+6*test,5)+
						       "  x  10","-6",
						       " ",g,fonto,x,y);

	else if(test >= 1E-5 && test < 1E-4)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+5*test,5)+
						       "  x  10","-5",
						       " ",g,fonto,x,y);
	else if(test >= 1E-4 && test < 1E-3)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+4*test,5)+
						       "  x  10","-4",
						       " ",g,fonto,x,y);
	else if(test >= 1E-3 && test < 1E-2)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+3*test,5)+
						       "  x  10","-3",
						       " ",g,fonto,x,y);
	else if(test >= 1E-2 && test < 1E-1)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+2*test,5)+
						       "  x  10","-2",
						       " ",g,fonto,x,y);
	
	else if(test >= 1E-1 && test < 1)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E+1*test,5)+
						       "  x  10","-1",
						       " ",g,fonto,x,y);
	else if(test >= 1 && test < 1E+1)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(test,5)+
						       "  ","",
						       " ",g,fonto,x,y);
	else if(test >= 1E+1 && test < 1E+2)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(test,5)+
						       "  ","",
						       " ",g,fonto,x,y);
	else if(test >= 1E+2 && test < 1E+3)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-2*test,5)+
						       "  x  10","2",
						       " ",g,fonto,x,y);
	else if(test >= 1E+3 && test < 1E+4)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-3*test,5)+
						       "  x  10","3",
						       " ",g,fonto,x,y);
	else if(test >= 1E+4 && test < 1E+5)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-4*test,5)+
						       "  x  10","4",
						       " ",g,fonto,x,y);
	else if(test >= 1E+5 && test < 1E+6)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-5*test,5)+
						       "  x  10","5",
						       " ",g,fonto,x,y);
	else if(test >= 1E+6 && test < 1E+7)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-6*test,5)+
						       "  x  10","6",
						       " ",g,fonto,x,y);
	else if(test >= 1E+7 && test < 1E+8)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-7*test,5)+
						       "  x  10","7",
						       " ",g,fonto,x,y);
	else if(test >= 1E+8 && test < 1E+9)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-8*test,5)+
						       "  x  10","8",
						       " ",g,fonto,x,y);
	else if(test >= 1E+9 && test < 1E+10)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-9*test,5)+
						       "  x  10","9",
						       " ",g,fonto,x,y);
	else if(test >= 1E+10 && test < 1E+11)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-10*test,5)+
						       "  x  10","10",
						       " ",g,fonto,x,y);
	else if(test >= 1E+11 && test < 1E+12)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-11*test,5)+
						       "  x  10","11",
						       " ",g,fonto,x,y);
	else if(test >= 1E+12 && test < 1E+13)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-12*test,5)+
						       "  x  10","12",
						       " ",g,fonto,x,y);
	else if(test >= 1E+13 && test < 1E+14)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-13*test,5)+
						       "  x  10","13",
						       " ",g,fonto,x,y);
	else if(test >= 1E+14 && test < 1E+15)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-14*test,5)+
						       "  x  10","14",
						       " ",g,fonto,x,y);
	else if(test >= 1E+15 && test < 1E+16)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-15*test,5)+
						       "  x  10","15",
						       " ",g,fonto,x,y);
	else if(test >= 1E+16 && test < 1E+17)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-16*test,5)+
						       "  x  10","16",
						       " ",g,fonto,x,y);
	else if(test >= 1E+17 && test < 1E+18)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-17*test,5)+
						       "  x  10","17",
						       " ",g,fonto,x,y);
	else if(test >= 1E+18 && test < 1E+19)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-18*test,5)+
						       "  x  10","18",
						       " ",g,fonto,x,y);
	else if(test >= 1E+19 && test < 1E+20)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-19*test,5)+
						       "  x  10","19",
						       " ",g,fonto,x,y);
	else if(test >= 1E+20 && test < 1E+21)	MaestroG.superscripter("  =  "+MaestroA.
						       rounder(1E-20*test,5)+
						       "  x  10","20",
						       " ",g,fonto,x,y);
	else if(test >= 1E+21)	MaestroG.superscripter("  =  "+test+"",
						       ""," ",g,fonto,x,y);

    }

    /**
     * Uses the same bands, scaling and rounder call as Write, but puts "- j " before every number
     * from 1E-15 up. For example, 250 draws - j with mantissa 2.5 and raised exponent 2. The
     * argument is treated as a magnitude: a negative test falls into the 0.0 branch with no j
     * term, NaN draws nothing, and 1E+21 or more prints as raw Double.toString text after "- j ".
     */
    public void WriteC(Graphics g, double test, int fonto, int x, int y) {

	//Apply formats
	if(test < 1E-15) MaestroG.superscripter("  =  0.0","",
						" ",g,fonto,x,y);
	
	else if(test >= 1E-15 && test < 1E-14)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+15*test,5)+
						       "  x  10","-15",
						       " ",g,fonto,x,y);
	

	else if(test >= 1E-14 && test < 1E-13)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+14*test,5)+
						       "  x  10","-14",
						       " ",g,fonto,x,y);
	
	
	else if(test >= 1E-13 && test < 1E-12)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+13*test,5)+
						       "  x  10","-13",
						       " ",g,fonto,x,y);
	
	
	else if(test >= 1E-12 && test < 1E-11)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+12*test,5)+
						       "  x  10","-12",
						       " ",g,fonto,x,y);

	else if(test >= 1E-11 && test < 1E-10)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+11*test,5)+
						       "  x  10","-11",
						       " ",g,fonto,x,y);

	else if(test >= 1E-10 && test < 1E-9)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+10*test,5)+
						       "  x  10","-10",
						       " ",g,fonto,x,y);

	else if(test >= 1E-9 && test < 1E-8)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+9*test,5)+
						       "  x  10","-9",
						       " ",g,fonto,x,y);
	else if(test >= 1E-8 && test < 1E-7)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+8*test,5)+
						       "  x  10","-8",
						       " ",g,fonto,x,y);

	else if(test >= 1E-7 && test < 1E-6)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+7*test,5)+
						       "  x  10","-7",
						       " ",g,fonto,x,y);

	else if(test >= 1E-6 && test < 1E-5)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+6*test,5)+
						       "  x  10","-6",
						       " ",g,fonto,x,y);

	else if(test >= 1E-5 && test < 1E-4)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+5*test,5)+
						       "  x  10","-5",
						       " ",g,fonto,x,y);
	else if(test >= 1E-4 && test < 1E-3)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+4*test,5)+
						       "  x  10","-4",
						       " ",g,fonto,x,y);
	else if(test >= 1E-3 && test < 1E-2)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+3*test,5)+
						       "  x  10","-3",
						       " ",g,fonto,x,y);
	else if(test >= 1E-2 && test < 1E-1)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+2*test,5)+
						       "  x  10","-2",
						       " ",g,fonto,x,y);
	
	else if(test >= 1E-1 && test < 1)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E+1*test,5)+
						       "  x  10","-1",
						       " ",g,fonto,x,y);
	else if(test >= 1 && test < 1E+1)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(test,5)+
						       "  ","",
						       " ",g,fonto,x,y);
	else if(test >= 1E+1 && test < 1E+2)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(test,5)+
						       "  ","",
						       " ",g,fonto,x,y);
	else if(test >= 1E+2 && test < 1E+3)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-2*test,5)+
						       "  x  10","2",
						       " ",g,fonto,x,y);
	else if(test >= 1E+3 && test < 1E+4)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-3*test,5)+
						       "  x  10","3",
						       " ",g,fonto,x,y);
	else if(test >= 1E+4 && test < 1E+5)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-4*test,5)+
						       "  x  10","4",
						       " ",g,fonto,x,y);
	else if(test >= 1E+5 && test < 1E+6)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-5*test,5)+
						       "  x  10","5",
						       " ",g,fonto,x,y);
	else if(test >= 1E+6 && test < 1E+7)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-6*test,5)+
						       "  x  10","6",
						       " ",g,fonto,x,y);
	else if(test >= 1E+7 && test < 1E+8)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-7*test,5)+
						       "  x  10","7",
						       " ",g,fonto,x,y);
	else if(test >= 1E+8 && test < 1E+9)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-8*test,5)+
						       "  x  10","8",
						       " ",g,fonto,x,y);
	else if(test >= 1E+9 && test < 1E+10)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-9*test,5)+
						       "  x  10","9",
						       " ",g,fonto,x,y);
	else if(test >= 1E+10 && test < 1E+11)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-10*test,5)+
						       "  x  10","10",
						       " ",g,fonto,x,y);
	else if(test >= 1E+11 && test < 1E+12)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-11*test,5)+
						       "  x  10","11",
						       " ",g,fonto,x,y);
	else if(test >= 1E+12 && test < 1E+13)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-12*test,5)+
						       "  x  10","12",
						       " ",g,fonto,x,y);
	else if(test >= 1E+13 && test < 1E+14)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-13*test,5)+
						       "  x  10","13",
						       " ",g,fonto,x,y);
	else if(test >= 1E+14 && test < 1E+15)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-14*test,5)+
						       "  x  10","14",
						       " ",g,fonto,x,y);
	else if(test >= 1E+15 && test < 1E+16)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-15*test,5)+
						       "  x  10","15",
						       " ",g,fonto,x,y);
	else if(test >= 1E+16 && test < 1E+17)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-16*test,5)+
						       "  x  10","16",
						       " ",g,fonto,x,y);
	else if(test >= 1E+17 && test < 1E+18)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-17*test,5)+
						       "  x  10","17",
						       " ",g,fonto,x,y);
	else if(test >= 1E+18 && test < 1E+19)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-18*test,5)+
						       "  x  10","18",
						       " ",g,fonto,x,y);
	else if(test >= 1E+19 && test < 1E+20)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-19*test,5)+
						       "  x  10","19",
						       " ",g,fonto,x,y);
	else if(test >= 1E+20 && test < 1E+21)	MaestroG.superscripter("  =  - j "+MaestroA.
						       rounder(1E-20*test,5)+
						       "  x  10","20",
						       " ",g,fonto,x,y);
	else if(test >= 1E+21)	MaestroG.superscripter("  =  - j "+test+"",
						       ""," ",g,fonto,x,y);

    }

    
}

//-------------------------------------------------------------------//
