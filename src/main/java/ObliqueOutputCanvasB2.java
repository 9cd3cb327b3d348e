/*
 * Draws a text panel of results for two media (apparent wavelengths, phase velocity and apparent
 * phase velocities), read from a shared Oblique_State. paint renders into an offscreen image the
 * size of the canvas and copies it to the screen, and update goes straight to paint. drawGraph
 * lays out each row at fixed coordinates and chooses, row by row, between a number and an infinity
 * or "undefined" marker by comparing state.theta1 with 0, π/2 or state.totalR_angle. That angle is
 * held in degrees and converted to radians at each use. Numbers go through Write, which picks a
 * power of ten and passes mantissa and exponent to MaestroG.superscripter; WriteC does the same
 * with a "- j " prefix.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

class ObliqueOutputCanvasB2 extends Canvas{

	/**
	 * Shared fonts for every instance: titlefont draws the "Output" heading and normalfont is used
	 * for headings and infinity markers.
	 */
	private static final Font normalfont = new Font("SansSerif", Font.PLAIN, 11);
	private static final Font normalfont2 = new Font("SansSerif", Font.PLAIN, 12);
	private static final Font subfont = new Font("SansSerif", Font.PLAIN, 10);
	private static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
	private static final Font symbfont = new Font("Serif", Font.PLAIN, 13);
    
 	/**
 	 * Read on every repaint and never written here, so the panel shows whatever the state holds
 	 * when paint runs.
 	 */
 	Oblique_State state; // contains the physical data
 	
 	
 	/**
 	 * Offscreen image that each paint renders into before one drawImage to the screen; null until
 	 * the first paint.
 	 */
 	private Image im;
    /**
     * Graphics of im, kept between paints so the same buffer is redrawn; it is replaced whenever
     * im is recreated.
     */
    private Graphics buf;


   	
    /**
     * Stores the shared state only; no drawing can happen here because the buffer needs a
     * displayable canvas.
     */
    public ObliqueOutputCanvasB2(Oblique_State state){		
        this.state = state;
    }
  
    public void paint(Graphics g){
    	
        // createImage returns null until the canvas is displayable, so the buffer is made on first
        // paint, and made again when the canvas size changes; other paints redraw into the same
        // image.
        if(im==null || im.getWidth(null)!=getSize().width || im.getHeight(null)!=getSize().height){
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawGraph(buf);
        }
        else{
            drawGraph(buf);
        }
        // Copying the finished image in one call means the screen never shows a partly drawn
        // panel.
        g.drawImage(im, 0,0,null);        
    }

    /**
     * AWT's default update clears the component before calling paint; calling paint directly skips
     * that clear, and the full offscreen redraw covers the area anyway.
     */
    public void update(Graphics g){paint(g);}
   
	/**
	 * Draws the whole panel top to bottom, with y moving down by a running offset; with the
	 * starting values the medium 1 rows sit at y = 58, 72, 102, 132 and 147, the green rule at
	 * 155, and the medium 2 rows at 183, 197, 227, 257 and 272.
	 */
	public void drawGraph(Graphics g){

		// Column layout: x4 = 20 for headings, x2 = 34 for the symbol, x = 50 for the "= value"
		// text, and x3 = 50 + 15 + 150 = 215 for the "Medium" label and the unit text.
		int dxx = 15, x = 50, x2 = 34, x3 = x + dxx + 150, x4 = 20, y = 30;
		

		// The cast relies on the context being a Java 2D Graphics2D, which buffers from
		// createImage provide; antialiasing then applies to all later text and lines on this
		// buffer.
		Graphics2D g2d = (Graphics2D) g; // set anti-aliasing
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// The buffer is reused across paints, so without this clear the new values would be drawn
		// over the old ones.
		g.clearRect(0,0,getSize().width, getSize().height);
		
		g.setFont(titlefont);
		g.setColor(Color.blue.darker());
		g.drawString("Output", 20, 20);
		
		g.setFont(normalfont);
		// dy is the step between rows; dyy starts equal to it and is used with +1 or +2 to add a
		// slightly bigger gap before each heading.
		int dy = 14, dyy = dy;		
		g.setColor(Color.red.darker());
		y += dy;
		// Point size passed to the MaestroG helpers; it matches the 11 point normalfont used for
		// headings.
		int fonto = 11;
		g.setColor(Color.red.darker());
		g.drawString("Apparent wavelengths", x4, y);
		g.drawString("Medium 1", x3, y);
		g.setColor(Color.black);
		y += dy;
		// The row labelled λ1 with subscript x takes its value from state.wavelength1z, and the z
		// row below takes it from wavelength1x.
		double test = state.wavelength1z;
		MaestroG.subscripter3("\u03BB", "1", "x", "", "", g, fonto, x2, y);
		MaestroG.superscripter(" [ m", "", " ]", g, fonto, x + dxx + 150, y);
		// An exact theta1 of 0.0 shows "= ∞" in place of a number; any other angle, however small,
		// goes to Write.
		if(state.theta1 == 0.0){
			// The font is set again before each plain infinity string, so it is drawn in
			// normalfont whatever the helper calls before it selected.
			g.setFont(normalfont);
			g.drawString("  "+ "=" + "  \u221E", x, y);
			
		}else{
			
			Write(g,test, fonto, x, y);
		}
		y += dy;
		test = state.wavelength1x;
		MaestroG.subscripter3("\u03BB", "1", "z", "", "", g, fonto, x2, y);
		MaestroG.superscripter(" [ m", "", " ]", g, fonto, x + dxx + 150, y);	
		
		// Exact comparison with Math.PI/2, so only a theta1 holding exactly that double value
		// takes the infinity branch.
		if(state.theta1 == Math.PI/2){
			g.setFont(normalfont);
			g.drawString("  "+ "=" + "  \u221E", x, y);
			
		}else{
			
			Write(g,test, fonto, x, y);
		}
		
		y += dyy + 2;		
		g.setColor(Color.red.darker());
		g.drawString("Phase velocity", x4, y);
		g.setColor(Color.black);
		y += dy;
		test = state.phase_velocity1;
		MaestroG.subscripter3("u", "1", "", "", "", g, fonto, x2, y);
		MaestroG.superscripter(" [ m s", "-1", " ]", g, fonto, x + dxx + 150, y);
		// The medium 1 phase velocity is always printed as a number, with no angle test.
		Write(g,test, fonto, x, y);
		y += dyy + 1;		
		g.setColor(Color.red.darker());
		g.drawString("Apparent phase velocities", x4, y);
		g.setColor(Color.black);
		y += dy + 1;
		test = state.phase_velocity1z;
		MaestroG.subscripter3("u", "1", "x", "", "", g, fonto, x2, y);
		MaestroG.superscripter(" [ m s", "-1", " ]", g, fonto, x + dxx + 150, y);
		if(state.theta1 == 0){
			g.setFont(normalfont);
			g.drawString("  "+ "=" + "  \u221E", x, y);
			
		}else{
			
			Write(g,test, fonto, x, y);
		}
		y += dy+1;
		test = state.phase_velocity1x;
		MaestroG.subscripter3("u", "1", "z", "", "", g, fonto, x2, y);
		MaestroG.superscripter(" [ m s", "-1", " ]", g, fonto, x + dxx + 150, y);
		
		
		// Here the test is theta1 < π/2, not equality, so every angle of π/2 or more shows
		// infinity for this row.
		if(state.theta1 < Math.PI/2){
			Write(g,test, fonto, x, y);
				
		}else{
			g.setFont(normalfont);
			g.drawString("  "+ "=" + "  \u221E", x, y);
		}
		
		y += 8;
		g.setColor(Color.green.darker());
		// Green rule spanning the canvas width less 10 pixels on each side, separating the medium
		// 1 block from the medium 2 block.
		g.drawLine(10,y,getSize().width-10,y);
		
		y += dyy;
		g.setColor(Color.blue.darker());
		g.drawString("Apparent wavelengths", x4, y);
		g.drawString("Medium 2", x3, y);
		g.setColor(Color.black);
		y += dy;
		test = state.wavelength2z;
		
		MaestroG.subscripter3("\u03BB", "2", "x", "", "", g, fonto, x2, y);
		MaestroG.superscripter(" [ m", "", " ]", g, fonto, x + dxx + 150, y);
		
		// For the medium 2 x row, theta1 of 0 shows infinity; otherwise the row is printed as a
		// number.
		if(state.theta1 == 0.0){
			g.setFont(normalfont);
			g.drawString("  "+ "=" + "  \u221E", x, y);		
		}else{
					// totalR_angle is in degrees, so it is converted to radians before comparing
					// with theta1. At or past that angle the row prints state.wavelength1z, the
					// medium 1 value; below it, it prints wavelength2z.
					if(state.theta1 >= state.totalR_angle*Math.PI/180){
                  test = state.wavelength1z;
						Write(g,test, fonto, x, y);					
					}else{
						Write(g,test, fonto, x, y);
					}
		}
		y += dy;
		test = state.wavelength2x;
		MaestroG.subscripter3("\u03BB", "2", "z", "", "", g, fonto, x2, y);
		MaestroG.superscripter(" [ m", "", " ]", g, fonto, x + dxx + 150, y);
		
		// At or beyond the converted totalR_angle, the medium 2 z wavelength shows infinity; below
		// it, wavelength2x is printed.
		if(state.theta1 >= state.totalR_angle*Math.PI/180){
			g.setFont(normalfont);
			g.drawString("  "+ "=" + "  \u221E", x, y);		
		}else{                  	
			Write(g,test, fonto, x, y);
		}
						
		y += dyy+2;
		g.setColor(Color.blue.darker());
		g.drawString("Phase velocity", x4, y);
		g.setColor(Color.black);
		// Radian form of totalR_angle, computed once and used by the three remaining medium 2
		// tests.
		double testangle = Math.PI/180*state.totalR_angle;
		y += dy;
		// Below the angle the medium 2 phase velocity is printed. At or above it, the fifth
		// argument of subscripter3 carries the "= undefined (evanescent wave)" text and no number
		// is written.
		if(state.theta1 < testangle){
					test = state.phase_velocity2;
					MaestroG.subscripter3("u", "2", "", "", "", g, fonto, x2, y);
					MaestroG.superscripter(" [ m s", "-1", " ]", g, fonto, x + dxx + 150, y);
					Write(g,test, fonto, x, y);
		}else{
					MaestroG.subscripter3("u", "2", "", "", "= undefined (evanescent wave)", g, fonto, x2, y);
					MaestroG.superscripter(" [ m s", "-1", " ]", g, fonto, x + dxx + 150, y);					
		}
		
		y += dyy+1;		
		g.setColor(Color.blue.darker());
		g.drawString("Apparent phase velocities", x4, y);
	    g.setColor(Color.black);
		y += dy + 1;
		// The medium 2 x row prints state.phase_velocity1z, the same field as the medium 1 x row,
		// using the same theta1 == 0 infinity test.
		test = state.phase_velocity1z;
		MaestroG.subscripter3("u", "2", "x", "", "", g, fonto, x2, y);
		MaestroG.superscripter(" [ m s", "-1", " ]", g, fonto, x + dxx + 150, y);
		if(state.theta1 == 0){
			g.setFont(normalfont);
			g.drawString("  "+ "=" + "  \u221E", x, y);
			
		}else{
			
			Write(g,test, fonto, x, y);
		}
		y += dy+1;
		// Below the converted angle the z row prints phase_velocity2x; at or above it the row
		// shows infinity.
		if(state.theta1 < testangle){			
					test = state.phase_velocity2x;
					MaestroG.subscripter3("u", "2", "z", "", "", g, fonto, x2, y);
					MaestroG.superscripter(" [ m s", "-1", " ]", g, fonto, x + dxx + 150, y);
					Write(g,test, fonto, x, y);
		}else{
					MaestroG.subscripter3("u", "2", "z", "", "", g, fonto, x2, y);
					MaestroG.superscripter(" [ m s", "-1", " ]", g, fonto, x + dxx + 150, y);
					g.setFont(normalfont);
					g.drawString("  =  \u221E", x, y);						
		}		

		// The Graphics ends in normalfont, so later drawing on the shared buffer starts from a
		// known font.
		g.setFont(normalfont);	
	}


	/**
	 * Prints "= value" at (x, y) in scaled form: it finds the decade [10^k, 10^(k+1)) holding
	 * test, multiplies by 10^-k, and passes the result with 5 to MaestroA.rounder, with k as the
	 * superscript. Example: 3.2e-7 falls in [1e-7, 1e-6), is scaled by 1e7 to 3.2, and is drawn as
	 * "= 3.2 x 10" with superscript "-7". The branches are mutually exclusive and ordered by
	 * magnitude, so exactly one fires for each ordinary number.
	 */
	public void Write(Graphics g, double test, int fonto, int x, int y){	




					// Anything below 1e-15, including zero and every negative number, prints as "=
					// 0.0"; signs are not shown.
					if(test < 1.e-15){MaestroG.superscripter("  =  0.0", "", " ", g, fonto, x, y);}
		
					else if(test >= 1.e-15 && test < 1.e-14){
							MaestroG.superscripter("  =  " + MaestroA.rounder(test*1.e15,5)
							+ "  x  10", "-15", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-14 && test < 1.e-13){
							MaestroG.superscripter("  =  " + MaestroA.rounder(test*1.e14,5)
							+ "  x  10", "-14", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-13 && test < 1.e-12){
							MaestroG.superscripter("  =  " + MaestroA.rounder(test*1.e13,5)
							+ "  x  10", "-13", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-12 && test < 1.e-11){
							MaestroG.superscripter("  =  " + MaestroA.rounder(test*1.e12,5)
							+ "  x  10", "-12", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-11 && test < 1.e-10){
							MaestroG.superscripter("  =  " + MaestroA.rounder(test*1.e11,5)
							+ "  x  10", "-11", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-10 && test < 1.e-9){
							MaestroG.superscripter("  =  " + MaestroA.rounder(test*1.e10,5)
							+ "  x  10", "-10", " ", g, fonto, x, y);}
		      
					else if(test >= 1.e-9 && test < 1.e-8){
							MaestroG.superscripter("  =  " + MaestroA.rounder(test*1.e9,5)
							+ "  x  10", "-9", " ", g, fonto, x, y);}
		      
					else if(test >= 1.e-8 && test < 1.e-7){
							MaestroG.superscripter("  =  " + MaestroA.rounder(test*1.e8,5)
							+ "  x  10", "-8", " ", g, fonto, x, y);}
		      
					else if(test >= 1.e-7 && test < 1.e-6){
							MaestroG.superscripter("  =  " + MaestroA.rounder(test*1.e7,5)
							+ "  x  10", "-7", " ", g, fonto, x, y);}
		      
					else if(test >= 1.e-6 && test < 1.e-5){
							MaestroG.superscripter("  =  " + MaestroA.rounder(test*1.e6,5)
							+ "  x  10", "-6", " ", g, fonto, x, y);} 
		    
					else if(test >= 1.e-5 && test < 1.e-4){
								MaestroG.superscripter("  =  " + MaestroA.rounder((test*1.e5),5)
								+ "  x  10", "-5", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-4 && test < 1.e-3){
								MaestroG.superscripter("  =  " + MaestroA.rounder((test)*1.e4,5)
								+ "  x  10", "-4", " ", g, fonto, x, y);}
		
					else if(test >= 1.e-3 && test < 1.e-2){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*1000.,5)
								+ "  x  10", "-3", " ", g, fonto, x, y);}
		
					else if(test >= 1.e-2 && test < 1.e-1){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*100.,5)
								+ "  x  10", "-2", " ", g, fonto, x, y);}
		
					else if(test >= 1.e-1 && test < 1.e0){						
					MaestroG.superscripter("  =  " + MaestroA.rounder(test*10.,5)
								+ "  x  10", "-1", " ", g, fonto, x, y);}
		    
					else if(test >= 1.e0 && test < 1.0e1){
		      		MaestroG.superscripter("  =  " + MaestroA.rounder(test,5)
		      		+ "  ", "", " ", g, fonto, x, y);}
		      	
		      	else if(test >= 1e1 && test < 1.e2){
		      		MaestroG.superscripter("  =  " + MaestroA.rounder(test,5)
		      		+ "  ", "", " ", g, fonto, x, y);}
		      	
		      	else if(test >= 1.e2 && test < 1.e3){
		      			MaestroG.superscripter("  =  " + MaestroA.rounder(test*.01,5)
		      			+ "  x  10", "2", " ", g, fonto, x, y);}
		      	
		      	else if(test >= 1.e3 && test < 1.e4){
		      			MaestroG.superscripter("  =  " + MaestroA.rounder(test*.001,5)
		      			+ "  x  10", "3", " ", g, fonto, x, y);}
					
					else if(test >= 1.e4 && test < 1.e5){								
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1./10000.),5)
								+ "  x  10", "4", " ", g, fonto, x, y);}
					
					else if(test >= 1.e5 && test < 1.e6){                  
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1./100000.),5)
								+ "  x  10", "5", " ", g, fonto, x, y);}
					
					else if(test >= 1.e6 && test < 1.e7){
		      				 MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-6),5)
		      				 + "  x  10", "6", " ", g, fonto, x, y);}
													
					else if(test >= 1.e7 && test < 1.e8){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-7),5)
								+ "  x  10", "7", " ", g, fonto, x, y);}
												
					else if(test >= 1.e8 && test < 1.e9){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-8),5)
								+ "  x  10", "8", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e9 && test < 1.e10){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-9),5)
								+ "  x  10", "9", " ", g, fonto, x, y);}
							 
					else if(test >= 1.e10 && test < 1.e11){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-10),5)
								+ "  x  10", "10", " ", g, fonto, x, y);}
							
					else if(test >= 1.e11 && test < 1.e12){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-11),5)
								+ "  x  10", "11", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e12 && test < 1.e13){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-12),5)
								+ "  x  10", "12", " ", g, fonto, x, y);}
							
					else if(test >= 1.e13 && test < 1.e14){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-13),5)
								+ "  x  10", "13", " ", g, fonto, x, y);}
				
					else if(test >= 1.e14 && test < 1.e15){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-14),5)
								+ "  x  10", "14", " ", g, fonto, x, y);}
							
					else if(test >= 1.e15 && test < 1.e16){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-15),5)
								+ "  x  10", "15", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e16 && test < 1.e17){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-16),5)
								+ "  x  10", "16", " ", g, fonto, x, y);}
								
					else if(test >= 1.e17 && test < 1.e18){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-17),5)
								+ "  x  10", "17", " ", g, fonto, x, y);}
								
					else if(test >= 1.e18 && test < 1.e19){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-18),5)
								+ "  x  10", "18", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e19 && test < 1.e20){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-19),5)
								+ "  x  10", "19", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e20 && test < 1.e21){
								MaestroG.superscripter("  =  " + MaestroA.rounder(test*(1.e-20),5)
								+ "  x  10", "20", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e21){MaestroG.superscripter("  =  " + test
							 + "", "", " ", g, fonto, x, y);}

	}
	
	
	/**
	 * Same decade selection, scaling and rounding as Write, but each scaled number is preceded by
	 * "- j ", the notation for a negative imaginary value. The value passed in is the magnitude:
	 * for example 0.04 falls in [1e-2, 1e-1) and is drawn as "= - j 4.0 x 10" with superscript
	 * "-2", allowing for rounder's output.
	 */
	public void WriteC(Graphics g, double test, int fonto, int x, int y){
	
	
				
					// Values under 1e-15, including zero and negatives, print "= 0.0" with no "- j
					// " prefix.
					if(test < 1.e-15){MaestroG.superscripter("  =  " + "0.0", "", " ", g, fonto, x, y);}
		
					else if(test >= 1.e-15 && test < 1.e-14){
							MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1.e15,5)
							+ "  x  10", "-15", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-14 && test < 1.e-13){
							MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1.e14,5)
							+ "  x  10", "-14", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-13 && test < 1.e-12){
							MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1.e13,5)
							+ "  x  10", "-13", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-12 && test < 1.e-11){
							MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1.e12,5)
							+ "  x  10", "-12", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-11 && test < 1.e-10){
							MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1.e11,5)
							+ "  x  10", "-11", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-10 && test < 1.e-9){
							MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1.e10,5)
							+ "  x  10", "-10", " ", g, fonto, x, y);}
		      
					else if(test >= 1.e-9 && test < 1.e-8){
							MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1.e9,5)
							+ "  x  10", "-9", " ", g, fonto, x, y);}
		      
					else if(test >= 1.e-8 && test < 1.e-7){
							MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1.e8,5)
							+ "  x  10", "-8", " ", g, fonto, x, y);}
		      
					else if(test >= 1.e-7 && test < 1.e-6){
							MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1.e7,5)
							+ "  x  10", "-7", " ", g, fonto, x, y);}
		      
					else if(test >= 1.e-6 && test < 1.e-5){
							MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1.e6,5)
							+ "  x  10", "-6", " ", g, fonto, x, y);} 
		    
					else if(test >= 1.e-5 && test < 1.e-4){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder((test*1.e5),5)
								+ "  x  10", "-5", " ", g, fonto, x, y);}
							
					else if(test >= 1.e-4 && test < 1.e-3){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder((test)*1.e4,5)
								+ "  x  10", "-4", " ", g, fonto, x, y);}
		
					else if(test >= 1.e-3 && test < 1.e-2){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*1000.,5)
								+ "  x  10", "-3", " ", g, fonto, x, y);}
		
					else if(test >= 1.e-2 && test < 1.e-1){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*100.,5)
								+ "  x  10", "-2", " ", g, fonto, x, y);}
		
					else if(test >= 1.e-1 && test < 1.e0){						
					MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*10.,5)
								+ "  x  10", "-1", " ", g, fonto, x, y);}
		    
					else if(test >= 1.e0 && test < 1.0e1){
		      		MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test,5)
		      		+ "  ", "", " ", g, fonto, x, y);}
		      	
		      	else if(test >= 1e1 && test < 1.e2){
		      		MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test,5)
		      		+ "  ", "", " ", g, fonto, x, y);}
		      	
		      	else if(test >= 1.e2 && test < 1.e3){
		      			MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*.01,5)
		      			+ "  x  10", "2", " ", g, fonto, x, y);}
		      	
		      	else if(test >= 1.e3 && test < 1.e4){
		      			MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*.001,5)
		      			+ "  x  10", "3", " ", g, fonto, x, y);}
					
					else if(test >= 1.e4 && test < 1.e5){								
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1./10000.),5)
								+ "  x  10", "4", " ", g, fonto, x, y);}
					
					else if(test >= 1.e5 && test < 1.e6){                  
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1./100000.),5)
								+ "  x  10", "5", " ", g, fonto, x, y);}
					
					else if(test >= 1.e6 && test < 1.e7){
		      				 MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-6),5)
		      				 + "  x  10", "6", " ", g, fonto, x, y);}
													
					else if(test >= 1.e7 && test < 1.e8){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-7),5)
								+ "  x  10", "7", " ", g, fonto, x, y);}
												
					else if(test >= 1.e8 && test < 1.e9){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-8),5)
								+ "  x  10", "8", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e9 && test < 1.e10){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-9),5)
								+ "  x  10", "9", " ", g, fonto, x, y);}
							 
					else if(test >= 1.e10 && test < 1.e11){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-10),5)
								+ "  x  10", "10", " ", g, fonto, x, y);}
							
					else if(test >= 1.e11 && test < 1.e12){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-11),5)
								+ "  x  10", "11", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e12 && test < 1.e13){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-12),5)
								+ "  x  10", "12", " ", g, fonto, x, y);}
							
					else if(test >= 1.e13 && test < 1.e14){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-13),5)
								+ "  x  10", "13", " ", g, fonto, x, y);}
				
					else if(test >= 1.e14 && test < 1.e15){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-14),5)
								+ "  x  10", "14", " ", g, fonto, x, y);}
							
					else if(test >= 1.e15 && test < 1.e16){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-15),5)
								+ "  x  10", "15", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e16 && test < 1.e17){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-16),5)
								+ "  x  10", "16", " ", g, fonto, x, y);}
								
					else if(test >= 1.e17 && test < 1.e18){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-17),5)
								+ "  x  10", "17", " ", g, fonto, x, y);}
								
					else if(test >= 1.e18 && test < 1.e19){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-18),5)
								+ "  x  10", "18", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e19 && test < 1.e20){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-19),5)
								+ "  x  10", "19", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e20 && test < 1.e21){
								MaestroG.superscripter("  =  " + "- j " + MaestroA.rounder(test*(1.e-20),5)
								+ "  x  10", "20", " ", g, fonto, x, y);}
								 
					else if(test >= 1.e21){MaestroG.superscripter("  =  " + "- j " + test
							 + "", "", " ", g, fonto, x, y);}

	}

}//End Canvas
